/*
 * Runs YuFragment, the second tab of MainActivity, under Robolectric and checks the pond game. It
 * covers buying, feeding and selling fish, the rule and info popups, and whether the pond state
 * read back through UserCenter survives hiding, pausing and a new activity. The expected figures
 * are what the first frame shows for a newly saved account: 100 coins, one fish and room for two.
 * Every interaction is followed by frame() so that view changes tied to frames have happened
 * before the assertions.
 */
package com.ixvovex.cc.yu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;


import com.ixvovex.cc.MainActivity;
import com.ixvovex.cc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.data.model.FishPond;
import app.data.model.UserAccount;
import app.data.repository.SessionManager;
import lib.model.core.data.manager.UserCenter;

@RunWith(RobolectricTestRunner.class)
public class YuFragmentTest {
    ActivityController<MainActivity> controller;
    YuFragment yu;

    @Before
    public void open() {
        ShadowChoreographer.setPaused(true); // frames only as the clock is moved: the fish swim for ever
        SessionManager.saveUser(new UserAccount()); // an account is saved: the launcher shows the tabs at once
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().showTab(1); // the fish tab comes after the home tab
        yu = (YuFragment) controller.get().tabs.get(1);
        // One frame lays out and measures the first fish, which the width checks depend on.
        frame();
    }

    void click(int id) {
        yu.getView().findViewById(id).performClick();
        frame();
    }

    /** Runs the next frame and what waits for it (ButterKnife takes one click per main-loop turn). */
    void frame() {
        // Moving the clock, rather than just idling, is what lets frames run while the
        // choreographer is paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    FishPond stored() {
        return UserCenter.getInstance().getFishPond();
    }

    @Test
    public void buyAddsAPetForCoinsUntilCoinsRunShort() {
        assertEquals("鱼币：100", yu.coin_tv.getText().toString());
        click(R.id.buy_iv);
        // Buying costs all 100 coins, so the pond goes from one fish to two and the coins reach 0.
        assertEquals(0, stored().getCoinNum());
        assertEquals(2, stored().getYuList().size());
        assertEquals("数量：2/2", yu.num_tv.getText().toString());
        assertEquals(2, yu.yu_rl.getChildCount());
        // With no coins left and the pond at 2/2, the buy button stops taking clicks.
        assertFalse(yu.buy_iv.isClickable());
    }

    @Test
    public void feedEnlargesEachFishUntilFoodRunsShort() {
        YuImageView fish = yu.fishViews.get(0);
        int width = fish.getMeasuredWidth();
        click(R.id.feed_iv);
        assertEquals(1, stored().getYuFood());
        assertEquals(500, stored().getYuList().get(0).getCurrentValue());
        // One feed grows the fish by a factor of 1.2, cut to an int; a 100 px fish becomes 120 px.
        assertEquals((int) (width * 1.2), fish.getLayoutParams().width);
        click(R.id.buy_iv);
        // After the buy there are two fish and one food left, and feeding is disabled.
        assertFalse(yu.feed_iv.isClickable());
    }

    @Test
    public void sellingARowAddsPriceAndExperience() {
        click(R.id.sell_iv);
        assertEquals(View.VISIBLE, yu.yu_bottom_ll.getVisibility());
        yu.fish_rv.getChildAt(0).findViewById(R.id.sell_btn).performClick();
        assertEquals(View.GONE, yu.yu_bottom_ll.getVisibility());
        FishPond pond = stored();
        // Coins go from 100 to 280, so selling the starting fish pays 180 and adds 100 experience.
        assertEquals(280, pond.getCoinNum());
        assertEquals(100, pond.getExp());
        assertEquals(0, pond.getYuList().size());
        assertEquals(0, yu.fishViews.size());
        click(R.id.sell_iv);
        // Tapping the bottom panel itself closes it without selling anything.
        yu.yu_bottom_ll.performClick();
        assertEquals(View.GONE, yu.yu_bottom_ll.getVisibility());
    }

    @Test
    public void rulePopupOpensAndClosesAndAFishShowsItsInfo() {
        click(R.id.rule_iv);
        assertTrue(yu.rulePopup.isShowing());
        yu.ruleView.findViewById(R.id.close_iv).performClick();
        assertFalse(yu.rulePopup.isShowing());
        yu.fishViews.get(0).performClick();
        assertTrue(yu.fishViews.get(0).infoPopup.isShowing());
    }

    @Test
    public void stateSurvivesHidingPausingAndANewFragment() {
        int width = yu.fishViews.get(0).getWidth();
        click(R.id.feed_iv);
        click(R.id.buy_iv);
        // Food is set directly on the fragment's state to check that this value, too, is stored
        // and restored.
        yu.yuState.setYuFood(7);
        controller.get().getSupportFragmentManager().beginTransaction().hide(yu).commitNow();
        // Hiding the fragment removes the fish views from the pond layout, and showing it adds
        // them back.
        assertEquals(0, yu.yu_rl.getChildCount());
        controller.get().getSupportFragmentManager().beginTransaction().show(yu).commitNow();
        assertEquals(2, yu.yu_rl.getChildCount());
        controller.pause();
        // Pausing the activity clears the fragment's list of fish views.
        assertEquals(0, yu.fishViews.size());
        controller.stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.showTab(1);
        yu = (YuFragment) again.tabs.get(1);
        assertEquals("鱼食：7", yu.food_tv.getText().toString());
        assertEquals(2, yu.fishViews.size());
        frame();
        assertEquals((int) (width * 1.2f), yu.fishViews.get(0).getLayoutParams().width); // fed: growth stage 2
        // The bought fish was never fed, so it keeps the starting width.
        assertEquals(width, yu.fishViews.get(1).getLayoutParams().width);
    }
}
