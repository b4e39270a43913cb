package com.netease.nim.uikit.rabbit.game;

import android.webkit.WebView;

import d.w.e.a.SonicSessionClient;
import d.w.e.a.n_2;

/**
 * The game WebView's side of a Sonic session: holds the WebView and tells the session when it can take the page.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    /** The WebView is set up: the session may hand it the fetched page. */
    public void clientReady() {
        n_2 session = getSession();
        if (session != null) {
            session.onClientReady();
        }
    }

    /** Lets go of the WebView. */
    public void destroy() {
        webView = null;
    }
}
