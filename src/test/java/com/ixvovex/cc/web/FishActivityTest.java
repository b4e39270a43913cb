/*
 * Drives FishActivity under Robolectric against a local BackendServer. Before each test, a guest
 * sign-in fetches a UserAccount from that server. Each test saves the account in SessionManager
 * before building the activity, and a fetched ftoken is written back into the same saved user.
 * Tests either let the activity request the ftoken or preset one through open(). They then inspect
 * the WebView through its shadow: the loaded URL and headers, the registered JS interface, and the
 * WebViewClient's interception and navigation callbacks. Await.until polls for results that arrive
 * from background work.
 */
package com.ixvovex.cc.web;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.ixvovex.cc.Await;

import app.data.model.UserAccount;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.backend.BackendServer;

/** The fish game page: token, page address and headers, the JS bridge, navigation and Sonic's prefetch. */
@RunWith(RobolectricTestRunner.class)
public class FishActivityTest {
    private BackendServer server;
    private UserAccount user;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start(0);
        // The base URL uses the port the server reports, not the 0 passed to start, so requests
        // reach this test's server.
        DataRepository.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        DataRepository.guestLogin().subscribe(new ApiCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount account) {
                user = account;
            }

            // Errors are ignored, so a failed sign-in leaves user null and the wait below does not
            // succeed.
            @Override
            public void onError(String msg) {
            }
        });
        // The login answer arrives through a callback rather than as a return value, so the test
        // waits for it before going on.
        Await.until(() -> user != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fetchesAndSavesTheTokenThenLoadsThePageWithIt() throws Exception {
        SessionManager.saveUser(user);
        final FishActivity activity = Robolectric.buildActivity(FishActivity.class).setup().get();
        final ShadowWebView web = shadowOf(activity.webView);
        // No ftoken was saved, so the page loads only after the token request comes back.
        Await.until(() -> web.getLastLoadedUrl() != null);
        String token = SessionManager.getUser().getFtoken();
        assertFalse(token.isEmpty());
        String url = web.getLastLoadedUrl();
        // The URL is built as fishUrl + "?time=" + something + "&userid=" + id + "&ftoken=" +
        // token; only the fixed prefix and suffix are checked.
        assertTrue(url, url.startsWith(user.sysInit.getFishUrl() + "?time="));
        assertTrue(url, url.endsWith("&userid=" + user.userId + "&ftoken=" + token));
    }

    @Test
    public void tokenArrivingAfterTheScreenClosedIsOnlySaved() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what the main thread would die of
        SessionManager.saveUser(user);
        Robolectric.buildActivity(FishActivity.class).create().destroy(); // closed before the answer
        // Even though the screen is gone, the token request still completes and stores the token
        // in the saved user.
        Await.until(() -> !SessionManager.getUser().getFtoken().isEmpty());
        // The handler is reset before asserting, so a failure here does not leave it installed for
        // later tests.
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void savedTokenLoadsAtOnceAndSonicHandsOverThePageForThatUrlOnly() throws Exception {
        final FishActivity activity = open("t1");
        final WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        final String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&ftoken=t1"));
        // With a saved token, the first load carries no extra headers; a Referer is only added
        // after a page has finished.
        assertTrue(shadowOf(activity.webView).getLastAdditionalHttpHeaders().isEmpty());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        final WebResourceResponse[] page = new WebResourceResponse[1];
        // The prefetch runs in the background, so the interception is polled until it returns a
        // page.
        Await.until(() -> {
            // The same URL with one more query parameter gets nothing: Sonic only serves the exact
            // URL it prefetched.
            assertNull(client.shouldInterceptRequest(activity.webView, url + "&x=1"));
            page[0] = client.shouldInterceptRequest(activity.webView, url);
            return page[0] != null;
        });
        assertTrue(new Scanner(page[0].getData(), "UTF-8").useDelimiter("\\A").next().contains("gameSDKInstance"));
        // A second request for the same URL gets null, so the prefetched page is handed over only
        // once.
        assertNull(client.shouldInterceptRequest(activity.webView, url));

        activity.finish();
        // Finishing the activity sets the requested orientation back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void bridgeOpensUrlsInTheViewerAndFinishes() throws Exception {
        FishActivity activity = open("t1");
        FishActivity.JsBridge bridge = (FishActivity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("gameSDKInstance");
        Application app = RuntimeEnvironment.getApplication();
        bridge.openUrl("");
        // An empty URL starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        bridge.openUrl("http://example.org/more");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/more", view.getDataString());

        bridge.onFinish();
        // onFinish does not finish at once; the main looper must run before isFinishing turns
        // true.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationGoesToAppLinksPayAppsOrTheWebViewWithTheReferer() throws Exception {
        FishActivity activity = open("t1");
        ShadowWebView web = shadowOf(activity.webView);
        WebViewClient client = web.getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();
        String first = web.getLastLoadedUrl();
        // Marking the first page finished is what makes it the Referer sent with the next in-page
        // load.
        client.onPageFinished(activity.webView, first);

        // Returning true means the WebView does not load the pay link itself; it goes to an
        // ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());

        client.shouldOverrideUrlLoading(activity.webView, "cc://detail?id=7");
        assertEquals("app.ui.PageActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An app link starts the page activity and leaves the WebView on the first page.
        assertEquals(first, web.getLastLoadedUrl());

        String next = "http://127.0.0.1:" + server.port() + "/fish/index.html?level=2";
        client.shouldOverrideUrlLoading(activity.webView, next);
        assertEquals(next, web.getLastLoadedUrl());
        // An ordinary http link is loaded in the WebView, with the previously finished page as its
        // Referer header.
        assertEquals(first, web.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void failedTokenRequestToastsAndCloses() throws Exception {
        // A session token the server does not accept makes the ftoken request fail.
        user.token = "unknown";
        SessionManager.saveUser(user);
        final FishActivity activity = Robolectric.buildActivity(FishActivity.class).setup().get();
        Await.until(() -> activity.isFinishing());
        assertEquals("获取Token失败", ShadowToast.getTextOfLatestToast());
        // On that failure nothing is ever loaded in the WebView.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }

    /**
     * Presets the ftoken in the saved user so the activity loads the page at once, with no token
     * request.
     */
    private FishActivity open(String ftoken) {
        user.setFtoken(ftoken);
        SessionManager.saveUser(user);
        return Robolectric.buildActivity(FishActivity.class).setup().get();
    }

}
