package com.OBRERIO.traderonline;

import static com.OBRERIO.traderonline.data.DataLayerTest.await;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): Robolectric, the host, starts the app as the launcher does, with
 * the stand-in backend running, and prints the text the shown screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend starts before the launch. It stops in the finally block, so a failed or
        // timed-out wait still shuts it down.
        BackendServer.start();
        try {
            System.out.println(shownText());
        } finally {
            BackendServer.stop();
        }
    }

    /** Launches the app and gives the text on its first screen once its listings have come. */
    public static String shownText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() carries the activity to the resumed state. The decor view is the whole window,
        // so the walk below sees every view on the screen.
        View screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow().getDecorView();
        // The probe returns null until a "$" appears, so await keeps idling the looper and polling
        // until a price, and so a listing, is on screen.
        return await(() -> {
            // The host lays the screen out, as a device's frame would.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Without a measure and layout pass, lists that build their children during layout
            // would have no rows to read.
            screen.layout(0, 0, 1080, 1920);
            StringBuilder text = new StringBuilder();
            collect(screen, text);
            return text.indexOf("$") >= 0 ? text.toString() : null;
        });
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden or gone view is skipped along with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the output has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
