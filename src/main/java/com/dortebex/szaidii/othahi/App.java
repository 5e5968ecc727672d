/*
 * The Application; getContext() gives the application context to code that has none at hand.
 */
package com.dortebex.szaidii.othahi;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
