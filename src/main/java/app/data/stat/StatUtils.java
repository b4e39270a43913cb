package app.data.stat;

import android.content.Context;
import android.util.Log;

/**
 * Usage statistics: each event is written to the log under the tag "StatUtils".
 */
public class StatUtils {

    public static final String TAG = "StatUtils";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }
}
