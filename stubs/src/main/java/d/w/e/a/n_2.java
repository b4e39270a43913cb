// Stand-in for VasSonic's session (obfuscated as n_2): fetches one page in the background while the WebView starts
// and hands it over once when the ready client asks for that exact URL; the page is done when it finished loading.
package d.w.e.a;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class n_2 {

    public final String url;
    private final q config;
    private SonicSessionClient client;
    private Call call;
    private byte[] page;
    private String mimeType;
    private String encoding;
    private boolean clientReady;
    private boolean served;
    private boolean pageFinished;
    private boolean destroyed;

    n_2(String url, q config) {
        this.url = url;
        this.config = config;
    }

    /** Starts the background GET of the page when the config asks for it. */
    void start(OkHttpClient http) {
        if (config == null || !config.localServer) return;
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : config.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Call started = http.newCall(request.build());
        synchronized (this) {
            call = started;
        }
        started.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) return;
                    byte[] bytes = body.bytes();
                    MediaType type = body.contentType();
                    synchronized (n_2.this) {
                        if (destroyed) return;
                        page = bytes;
                        mimeType = type == null ? "text/html" : type.type() + "/" + type.subtype();
                        encoding = type == null || type.charset() == null ? "UTF-8" : type.charset().name();
                    }
                }
            }
        });
    }

    /** Binds client to this session; false once destroyed. */
    public synchronized boolean a(SonicSessionClient client) {
        if (destroyed) return false;
        this.client = client;
        client.bindSession(this);
        return true;
    }

    /** The bound client, or null. */
    public synchronized SonicSessionClient i() {
        return client;
    }

    /** Ends the session: stops the fetch, drops the page and the client. */
    public synchronized void c() {
        destroyed = true;
        if (call != null) call.cancel();
        page = null;
        if (client != null) client.bindSession(null);
        client = null;
    }

    /** The client's WebView is set up and may take the page. */
    public synchronized void onClientReady() {
        clientReady = true;
    }

    synchronized Object onClientRequestResource(String requestUrl) {
        if (destroyed || !clientReady || served || pageFinished || page == null || !url.equals(requestUrl)) {
            return null;
        }
        served = true;
        byte[] bytes = page;
        page = null;
        return new WebResourceResponse(mimeType, encoding, 200, "OK", new HashMap<String, String>(),
                new ByteArrayInputStream(bytes));
    }

    synchronized void onClientPageFinish(String finishedUrl) {
        pageFinished = true;
        page = null;
    }
}
