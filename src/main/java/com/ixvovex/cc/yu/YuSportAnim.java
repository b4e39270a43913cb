package com.ixvovex.cc.yu;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Random;

/**
 * Swims a fish view about inside its area: one straight leg after another to random points that
 * keep the whole fish inside. The legs end when the view's animation is cleared and it is taken
 * out of the area.
 */
public class YuSportAnim {
    public static final long LEG_MS = 3000;
    public View target;
    public ViewGroup area;
    public float x;
    public float y;
    public Random random = new Random();

    public void setTarget(View target, ViewGroup area) {
        this.target = target;
        this.area = area;
    }

    public void start() {
        area.post(new Runnable() {
            @Override
            public void run() {
                swim();
            }
        });
    }

    public void swim() {
        if (target.getParent() != area) {
            return;
        }
        float toX = random.nextInt(Math.max(1, area.getWidth() - target.getWidth()));
        float toY = random.nextInt(Math.max(1, area.getHeight() - target.getHeight()));
        TranslateAnimation leg = new TranslateAnimation(x, toX, y, toY);
        leg.setDuration(LEG_MS);
        leg.setFillAfter(true);
        leg.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        x = toX;
        y = toY;
        target.startAnimation(leg);
    }
}
