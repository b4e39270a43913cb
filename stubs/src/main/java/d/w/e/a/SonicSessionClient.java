// Stand-in for VasSonic's session client base: the WebView side of a session, which asks it for pages.
package d.w.e.a;

public abstract class SonicSessionClient {

    private n_2 session;

    void bindSession(n_2 session) {
        this.session = session;
    }

    /** The bound session, or null. */
    public n_2 getSession() {
        return session;
    }

    /** The fetched page as a WebResourceResponse when url is the session's page and it is ready, else null. */
    public Object requestResource(String url) {
        n_2 s = session;
        return s == null ? null : s.onClientRequestResource(url);
    }

    /** The WebView finished loading url. */
    public void pageFinish(String url) {
        n_2 s = session;
        if (s != null) s.onClientPageFinish(url);
    }
}
