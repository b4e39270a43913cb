/*
 * Lets the user stretch an AppBarLayout by pulling down when it is fully expanded. The pull scales
 * the iv_head view and pushes the bar's bottom edge down. Each layout pass re-reads the header
 * height and the zoom view's height. Nested pre-scroll events grow or shrink the pull while the
 * gesture is a touch drag. When the nested scroll stops, the stretch is undone, either with a 220
 * ms animation or instantly if a fast upward fling was seen. onStartNestedScroll accepts every
 * nested scroll and re-arms the animated restore for each new gesture.
 */
package com.ixvovex.cc.module.home.manager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixvovex.cc.R;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    public View zoomView;
    public View toolbarView;
    public View titleView;
    public View tabView;
    public int zoomViewHeight, headerHeight;
    public float pullDistance; //下拉距离
    public float zoomScale; // 缩放比例
    /*** 下拉(拖动距离和缩放比例的比值，越大影响系数越小) ***/
    public static final float MAX_ZOOM_DISTANCE = 500;
    /*** 松手回弹动画 ***/
    public ValueAnimator restoreAnimator;
    public int targetBottom;
    public boolean animateOnRelease;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void initViews(final AppBarLayout abl) {
        // Turning off child clipping lets the scaled zoom view draw beyond the app bar's bounds.
        abl.setClipChildren(false);
        headerHeight = abl.getHeight();
        zoomView = abl.findViewById(R.id.iv_head);
        if (zoomView != null) {
            zoomViewHeight = zoomView.getHeight();
        }
    }


    private void restoreZoom(final AppBarLayout abl) {
        // Nothing is restored unless the bar is actually stretched. pullDistance is zeroed before
        // restoring so the next drag starts from scale 1.
        if (pullDistance > 0) {
            pullDistance = 0;
            if (animateOnRelease) {
                // 执行回弹动画
                restoreAnimator = ValueAnimator.ofFloat(zoomScale, 1);
                restoreAnimator.setDuration(220);
                restoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(zoomView, value);
                        ViewCompat.setScaleY(zoomView, value);

                        // The bottom edge moves linearly from targetBottom back to headerHeight.
                        // For example, with 700 and 600 at fraction 0.5, the bottom is set to 650.
                        abl.setBottom((int) (targetBottom - (targetBottom - headerHeight) * animation.getAnimatedFraction()));
                    }
                });
                restoreAnimator.start();
            } else {

                // Without animation, the scale and bottom snap straight back to their resting
                // values.
                ViewCompat.setScaleX(zoomView, 1);
                ViewCompat.setScaleY(zoomView, 1);
                abl.setBottom(headerHeight);
            }
        }
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean handleLayout = super.onLayoutChild(parent, child, layoutDirection);
        initViews(child);
        return handleLayout;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {

        // Pulling down (negative dy) while the bar is at or past its full height adds to the
        // stretch. This only applies to touch scrolls, so flings do not zoom.
        if (zoomView != null && abl.getBottom() >= headerHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            applyZoom(abl, dy);
        } else if (zoomView != null && abl.getBottom() > headerHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            // While the bar is stretched, upward scrolls are fully consumed so the scrolling child
            // stays put until the stretch has shrunk away.
            consumed[1] = dy;
            applyZoom(abl, dy);
        } else {
            // Default app bar scrolling is skipped while the restore animation runs, so the two do
            // not fight over the bar's position.
            if (restoreAnimator == null || !restoreAnimator.isRunning()) {
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        animateOnRelease = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        restoreZoom(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void applyZoom(AppBarLayout abl, int dy) {
        // pullDistance is capped at 500 and scale = 1 + pull/500. A pull of 250 px gives 1.5 and
        // the maximum is 2.0. The pull never drops below 0, where the scale is 1.
        pullDistance -= dy;
        pullDistance = Math.max(0, Math.min(pullDistance, MAX_ZOOM_DISTANCE));
        zoomScale = Math.max(1, pullDistance / MAX_ZOOM_DISTANCE + 1);
        ViewCompat.setScaleX(zoomView, zoomScale);
        ViewCompat.setScaleY(zoomView, zoomScale);
        // zoomViewHeight / 2 is integer division. For example, a height of 400 at scale 1.5 pushes
        // the bottom 100 px below headerHeight.
        targetBottom = headerHeight + (int) (zoomViewHeight / 2 * (zoomScale - 1));
        abl.setBottom(targetBottom);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // A positive vertical fling velocity above 100 makes the next restore snap instead of
        // animating.
        if (velocityY > 100) {
            animateOnRelease = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

}
