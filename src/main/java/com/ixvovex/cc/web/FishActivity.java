package com.ixvovex.cc.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.netease.nim.uikit.rabbit.game.SonicSessionClientImpl;
import com.pingan.baselibs.web.GoBackCustomAction;
import com.ixvovex.cc.R;

import lib.common.app.router.UrlInterceptor;
import lib.log.util.Logger;
import app.base.utils.ToastUtils;
import app.data.repository.SessionManager;
import lib.model.core.data.manager.UserCenter;
import lib.model.core.web.UrlUtils;
import d.w.e.a.i_2;
import d.w.e.a.n_2;
import d.w.e.a.q;

import app.data.model.UserAccount;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 养鱼
 */
public class FishActivity extends AppCompatActivity {


    public LinearLayout gameContainer;
    public WebView webView;
    /**
     * Game address: the config URL plus a time parameter, later rewritten by UrlUtils.buildUrl in
     * initWebView.
     */
    public String url;
    /**
     * URL of the last page that finished loading; UrlUtils.buildHeaders receives it for every
     * load, and it is still null for the first one.
     */
    public String pageUrl;
    public GoBackCustomAction goBackAction;
    /**
     * Set to this activity in init; JsBridge and the WebViewClient use it to start activities and,
     * cast to Activity, to reach the UI thread.
     */
    public Context hostContext;
    public n_2 sonicSession;
    public SonicSessionClientImpl sonicClient = null;
    public UserAccount userInfo;
    public boolean ready = false;

    /**
     * Every exit path ends here, including JsBridge.onFinish, a failed token fetch and a missing
     * config, so the portrait request is made before each close.
     */
    @Override
    public void finish() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.finish();
    }

    /**
     * Needs a live webView, since both the service lookup and the window token come from it;
     * onDestroy calls it before destroying the view and catches any failure.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void openUrl(String toUrl) {
            // Null or empty input is ignored; otherwise the URL goes out as a browsable VIEW
            // intent, with component and selector cleared so the system chooses the handling app.
            if (!TextUtils.isEmpty(toUrl)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(toUrl);
                intent.setData(content_url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                hostContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void onFinish() {
            ((Activity) hostContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });

        }

    }

    /**
     * Runs from onCreate after setContentView, so the view ids resolve.
     */
    public void init() {
        hostContext = this;
        webView = findViewById(R.id.web_view);
        gameContainer = findViewById(R.id.game_ll);
        userInfo = SessionManager.getUser();
        if (UserCenter.getInstance().getConfig() != null) {
            url = UserCenter.getInstance().getConfig().getFishUrl();
            // Appending the current epoch milliseconds after ?time= makes each opening request a
            // different URL.
            url = url + "?time=" + System.currentTimeMillis();
        } else {
            // Without a config there is no URL, so the screen closes and returns before any
            // WebView setup.
            finish();
            return;
        }
        // An empty ftoken defers page setup until fetchToken's reply; otherwise the page is set up
        // at once.
        if (TextUtils.isEmpty(userInfo.getFtoken())) {
            fetchToken();
        } else {
            initWebView();
        }
    }

    /**
     * Called either from init or from fetchToken's success callback; the steps below put the
     * clients, settings, bridge and session in place before the loadUrl at the end.
     */
    public void initWebView() {
        url = UrlUtils.buildUrl(url);
        webView.setBackgroundColor(0);
        // Consuming every long press stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
            }
        });


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            // On Lollipop and later this request form is called; it delegates so both forms share
            // the logic below.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("shouldOverrideUrl", url);
                boolean intercepted = UrlInterceptor.getInstance().intercept((Activity) hostContext, url);// 所有跳转先拦截
                if (!intercepted) {
                    // Only reached when UrlInterceptor declined the URL; these two schemes go to
                    // an external app instead of the WebView.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            hostContext.startActivity(intent);
                        } catch (Exception e) {
                            if (url.startsWith("weixin://")) {
                                ToastUtils.show("无法打开微信客户端，请检查是否已安装微信");
                            } else if (url.startsWith("alipays://")) {
                                ToastUtils.show("无法打开支付宝客户端，请检查是否已安装支付宝");
                            } else {
                                ToastUtils.show("无法启动支付");
                            }

                        }
                    } else {
                        // Any other URL loads in this same WebView, with headers built from the
                        // page that finished last.
                        view.loadUrl(url, UrlUtils.buildHeaders(pageUrl));
                    }
                }

                // Returning true in every branch means the WebView never navigates on its own;
                // each load happens through the explicit calls above.
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            // Returns the session's resource for the URL when a session and its i() object exist;
            // null lets the WebView fetch normally.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null && sonicSession.i() != null) {
                    return (WebResourceResponse) sonicSession.i().requestResource(url);
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Kept so that later loads send headers built from the page just shown.
                pageUrl = url;
                if (sonicSession != null) {
                    sonicSession.i().pageFinish(url);
                }
            }
        });
        WebSettings webSetting = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setEnabled(true);

        // JavaScript must be on for the page and for the gameSDKInstance bridge added below, which
        // is in place before the final loadUrl so the first page can already see it.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBlockNetworkImage(false);

        /**
         * 绑定方法接口
         */

        webView.addJavascriptInterface(new JsBridge(), "gameSDKInstance");

        q.b_2 builder = new q.b_2();
        builder.f(true);

        // if it's sonic mode , startup sonic session at first time
        sonicSession = i_2.g().a(url, builder.a());
        // A null result means no session; sonicClient then stays null, shouldInterceptRequest
        // returns null and onPageFinished skips its call.
        if (null != sonicSession) {
            sonicClient = new SonicSessionClientImpl();
            sonicSession.a(sonicClient);
        }

        // The client is bound to the WebView and marked ready before the page load below.
        if (sonicClient != null) {
            builder.a(UrlUtils.buildHeaders(pageUrl));
            sonicClient.bindWebView(webView);
            sonicClient.clientReady();
        }


        // On the first run pageUrl is still null here, so buildHeaders receives null.
        webView.loadUrl(url, UrlUtils.buildHeaders(pageUrl));
        webView.requestFocus(View.FOCUS_DOWN);

    }

    /**
     * The Disposable passed to onSubscribe is not kept here; on success the token is saved before
     * any page work, and on failure a toast is shown and the screen closes.
     */
    public void fetchToken() {
        SessionManager.requestToken().subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String token) {
                userInfo.setFtoken(token);
                SessionManager.saveUser(userInfo);
                // The token is kept, but a closed screen builds no page.
                if (isWebViewReleased()) return;
                initWebView();
            }


            @Override
            public void onError(Throwable e) {
                ToastUtils.show("获取Token失败");
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated, and init comes last because it
        // looks views up by id.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_game_fish);
        init();


    }

    @Override
    public void onDestroy() {
        // The session objects are released before the WebView they were bound to is destroyed.
        if (sonicClient != null) {
            sonicClient.destroy();
            sonicClient = null;
        }
        if (sonicSession != null) {
            sonicSession.c();
            sonicSession = null;
        }
        if (webView != null) {
            try {
                // Hiding the keyboard needs the WebView's window token, so it happens before
                // destroy.
                hideKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
            gameContainer.removeView(webView);

        }
        // Nulling webView is what isWebViewReleased reports, which stops a late token reply from
        // calling initWebView.
        webView = null;
        goBackAction = null;
        super.onDestroy();
    }

    /**
     * True once onDestroy has run.
     */
    public boolean isWebViewReleased() {
        return (webView == null);
    }
}
