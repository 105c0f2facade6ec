package com.OBRERIO.traderonline.util;

public class BuildConfigUtils {

    /** The app is built only for production: there is no development flavour. */
    public static boolean isDevEnvironment() {
        // Fixed at false, so development-only branches never run.
        return false;
    }
}
