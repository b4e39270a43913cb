package lib.model.core.web;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.data.model.UserAccount;
import app.data.repository.SessionManager;

/**
 * Addresses and headers of the app's web pages.
 */
public class UrlUtils {

    /** url with the signed-in account's userid and ftoken added as query parameters. */
    public static String buildUrl(String url) {
        UserAccount user = SessionManager.getUser();
        if (TextUtils.isEmpty(url) || user == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userid", user.m() == null ? "" : user.m());
        builder.appendQueryParameter("ftoken", user.getFtoken() == null ? "" : user.getFtoken());
        return builder.build().toString();
    }

    /** The request headers of a page: the Referer when there is one. */
    public static Map<String, String> buildHeaders(String referer) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }
        return headers;
    }
}
