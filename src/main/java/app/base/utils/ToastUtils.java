/*
 * Shows msg as a short toast through the application context held in App.instance.
 */
package app.base.utils;

import android.widget.Toast;

import com.ixvovex.cc.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
