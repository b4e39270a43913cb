// Stand-in for VasSonic's session config (obfuscated as q, builder q.b_2): whether the session fetches the page
// ahead and serves it to the WebView, and the request headers of that fetch.
package d.w.e.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class q {

    /** Fetch the page ahead and hand it to the WebView. */
    public final boolean localServer;
    /** Headers sent with the fetch. */
    public final Map<String, String> headers;

    q(boolean localServer, Map<String, String> headers) {
        this.localServer = localServer;
        this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
    }

    public static class b_2 {
        private boolean localServer;
        private final Map<String, String> headers = new HashMap<>();

        /** Whether the session fetches the page ahead and serves it. */
        public b_2 f(boolean localServer) {
            this.localServer = localServer;
            return this;
        }

        /** Adds request headers for the fetch (null adds none). */
        public b_2 a(Map<String, String> headers) {
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        /** The config as set so far. */
        public q a() {
            return new q(localServer, headers);
        }
    }
}
