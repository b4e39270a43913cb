package com.ixvovex.cc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvovex.cc.module.home.JudgeNestedScrollView;
import com.ixvovex.cc.module.home.manager.AppbarZoomBehavior;
import com.ixvovex.cc.module.home.manager.FriendVideoView;
import com.ixvovex.cc.module.home.manager.HorizontalRecyclerView;
import com.ixvovex.cc.module.home.manager.SwipeTouchLayout;
import com.ixvovex.cc.widget.CommonEmptyView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity act;
    private FrameLayout root;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(act);
        act.setContentView(root);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MotionEvent ev(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void emptyViewShowsTextDrawableAndOption() {
        int[] clicks = {0};
        CommonEmptyView v = new CommonEmptyView(act, "没有人", android.R.drawable.star_on, "刷新", x -> clicks[0]++);
        assertEquals("没有人", v.getTvEmpty().getText().toString());
        assertNotNull(v.getTvEmpty().getCompoundDrawables()[1]);
        assertEquals(View.VISIBLE, v.getBtnOption().getVisibility());
        assertEquals("刷新", v.getBtnOption().getText().toString());
        v.getBtnOption().performClick();
        assertEquals(1, clicks[0]);
        // the option needs both a listener and a text; no text keeps the layout's
        assertEquals(View.GONE, new CommonEmptyView(act, "没有人", "刷新", null).getBtnOption().getVisibility());
        CommonEmptyView bare = new CommonEmptyView(act, null, "", x -> clicks[0]++);
        assertEquals(View.GONE, bare.getBtnOption().getVisibility());
        assertEquals(act.getString(R.string.empty_default), bare.getTvEmpty().getText().toString());
    }

    @Test
    public void scrollViewLeavesHorizontalMovesToChildren() {
        JudgeNestedScrollView s = new JudgeNestedScrollView(act);
        s.onInterceptTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        assertFalse(s.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 140, 105)));
        assertTrue(s.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 141, 160)));
        s.setNeedScroll(false);
        assertFalse(s.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 142, 220)));
    }

    @Test
    public void horizontalListReportsUpwardSwipesOver50px() {
        HorizontalRecyclerView r = new HorizontalRecyclerView(act);
        int[] ups = {0};
        r.setUpGlideListener(() -> ups[0]++);
        r.onInterceptTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 500));
        assertFalse(r.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 105, 440)));
        assertFalse(r.onInterceptTouchEvent(ev(MotionEvent.ACTION_UP, 110, 420)));
        assertEquals(1, ups[0]);
        // vertical but only 30 px up, or downward: not reported
        r.onInterceptTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 500));
        r.onInterceptTouchEvent(ev(MotionEvent.ACTION_UP, 100, 470));
        r.onInterceptTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 400));
        r.onInterceptTouchEvent(ev(MotionEvent.ACTION_UP, 100, 500));
        assertEquals(1, ups[0]);
    }

    @Test
    public void swipeLayoutTakesGesturePastSlop() {
        SwipeTouchLayout sw = new SwipeTouchLayout(act);
        Button child = new Button(act);
        sw.addView(child, 200, 200);
        root.addView(sw, 200, 200);
        idle(0);
        StringBuilder log = new StringBuilder();
        sw.setSwipeTouchListener(new SwipeTouchLayout.SwipeTouchListener() {
            public void onTouchUp(MotionEvent e) { log.append('u'); }
            public void onTouchMove(View v, MotionEvent e) { log.append('m'); }
            public void onTouchDown(MotionEvent e) { log.append('d'); }
        });
        sw.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 50, 50));
        sw.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 52, 51));
        assertTrue(child.isPressed());
        sw.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 80, 90));
        assertFalse(child.isPressed());
        sw.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 90, 120));
        assertTrue(sw.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 90, 130)));
        assertEquals("dmu", log.toString());
        sw.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void appBarZoomsOnPullAndRestores() {
        CoordinatorLayout cl = new CoordinatorLayout(act);
        AppBarLayout abl = new AppBarLayout(act);
        ImageView head = new ImageView(act);
        head.setId(R.id.iv_head);
        abl.addView(head, new AppBarLayout.LayoutParams(-1, 400));
        AppbarZoomBehavior b = new AppbarZoomBehavior(act, null);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, -2);
        lp.setBehavior(b);
        cl.addView(abl, lp);
        NestedScrollView list = new NestedScrollView(act);
        CoordinatorLayout.LayoutParams listLp = new CoordinatorLayout.LayoutParams(-1, -1);
        listLp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        cl.addView(list, listLp);
        act.setContentView(cl);
        idle(0);
        int h = abl.getHeight();
        int[] consumed = new int[2];
        b.onStartNestedScroll(cl, abl, list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        b.onNestedPreScroll(cl, abl, list, 0, -250, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(1.5f, head.getScaleX(), 1e-3);
        assertEquals(h + 100, abl.getBottom());
        b.onNestedPreScroll(cl, abl, list, 0, -1000, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(2f, head.getScaleY(), 1e-3);
        assertEquals(h + 200, abl.getBottom());
        b.onNestedPreScroll(cl, abl, list, 0, 100, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(100, consumed[1]);
        assertEquals(1.8f, head.getScaleX(), 1e-3);
        b.onStopNestedScroll(cl, abl, list, ViewCompat.TYPE_TOUCH);
        idle(300);
        assertEquals(1f, head.getScaleX(), 1e-3);
        assertEquals(h, abl.getBottom());
        // after a fast fling it snaps back at once
        b.onStartNestedScroll(cl, abl, list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        b.onNestedPreScroll(cl, abl, list, 0, -100, consumed, ViewCompat.TYPE_TOUCH);
        b.onNestedPreFling(cl, abl, list, 0, 500);
        b.onStopNestedScroll(cl, abl, list, ViewCompat.TYPE_TOUCH);
        assertEquals(1f, head.getScaleX(), 1e-3);
        assertEquals(h, abl.getBottom());
    }

    @Test
    public void friendVideoPlaysThroughSharedPlayer() {
        String path = "http://127.0.0.1:9/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer[] made = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, s) -> made[0] = p);
        FriendVideoView v = new FriendVideoView(act);
        root.addView(v, 200, 200);
        v.playVideoAt(path, 3000, true);
        idle(0);
        ShadowMediaPlayer sp = shadowOf(made[0]);
        assertTrue(v.getChildAt(0) instanceof TextureView);
        assertEquals(ShadowMediaPlayer.State.STARTED, sp.getState());
        assertEquals(3000, made[0].getCurrentPosition());
        assertEquals(0f, sp.getLeftVolume(), 0);
        v.setMuted(false);
        v.setVolume(0.5f);
        assertEquals(0.5f, sp.getRightVolume(), 0);
        v.pauseVideo();
        assertEquals(ShadowMediaPlayer.State.PAUSED, sp.getState());
        v.releaseVideo();
        assertEquals(ShadowMediaPlayer.State.END, sp.getState());
        assertEquals(0, v.getChildCount());
        assertEquals(View.GONE, v.getVisibility());
    }
}
