/*
 * Clips its children to a rectangle with 8 dp rounded corners. Once a touch has moved at least the
 * touch slop from its down point, the layout takes over the gesture. The down event is reported to
 * SwipeTouchListener from onInterceptTouchEvent. After interception, move and up events arrive in
 * onTouchEvent and are forwarded to the listener. isSwiping is reset on each down, so every
 * gesture starts un-intercepted.
 */
package com.ixvovex.cc.module.home.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.core.util.DisplayUtils;

import io.reactivex.annotations.Nullable;

public class SwipeTouchLayout extends FrameLayout {
    public SwipeTouchListener swipeListener;
    public float downX, downY;
    //滑动过
    public boolean isSwiping;

    public SwipeTouchLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw from the current measured size, so it follows
        // size changes without any cached state.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), DisplayUtils.dp2px(getContext(), 8.0F)
                , DisplayUtils.dp2px(getContext(), 8.0F), Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSwiping = false;
                downX = ev.getX();
                downY = ev.getY();
                if (swipeListener != null) {
                    swipeListener.onTouchDown(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                double d = Math.sqrt(dx * dx + dy * dy);
                // Straight-line distance from the down point is compared with the slop. For
                // example, dx 6 and dy 8 give 10. Once isSwiping is set, every later MOVE is
                // intercepted without re-checking.
                if (isSwiping || Math.abs(d) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSwiping) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeListener != null) {
                    swipeListener.onTouchMove(this, ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (swipeListener != null) {
                    swipeListener.onTouchUp(ev);
                }
                if (isSwiping) {
                    return true;
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeTouchListener(SwipeTouchListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeTouchListener {
        void onTouchUp(MotionEvent ev);

        void onTouchMove(View view, MotionEvent ev);

        void onTouchDown(MotionEvent ev);
    }
}
