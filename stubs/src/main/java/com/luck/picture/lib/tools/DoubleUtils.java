// Stand-in for PictureSelector's DoubleUtils (com.luck.picture.lib.tools): tells a repeated tap
// from a new one by the time since the last accepted tap.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {

    /** Taps closer than this to the last accepted one are repeats. */
    public static final long INTERVAL_MS = 800;

    private static long lastAccepted = -INTERVAL_MS;

    /** True when called again within INTERVAL_MS of the last call that returned false. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAccepted < INTERVAL_MS) {
            return true;
        }
        lastAccepted = now;
        return false;
    }
}
