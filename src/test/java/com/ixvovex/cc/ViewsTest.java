/*
 * Exercises custom home-screen views one at a time inside a plain AppCompatActivity whose content
 * is an empty FrameLayout. Synthetic touch events, direct nested-scroll calls and Robolectric's
 * shadow MediaPlayer stand in for real input and media. Time moves only through idle, which runs
 * the main looper up to a given clock offset, so animations, delays and click guards finish only
 * when a test idles long enough. The float ad test also runs a JDK HttpServer that answers every
 * path with one small PNG and queues the query string of each /cb request.
 */
package com.ixvovex.cc;

import static org.junit.Assert.*;
import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvovex.cc.module.home.JudgeNestedScrollView;
import com.ixvovex.cc.module.home.floatad.FloatAdView;
import com.ixvovex.cc.module.home.manager.AppbarZoomBehavior;
import com.ixvovex.cc.module.home.manager.FriendVideoView;
import com.ixvovex.cc.module.home.manager.HorizontalRecyclerView;
import com.ixvovex.cc.module.home.manager.SwipeTouchLayout;
import com.ixvovex.cc.widget.CommonEmptyView;
import com.rabbit.modellib.data.model.IconInfo;
import com.sun.net.httpserver.HttpServer;

import app.data.model.FloatAdInfo;
import app.ui.PageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity act;
    private FrameLayout root;

    @Before
    public void setUp() {
        // Each test gets a fresh activity and root, so views added in one test never reach
        // another.
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(act);
        act.setContentView(root);
    }

    /**
     * idleFor runs every main-looper task due within ms and advances the clock by that much, which
     * is what moves animators forward.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MotionEvent ev(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position matter
        // to the views under test.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static IconInfo icon(String url) {
        IconInfo i = new IconInfo();
        i.url = url;
        return i;
    }

    @Test
    public void floatAdLoadsReportsOpensAndSlides() throws Exception {
        // A 4 × 4 PNG serves both as the HTTP body and as a local file, so the background image
        // loads from a path while the ad image loads over HTTP.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File bg = new File(act.getCacheDir(), "bg.png");
        Files.write(bg.toPath(), png.toByteArray());
        BlockingQueue<String> hits = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets the same PNG; only requests to /cb leave their query in hits, so the
        // queue holds exactly the reported clicks.
        server.createContext("/", x -> {
            if (x.getRequestURI().getPath().equals("/cb")) hits.add(x.getRequestURI().getQuery());
            x.sendResponseHeaders(200, png.size());
            png.writeTo(x.getResponseBody());
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        FloatAdView v = new FloatAdView(act);
        root.addView(v);
        FloatAdInfo ad = new FloatAdInfo();
        ad.callback = base + "/cb?id=1";
        ad.target = "cc://detail?id=7";
        ad.image = icon(base + "/ad.png");
        ad.bgImage = icon(bg.getPath());
        v.setData(ad);
        // Polls up to 250 × 20 ms (5 s) until both image views have a drawable; idle(0) runs the
        // image results posted to the main thread.
        for (int i = 0; i < 250 && (v.iv_ad.getDrawable() == null || v.iv_bg_ad.getDrawable() == null); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertNotNull(v.iv_ad.getDrawable());
        assertNotNull(v.iv_bg_ad.getDrawable());
        v.iv_ad.performClick();
        // The tap appends click=target to the callback's own query, id=1.
        assertEquals("id=1&click=target", hits.poll(5, TimeUnit.SECONDS));
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals("7", page.getStringExtra(PageActivity.EXTRA_ID));
        // Only 100 ms after the ad tap, so the close tap on the next line falls inside the click
        // guard.
        idle(100);
        v.iv_close.performClick(); // too soon after the last tap: dropped
        assertEquals(View.VISIBLE, v.getVisibility());
        // After 300 ms the slide-out has moved the view right by its full width, adWidth.
        v.slideOut();
        idle(300);
        assertTrue(v.adWidth > 0);
        assertEquals(v.adWidth, v.getTranslationX(), 0);
        v.slideIn();
        idle(300);
        assertEquals(0, v.getTranslationX(), 0);
        v.slideOut();
        // A full second has passed since the last tap, so this close is accepted: it reports
        // click=close and hides the view.
        idle(1000);
        v.iv_close.performClick();
        assertEquals("id=1&click=close", hits.poll(5, TimeUnit.SECONDS));
        assertEquals(View.GONE, v.getVisibility());
        v.slideIn(); // no ad: stays out
        idle(300);
        assertEquals(v.adWidth, v.getTranslationX(), 0);
        // closing an ad without a callback reports nothing
        v.setData(new FloatAdInfo());
        // New data shows the view again after the earlier close.
        assertEquals(View.VISIBLE, v.getVisibility());
        idle(1000);
        v.iv_close.performClick();
        idle(0); // lets ButterKnife's click guard open again
        // The close clears adData, yet with no callback set the queue stays empty for the 300 ms
        // poll.
        assertNull(v.adData);
        assertNull(hits.poll(300, TimeUnit.MILLISECONDS));
        server.stop(0);
    }

    @Test
    public void emptyViewShowsTextDrawableAndOption() {
        int[] clicks = {0};
        // With a drawable and a listener, the text gets a top compound drawable (index 1) and the
        // option button shows; one tap counts one click.
        CommonEmptyView v = new CommonEmptyView(act, "没有人", android.R.drawable.star_on, "刷新", x -> clicks[0]++);
        assertEquals("没有人", v.getTvEmpty().getText().toString());
        assertNotNull(v.getTvEmpty().getCompoundDrawables()[1]);
        assertEquals(View.VISIBLE, v.getBtnOption().getVisibility());
        assertEquals("刷新", v.getBtnOption().getText().toString());
        v.getBtnOption().performClick();
        assertEquals(1, clicks[0]);
        // no listener: no option
        assertEquals(View.GONE, new CommonEmptyView(act, "没有人", "刷新", null).getBtnOption().getVisibility());
    }

    @Test
    public void scrollViewLeavesHorizontalMovesToChildren() {
        JudgeNestedScrollView s = new JudgeNestedScrollView(act);
        // From the down point at (100, 100): a move of dx 40 / dy 5 is left to children, while dy
        // 60 is intercepted. After setNeedScroll(false), even dy 120 is not intercepted.
        s.onInterceptTouchEvent(ev(ACTION_DOWN, 100, 100));
        assertFalse(s.onInterceptTouchEvent(ev(ACTION_MOVE, 140, 105)));
        assertTrue(s.onInterceptTouchEvent(ev(ACTION_MOVE, 141, 160)));
        s.setNeedScroll(false);
        assertFalse(s.onInterceptTouchEvent(ev(ACTION_MOVE, 142, 220)));
    }

    @Test
    public void horizontalListReportsUpwardSwipesOver50px() {
        HorizontalRecyclerView r = new HorizontalRecyclerView(act);
        int[] ups = {0};
        r.setUpGlideListener(() -> ups[0]++);
        // The moves are never intercepted. The 80 px upward swipe (500 to 420) counts once by the
        // time of the up event, while a 30 px swipe adds nothing.
        r.onInterceptTouchEvent(ev(ACTION_DOWN, 100, 500));
        assertFalse(r.onInterceptTouchEvent(ev(ACTION_MOVE, 105, 440)));
        assertFalse(r.onInterceptTouchEvent(ev(ACTION_UP, 110, 420)));
        assertEquals(1, ups[0]);
        r.onInterceptTouchEvent(ev(ACTION_DOWN, 100, 500));
        r.onInterceptTouchEvent(ev(ACTION_UP, 100, 470)); // only 30 px
        assertEquals(1, ups[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipeLayoutTakesGesturePastSlop() {
        SwipeTouchLayout sw = new SwipeTouchLayout(act);
        Rect clip = new Rect();
        // This first child records the canvas clip bounds it is drawn with, for the clip check at
        // the end.
        sw.addView(new View(act) {
            @Override
            protected void onDraw(Canvas c) {
                c.getClipBounds(clip);
            }
        }, 200, 200);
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
        sw.dispatchTouchEvent(ev(ACTION_DOWN, 50, 50));
        // The first move of (2, 1) stays within touch slop. The move to (80, 90) passes it, so the
        // layout takes the gesture and the Button below never becomes pressed.
        sw.dispatchTouchEvent(ev(ACTION_MOVE, 52, 51));
        sw.dispatchTouchEvent(ev(ACTION_MOVE, 80, 90));
        assertFalse(child.isPressed());
        sw.dispatchTouchEvent(ev(ACTION_MOVE, 90, 120));
        assertTrue(sw.dispatchTouchEvent(ev(ACTION_UP, 90, 130)));
        // Four events were dispatched, but the listener logs one down, one move and one up.
        assertEquals("dmu", log.toString());
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        canvas.clipRect(0, 0, 50, 50); // a parent's clip holds for the children too
        sw.draw(canvas);
        assertEquals(new Rect(0, 0, 50, 50), clip);
    }

    @Test
    public void appBarZoomsOnPullAndRestores() {
        CoordinatorLayout cl = new CoordinatorLayout(act);
        AppBarLayout abl = new AppBarLayout(act);
        ImageView head = new ImageView(act);
        head.setId(R.id.iv_head);
        // The head image is 400 px tall inside the AppBarLayout, whose zoom behaviour scales it by
        // its id.
        abl.addView(head, new AppBarLayout.LayoutParams(-1, 400));
        AppbarZoomBehavior b = new AppbarZoomBehavior(act, null);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, -2);
        lp.setBehavior(b);
        cl.addView(abl, lp);
        root.addView(cl);
        View list = new View(act);
        int t = ViewCompat.TYPE_TOUCH;
        idle(0);
        int h = abl.getHeight();
        int[] consumed = new int[2];
        b.onStartNestedScroll(cl, abl, list, list, View.SCROLL_AXIS_VERTICAL, t);
        // A pull of 250 px scales the head to 1.5 and lowers the bar's bottom by 100. A further
        // 1000 px stops at scale 2 and +200, so the zoom is capped.
        b.onNestedPreScroll(cl, abl, list, 0, -250, consumed, t);
        assertEquals(1.5f, head.getScaleX(), 1e-3);
        assertEquals(h + 100, abl.getBottom());
        b.onNestedPreScroll(cl, abl, list, 0, -1000, consumed, t);
        assertEquals(2f, head.getScaleY(), 1e-3);
        assertEquals(h + 200, abl.getBottom());
        // Stopping the scroll animates back; after 300 ms the scale is 1 and the bottom is at its
        // measured height again.
        b.onStopNestedScroll(cl, abl, list, t);
        idle(300);
        assertEquals(1f, head.getScaleX(), 1e-3);
        assertEquals(h, abl.getBottom());
        // after a fast fling it snaps back at once
        b.onStartNestedScroll(cl, abl, list, list, View.SCROLL_AXIS_VERTICAL, t);
        b.onNestedPreScroll(cl, abl, list, 0, -100, consumed, t);
        // A fling of velocity 500 before the stop makes the restore immediate, with no idle in
        // between.
        b.onNestedPreFling(cl, abl, list, 0, 500);
        b.onStopNestedScroll(cl, abl, list, t);
        assertEquals(1f, head.getScaleX(), 1e-3);
        assertEquals(h, abl.getBottom());
    }

    @Test
    public void friendVideoPlaysThroughSharedPlayer() {
        // The address is never contacted: addMediaInfo registers a 10000 ms clip with no
        // preparation delay for this path with the shadow player.
        String path = "http://127.0.0.1:9/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer[] made = new MediaPlayer[1];
        // Keeps the most recently created player, so made[0] later points to the one created by
        // playVideoFrom.
        ShadowMediaPlayer.setCreateListener((p, s) -> made[0] = p);
        FriendVideoView v = new FriendVideoView(act);
        root.addView(v, 200, 200);
        // The player is started at 3000 ms with its left volume at 0; after unmuting,
        // setVolume(0.5) reaches the right channel.
        v.playVideoAt(path, 3000, true);
        idle(0);
        ShadowMediaPlayer sp = shadowOf(made[0]);
        assertEquals(State.STARTED, sp.getState());
        assertEquals(3000, made[0].getCurrentPosition());
        assertEquals(0f, sp.getLeftVolume(), 0);
        v.setMuted(false);
        v.setVolume(0.5f);
        assertEquals(0.5f, sp.getRightVolume(), 0);
        v.pauseVideo();
        assertEquals(State.PAUSED, sp.getState());
        // Release ends the player, removes the view's children and hides the view.
        v.releaseVideo();
        assertEquals(State.END, sp.getState());
        assertEquals(0, v.getChildCount());
        assertEquals(View.GONE, v.getVisibility());
        // playVideoFrom creates a new player, which the create listener stores in made[0],
        // starting at 4000 ms.
        v.playVideoFrom(path, 4000, false);
        idle(0);
        assertEquals(4000, made[0].getCurrentPosition());
    }
}
