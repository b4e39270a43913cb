package com.ixvovex.cc;

import android.app.Application;

import app.data.db.ModelMediator;
import app.proxy.e3;

/**
 * The app's Application: keeps itself for the helpers that need a context outside a screen and
 * sets up the Realm store's default instance with the app's mediator.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        e3.init(this, new ModelMediator());
    }
}
