package app.core.link;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvovex.cc.R;

import app.base.utils.ToastUtils;
import lib.common.app.router.UrlInterceptor;

/**
 * Opens a link from an ad or banner: the app's own links go to its pages (UrlInterceptor),
 * anything else to the system's viewer for it.
 */
public class LinkDispatcher {

    public static void dispatch(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (UrlInterceptor.getInstance().intercept(activity, url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity.getString(R.string.link_cannot_open));
        }
    }
}
