// Stand-in for the permission library's permission groups (obfuscated name d.a0.a.g_2.a_2): field i is the storage group.
package d.a0.a.g_2;

import android.Manifest;

/**
 * Permission groups as arrays of Android permission names.
 */
public final class a_2 {

    /** Storage: reading and writing shared storage. */
    public static final String[] i = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private a_2() {
    }
}
