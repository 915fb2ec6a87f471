package com.example.sajad.doctorapp.javaClass;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application class; keeps the application context for code that has no activity at
 * hand.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
