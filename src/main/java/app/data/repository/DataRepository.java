/*
 * Each endpoint builds its URL with url(), from the base URL, a path and query pairs. It wraps a
 * GET or an empty POST in call(). call() runs the request inside Single.fromCallable, checks the
 * HTTP status and the answer's code, and parses "data" with Gson into the requested type.
 * downloadFile streams a body to a file instead of parsing it. One OkHttpClient and one Gson serve
 * every call.
 */
package app.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixvovex.cc.App;

import app.data.model.AdBundle;
import app.data.model.BannerInfo;
import app.data.model.HomeDataResponse;
import app.data.model.UserAccount;
import app.data.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The backend API. Calls run on an io thread and answer on the main thread. Every answer is
 * {"code":0,"msg":"","data":...}; a code other than 0 fails with msg.
 */
public class DataRepository {

    /**
     * Shared by every request of this class.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Null until getBaseUrl loads it or setBaseUrl sets it; both accessors are synchronized.
     */
    private static String baseUrl;

    /**
     * The backend's base URL: api.base_url of assets/app.properties unless set here.
     */
    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            Properties properties = new Properties();
            try (InputStream in = App.instance.getAssets().open("app.properties")) {
                properties.load(in);
            } catch (IOException e) {
                // url() runs when an endpoint method is called, so this exception reaches that
                // caller directly, not through the Single.
                throw new IllegalStateException("assets/app.properties: " + e.getMessage(), e);
            }
            // A missing key leaves baseUrl null, so the next call reads the file again.
            baseUrl = properties.getProperty("api.base_url");
        }
        return baseUrl;
    }

    /**
     * Setting null makes the next getBaseUrl read app.properties again.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Signs in as a guest; the account is not saved here. */
    public static Single<UserAccount> guestLogin() {
        return call(post(url("api/user/guest_login")), UserAccount.class);
    }

    /**
     * The signed-in user's profile with its friends. It replaces the stored profile before it is
     * delivered, so the next start reads it locally.
     */
    public static Single<UserProfile> getUserProfile() {
        // The account is read when the method is called; without one the Single fails and no
        // request is made.
        UserAccount user = SessionManager.getUser();
        if (user == null) {
            return Single.error(new IllegalStateException("not signed in"));
        }
        Single<UserProfile> single = call(get(url("api/user/profile", "userid", user.userId, "token", user.token)),
                UserProfile.class);
        // This runs after observeOn, so the store write happens on the main thread, before the
        // subscriber's onSuccess.
        return single.doOnSuccess(new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile profile) {
                SessionManager.saveProfile(profile);
            }
        });
    }

    /** One page of 20 friends from offset, with the top list. */
    public static Single<HomeDataResponse> getHomeList(String userId, int offset, int type) {
        // Offset and type go to the server as decimal strings; the server decides the page.
        return call(get(url("api/home/list", "userid", userId, "offset", String.valueOf(offset),
                "type", String.valueOf(type))), HomeDataResponse.class);
    }

    /** The image ads and the floating ad. */
    public static Single<AdBundle> getAds() {
        return call(get(url("api/home/ads")), AdBundle.class);
    }

    public static Single<List<BannerInfo>> getRecommendList(int offset, int count) {
        // The TypeToken gives Gson the generic type, so it builds a List of BannerInfo.
        return call(get(url("api/home/recommend", "offset", String.valueOf(offset), "count", String.valueOf(count))),
                new TypeToken<List<BannerInfo>>() {}.getType());
    }

    /** Greets to for userId; answers {"url": clip url, "duration": seconds}. A second greet is refused. */
    public static Single<JsonObject> greet(String userId, String to) {
        return call(post(url("api/home/greet", "userid", userId, "to", to)), JsonObject.class);
    }

    /** A new ftoken for the account. */
    public static Single<String> requestFtoken(String userId, String token) {
        Single<JsonObject> single = call(get(url("api/user/ftoken", "userid", userId, "token", token)), JsonObject.class);
        // The map runs on the main thread, after observeOn, and picks "ftoken" out of data.
        return single.map(new io.reactivex.functions.Function<JsonObject, String>() {
            @Override
            public String apply(JsonObject data) {
                return data.get("ftoken").getAsString();
            }
        });
    }

    /**
     * Downloads url (absolute, or relative to the base URL) to path; emits the spent body once the
     * file is written, then completes.
     */
    public static Observable<ResponseBody> downloadFile(final String url, final String path) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                HttpUrl target = HttpUrl.get(getBaseUrl()).resolve(url);
                if (target == null) throw new IOException("bad url " + url);
                try (Response response = client.newCall(new Request.Builder().url(target).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
                    ResponseBody body = response.body();
                    File file = new File(path);
                    // Copied in 8 KB chunks; an I/O failure while copying deletes the partial file
                    // before the error goes on.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        file.delete();
                        throw e;
                    }
                    // The outer try closes the response after this return, so the emitted body is
                    // already consumed.
                    return body;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static HttpUrl url(String path, String... query) {
        // addPathSegments splits on slashes, e.g. "api/home/list" appends three segments to the
        // base path.
        HttpUrl.Builder builder = HttpUrl.get(getBaseUrl()).newBuilder().addPathSegments(path);
        // Arguments are key/value pairs; an odd trailing key is ignored, and a null value is sent
        // empty, e.g. userid=.
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.addQueryParameter(query[i], query[i + 1] == null ? "" : query[i + 1]);
        }
        return builder.build();
    }

    private static Request get(HttpUrl url) {
        return new Request.Builder().url(url).build();
    }

    private static Request post(HttpUrl url) {
        // POST with an empty body and no media type; every parameter is in the query.
        return new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
    }

    private static <T> Single<T> call(final Request request, final Type type) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Runs synchronously on the io thread; the try closes the response.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body must be a JSON object, or getAsJsonObject throws and the Single
                    // fails.
                    JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    if (answer.get("code").getAsInt() != 0) {
                        JsonElement msg = answer.get("msg");
                        // For example {"code":3,"msg":"expired"} fails with "expired", which
                        // ApiCallback passes to onError(String); a missing or null msg gives
                        // "error".
                        throw new Exception(msg == null || msg.isJsonNull() ? "error" : msg.getAsString());
                    }
                    // Only "data" is parsed, into the type the endpoint asked for.
                    return gson.fromJson(answer.get("data"), type);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
