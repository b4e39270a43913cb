/*
 * report builds a GET for the URL and queues it on one shared, lazily built client. Failures are
 * only logged, and answers are closed unread.
 */
package app.core.report;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports a click to a tracking URL: a GET sent in the background whose answer is ignored.
 */
public class ClickReporter {

    /**
     * Shared by every ClickReporter instance and created on the first report.
     */
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void report(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-http(s)
            // URL; such a report is logged and dropped.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            Log.w("ClickReporter", "bad url " + url);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("ClickReporter", "report failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response frees its connection; the body is never read.
                response.close();
            }
        });
    }
}
