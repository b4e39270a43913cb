package lib.common.app.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvovex.cc.module.video.VideoChatFragment;
import com.ixvovex.cc.web.FishActivity;

import app.ui.Navigator;

/**
 * Routes the app's own links, {@code cc://<page>?id=<id>}, to its screens. Pages: search,
 * fast_match, detail, user, video_user, video_chat, fish. Any other link is left to the caller.
 */
public class UrlInterceptor {

    public static final String SCHEME = "cc";

    private static final UrlInterceptor INSTANCE = new UrlInterceptor();

    public static UrlInterceptor getInstance() {
        return INSTANCE;
    }

    /** Opens the page of an app link and returns true; false for anything else (not handled). */
    public boolean intercept(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme()) || uri.getHost() == null) {
            return false;
        }
        String id = uri.getQueryParameter("id");
        switch (uri.getHost()) {
            case "search":
                Navigator.openSearch(activity);
                return true;
            case "fast_match":
                Navigator.openFastMatch(activity, id, uri.getQueryParameter("source"));
                return true;
            case "detail":
                Navigator.openDetail(activity, id);
                return true;
            case "user":
                Navigator.startUserInfo(activity, id);
                return true;
            case "video_user":
                Navigator.startVideoUserInfo(activity, id);
                return true;
            case "video_chat":
                activity.startActivity(new Intent(activity, VideoChatFragment.class));
                return true;
            case "fish":
                activity.startActivity(new Intent(activity, FishActivity.class));
                return true;
            default:
                return false;
        }
    }
}
