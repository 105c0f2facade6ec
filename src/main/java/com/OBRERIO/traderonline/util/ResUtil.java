package com.OBRERIO.traderonline.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups for code that has no Context at hand; TraderApp initialises it on start.
 */
public class ResUtil {

    /**
     * Null until init runs, so any call through getInstance() before then throws
     * NullPointerException.
     */
    private static ResUtil instance;

    private final Context context;

    private ResUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold an Activity alive.
        instance = new ResUtil(context.getApplicationContext());
    }

    public static ResUtil getInstance() {
        return instance;
    }

    /** A null name has no resource: 0, as for any name that is not found. */
    public int getIdentifier(String name, String defType, String pkg) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, defType, pkg);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

    public boolean getBoolean(int resId) {
        return context.getResources().getBoolean(resId);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
