/*
 * Shows a dialog that the caller has already built and configured.
 */
package com.OBRERIO.traderonline.util;

import android.app.Dialog;

public class AlertBuilder {

    public static void showAlert(Dialog dialog) {
        dialog.show();
    }
}
