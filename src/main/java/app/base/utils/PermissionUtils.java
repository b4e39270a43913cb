package app.base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action that needs permissions: at once when every permission of the groups is granted;
 * otherwise the system is asked for the missing ones and the caller is told of the refusal, so the
 * user can try again once they are granted.
 */
public class PermissionUtils {

    /** Request code of the system permission request. */
    public static final int REQUEST_CODE = 0x51;

    public interface SuccessCallback {
        void onRequestSuccess();
    }

    public interface FailCallback {
        /** @param result the request code the missing permissions were asked with */
        void onRequestFail(int result);
    }

    public static void requestPermissions(Activity activity, SuccessCallback success, FailCallback fail, String[][] groups) {
        List<String> missing = new ArrayList<>();
        if (activity != null) {
            for (String[] group : groups) {
                for (String permission : group) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        }
        if (activity != null && missing.isEmpty()) {
            success.onRequestSuccess();
            return;
        }
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        fail.onRequestFail(REQUEST_CODE);
    }
}
