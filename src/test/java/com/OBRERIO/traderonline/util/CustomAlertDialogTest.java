package com.OBRERIO.traderonline.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.OBRERIO.traderonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachTypeShowsItsTitleMessageAndOwnIcon() {
        Set<Integer> icons = new HashSet<>();
        for (String type : new String[]{"error", "warning", "success", "info"}) {
            CustomAlertDialog dialog = new CustomAlertDialog(activity, type, "Title " + type, "Message " + type);
            assertTrue(dialog.isShowing());
            assertEquals("Title " + type, ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
            assertEquals("Message " + type, ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString());
            ImageView icon = dialog.findViewById(R.id.dialogIcon);
            icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
            dialog.dismiss();
        }
        assertEquals(4, icons.size());
        assertFalse(icons.contains(0));
    }

    @Test
    public void nullTitleHidesTheTitleView() {
        CustomAlertDialog dialog = new CustomAlertDialog(activity, "success", null, "Listing saved");
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogTitle).getVisibility());
        assertNotEquals(View.GONE, dialog.findViewById(R.id.dialogMessage).getVisibility());
    }

    @Test
    public void closeIconAndTimerEachDismiss() {
        CustomAlertDialog closed = new CustomAlertDialog(activity, "error", "Error", "Closed by hand");
        closed.findViewById(R.id.closeIcon).performClick();
        assertFalse(closed.isShowing());

        CustomAlertDialog timed = new CustomAlertDialog(activity, "warning", "Warning", "Closed by timer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(timed.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(timed.isShowing());
    }
}
