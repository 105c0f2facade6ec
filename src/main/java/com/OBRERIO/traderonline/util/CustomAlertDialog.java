/*
 * Builds a small alert, shows it right away and closes it on its own after 2.5 seconds. The type
 * string picks the icon, the icon tint and the background. All of the work happens in the
 * constructor, so callers never call show themselves: it loads the layout, sets the text and icon,
 * adds a show listener that places the window, shows the dialog, then starts the timed close. A
 * dismiss listener cancels the pending close.
 */
package com.OBRERIO.traderonline.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.OBRERIO.traderonline.R;
import com.fullstory.FS;

public class CustomAlertDialog extends Dialog {
    /**
     * Kept for the package name and colour lookups in the show listener and setIcon.
     */
    private Context context;
    protected ImageView dialogClose;

    public CustomAlertDialog(Context context, String type, String title, String message) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
        dialogClose = findViewById(R.id.closeIcon);
        dialogClose.setOnClickListener(v -> dismiss());

        TextView dialogTitle = findViewById(R.id.dialogTitle);
        TextView dialogMessage = findViewById(R.id.dialogMessage);
        String icon = null;
        String iconColor = null;
        String backgroundDrawable = null;

        // Icon, colour and background are looked up by name; any unknown type falls to the
        // default success styling.
        switch (type) {
            // Matching is exact and case-sensitive, and a null type makes the string switch throw
            // NullPointerException.
            case "error":
                icon = "icon_error_24";
                iconColor = "error_on_surface";
                backgroundDrawable = "rounded_alert_error_message_background";
                break;

            case "warning": //yellow
                icon = "icon_warning_24";
                iconColor = "yellow";
                backgroundDrawable = "rounded_alert_warning_message_background";
                break;

            // A switch matches by label, not by order, so "info" still reaches its own case even
            // though default comes before it.
            default:
                icon = "icon_check_circle_24";
                iconColor = "success_primary";
                backgroundDrawable = "rounded_alert_success_message_background";
                break;

            case "info":
                icon = "icon_info_24";
                iconColor = "info_primary";
                backgroundDrawable = "rounded_alert_info_message_background";
                break;
        }
        setIcon(icon, iconColor);
        dialogTitle.setText(title);
        // A null title hides the view with GONE, so it takes no space in the layout.
        if (title != null) {
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }
        dialogMessage.setText(message);

        // The listener needs an effectively final copy because backgroundDrawable is reassigned in
        // the switch.
        String finalBackgroundDrawable = backgroundDrawable;
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // Runs only once the dialog is showing, when its window exists; with BOTTOM
                // gravity, y = 250 raises the dialog 250 pixels above the bottom edge.
                Window window = ((Dialog) dialog).getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.y = 250;
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setBackgroundDrawableResource(ResUtil.getInstance().getIdentifier(finalBackgroundDrawable, "drawable", context.getPackageName()));
                // No dimming, so the screen behind stays as it was.
                getWindow().setDimAmount(0f);
            }
        });
        try {
            show();
        } catch (Exception e) {}
        // The no-argument Handler uses the calling thread's Looper, so the constructor must run on
        // a thread that has one, such as the main thread.
        final Handler handler  = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The dialog may already be closed by the close icon, and this check skips a
                // second dismiss.
                if (isShowing())
                    dismiss();
            }
        };
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // If the user closes the dialog before 2500 ms, this drops the pending runnable so
                // it never fires later.
                handler.removeCallbacks(runnable);
            }
        });
        try {
            handler.postDelayed(runnable, 2500);
        } catch(Exception e) {

        }
    }
    private void setIcon(String icon, String iconColor) {
        ImageView i = findViewById(R.id.dialogIcon);
        FS.Resources_setImageResource(i, ResUtil.getInstance().getIdentifier(icon, "drawable", context.getPackageName()));
        // The name becomes a colour resource id, which ContextCompat turns into a colour value;
        // SRC_IN paints that colour only where the icon is opaque.
        int color = ResUtil.getInstance().getIdentifier(iconColor, "color", context.getPackageName());
        i.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }
}
