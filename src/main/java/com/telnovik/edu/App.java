package com.telnovik.edu;

import android.app.Application;
import android.content.Context;

import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.config.UrlConfig;

/**
 * The application: keeps its context for classes that have none, and sets up preferences and
 * the network layer before any screen starts.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPrefUtil.init(this);
        Http.init(UrlConfig.getBaseUrl());
    }

    public static Context getContext() {
        return context;
    }
}
