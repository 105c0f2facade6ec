package com.OBRERIO.traderonline;

import android.app.Application;
import android.content.Context;

import com.OBRERIO.traderonline.di.DaggerAppComponent;
import com.OBRERIO.traderonline.util.ResUtil;

import io.realm.RealmConfiguration;

public class TraderApp extends Application {

    private RealmConfiguration realmConfiguration;

    public static TraderApp get(Context context) {
        return (TraderApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ResUtil.init(this);
        realmConfiguration = DaggerAppComponent.create().realmConfiguration();
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }
}
