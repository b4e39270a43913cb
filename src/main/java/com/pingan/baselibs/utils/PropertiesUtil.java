package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvovex.cc.App;

/**
 * App-wide flags kept in the app's SharedPreferences, one entry per SpKey.
 */
public class PropertiesUtil {

    public enum SpKey {
        /** Set once the greet explainer has been shown. */
        DIALOG_GREET
    }

    private final SharedPreferences preferences;

    private PropertiesUtil(Context context) {
        preferences = context.getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    /** The flags of the running App (the preferences object itself is cached by Android). */
    public static PropertiesUtil getInstance() {
        return new PropertiesUtil(App.instance);
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        return preferences.getBoolean(key.name(), defValue);
    }

    public void setBoolean(SpKey key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).apply();
    }
}
