/*
 * Each request tags the view with its URL, then one of two worker threads decodes the image.
 * Decoding reads a local file, or an HTTP answer through one lazily built OkHttpClient. The worker
 * rounds the bitmap if a radius was given and posts it to the main thread. There the tag is
 * compared once more before the bitmap is set.
 */
package app.base.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ixvovex.cc.R;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.util.DisplayUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads an image (an http(s) URL, a file:// URL or a file path) in the background and sets the
 * decoded bitmap on the main thread. The view remembers the last URL asked for it, so a late
 * answer for an older URL (a recycled list item) is dropped.
 */
public class ImageLoadUtil {

    /**
     * Two workers, so at most two images are fetched and decoded at once; further requests wait in
     * the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public static void load(String url, ImageView view) {
        start(url, view, 0);
    }

    /** Like load, with the bitmap's corners rounded by radiusDp. */
    public static void loadRound(String url, ImageView view, int radiusDp) {
        // The radius is turned into pixels with the view's display density, e.g. 8 dp at density 2
        // gives 16 px.
        start(url, view, DisplayUtils.dp2px(view.getContext(), radiusDp));
    }

    private static void start(final String url, final ImageView view, final int radiusPx) {
        // An empty URL or a null view leaves the view and its tag as they were.
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        // The tag is written before the work is queued, so a later call for the same view
        // overwrites it and the earlier result fails the check on the main thread.
        view.setTag(R.id.image_load_url, url);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    decoded = decode(url);
                } catch (IOException | RuntimeException e) {
                    Log.w("ImageLoadUtil", "cannot load " + url + ": " + e);
                }
                // BitmapFactory answers null for data it cannot decode; nothing is posted then.
                if (decoded == null) {
                    return;
                }
                // Rounding runs on the worker, off the main thread; a radius of 0 keeps the
                // decoded bitmap.
                final Bitmap bitmap = radiusPx > 0 ? round(decoded, radiusPx) : decoded;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag(R.id.image_load_url))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(scheme == null ? url : uri.getPath());
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // The whole body is read into memory before decoding.
            byte[] bytes = body.bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    private static Bitmap round(Bitmap source, float radius) {
        // The copy has the source's size; the shader clamps the source, and the round rect covers
        // the full bitmap, so only the corners outside the curve stay transparent.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }

    /**
     * Synchronized because both workers may ask for the client at the same time.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
