package com.OBRERIO.traderonline;

import android.app.Application;
import android.content.Context;

import com.OBRERIO.traderonline.util.ResUtil;

public class TraderApp extends Application {

    public static TraderApp get(Context context) {
        return (TraderApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ResUtil.init(this);
    }
}
