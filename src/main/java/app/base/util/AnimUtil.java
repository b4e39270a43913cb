package app.base.util;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class AnimUtil {

    /** An animator of the float property from one value to another; the caller starts it. */
    public static ObjectAnimator ofFloat(View view, String property, float from, float to, long durationMs, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
