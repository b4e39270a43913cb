// Stand-in for VasSonic's engine (obfuscated as i_2): starts page sessions that fetch a page ahead of the WebView.
package d.w.e.a;

import android.text.TextUtils;

import okhttp3.OkHttpClient;

public class i_2 {

    private static i_2 instance;

    final OkHttpClient http = new OkHttpClient();

    /** The engine. */
    public static synchronized i_2 g() {
        if (instance == null) instance = new i_2();
        return instance;
    }

    /** A new session for url, already fetching when config asks for it; null for an empty url. */
    public n_2 a(String url, q config) {
        if (TextUtils.isEmpty(url)) return null;
        n_2 session = new n_2(url, config);
        session.start(http);
        return session;
    }
}
