package com.ixvovex.cc;

import android.app.Application;

/**
 * The app's Application: keeps itself for the helpers that need a context outside a screen.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
