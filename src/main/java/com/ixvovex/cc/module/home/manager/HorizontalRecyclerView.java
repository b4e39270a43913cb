/*
 * A RecyclerView that declines to intercept touches once a gesture is mostly vertical, leaving
 * such drags to its children and parents while keeping horizontal scrolling. On ACTION_UP it
 * reports an upward swipe to GlideListener. The down point recorded on ACTION_DOWN is the
 * reference for all the offsets measured later. This callback fires only if the UP still reaches
 * onInterceptTouchEvent, meaning the list has not already taken over the gesture.
 */
package com.ixvovex.cc.module.home.manager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HorizontalRecyclerView extends RecyclerView {
    public final int touchSlop;
    public float downY;
    public float downX;
    public boolean isDragging;
    public GlideListener glideListener;

    public interface GlideListener {
        void onSwipeUp();
    }

    public HorizontalRecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                Log.d("onInterceptTouchEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.d("onInterceptTouchEvent", "ACTION_UP");
                if (isDragging) {
                    return false;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();
                float offsetY = Math.abs(moveY - downY);
                float offsetX = Math.abs(moveX - downX);
                // A release counts as vertical when the vertical offset exceeds the touch slop and
                // beats the horizontal offset. For example, a touch down at (100, 500) and up at
                // (110, 420) gives offsets 80 and 10. If the slop is below 80 and the upward
                // travel of 80 is over 50 px, onSwipeUp fires.
                if (offsetY > touchSlop && offsetY > offsetX) {
                    isDragging = true;
                    // 执行上滑操作
                    if (glideListener != null && downY - moveY > 50) {
                        glideListener.onSwipeUp();
                    }

                    return false;
                } else {
                    Log.d("onInterceptTouchEvent", "ACTION_CANCEL");
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("onInterceptTouchEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d("onInterceptTouchEvent", "ACTION_CANCEL");
                isDragging = false;
                break;

        }
        // The same vertical test runs for every action, including MOVE. Once a drag leaves the
        // slop mostly vertically, the list never starts intercepting it; other gestures fall
        // through to RecyclerView's own interception.
        float moveY = ev.getY();
        float moveX = ev.getX();
        float offsetY = Math.abs(moveY - downY);
        float offsetX = Math.abs(moveX - downX);
        if (offsetY > touchSlop && offsetY > offsetX) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setUpGlideListener(GlideListener glideListener) {
        this.glideListener = glideListener;
    }
}
