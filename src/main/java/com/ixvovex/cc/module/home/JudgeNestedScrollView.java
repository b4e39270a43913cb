/*
 * Scroll view that decides on each move event whether to take the touch stream from its children.
 * Mostly horizontal moves are left to the children, and other moves are taken only while
 * needScroll is true. A down event resets the tracking, and every other action falls through to
 * NestedScrollView.
 */
package com.ixvovex.cc.module.home;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class JudgeNestedScrollView extends NestedScrollView {

    public int touchSlop;
    public float downX;
    public float downY;
    public float deltaX;
    public float deltaY;
    /**
     * Set through setNeedScroll; false lets the children keep vertical moves too.
     */
    public boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedScroll(boolean need){
        this.needScroll = need;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                deltaX = deltaY = 0f;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Deltas are measured from the previous move event, not from the down point,
                // because downX and downY are updated below. For example, after a down at (0,0),
                // moves to (10,0) and then (12,5) compare 2 against 5.
                deltaX = Math.abs(x - downX);
                deltaY = Math.abs(y - downY);
                downX = x;
                downY = y;
                // Mostly horizontal moves are left to the children
                if(deltaX > deltaY){
                    return false;
                }
                // Equal deltas, such as 0 and 0, also reach this line and are intercepted while
                // needScroll is true.
                return needScroll;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
