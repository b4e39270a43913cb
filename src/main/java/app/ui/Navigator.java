package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.ixvovex.cc.R;

/**
 * Opens the app's screens that are only navigated to. Each is a {@link PageActivity} showing
 * which page it is and which id it was opened for.
 */
public class Navigator {

    public static void openSearch(Activity activity) {
        open(activity, R.string.page_search, null);
    }

    /** targetId: the user to match with, or null for anyone; source: where the match started. */
    public static void openFastMatch(Activity activity, String targetId, String source) {
        Intent intent = intent(activity, R.string.page_fast_match, targetId);
        if (intent != null) {
            activity.startActivity(intent.putExtra(PageActivity.EXTRA_SOURCE, source));
        }
    }

    public static void openDetail(Activity activity, String targetId) {
        open(activity, R.string.page_detail, targetId);
    }

    public static void startUserInfo(Context context, String userId) {
        open(context, R.string.page_user_info, userId);
    }

    public static void startVideoUserInfo(Context context, String userId) {
        open(context, R.string.page_video_user_info, userId);
    }

    private static void open(Context context, @StringRes int title, String id) {
        Intent intent = intent(context, title, id);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static Intent intent(Context context, @StringRes int title, String id) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, PageActivity.class)
                .putExtra(PageActivity.EXTRA_TITLE, context.getString(title))
                .putExtra(PageActivity.EXTRA_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
