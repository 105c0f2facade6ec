/*
 * Checks that HorizontalVehiclesLayout hides or shows the section that holds it, depending on
 * whether its presenter's source returns vehicles. loadStrip puts the strip in a section and sets
 * the section to the opposite of the expected visibility. It then wires a presenter whose source
 * returns a fixed list, calls loadData, and polls the main looper until the visibility changes or
 * about a second passes.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import static com.OBRERIO.traderonline.ui.components.imagepager.AdImagePagerAdapterTest.vehicle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class HorizontalVehiclesLayoutTest {

    /**
     * One activity per test instance; each loadStrip call replaces its content view, so the second
     * call's section is the one on screen.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void sectionIsHiddenWhenTheListIsEmpty() throws InterruptedException {
        assertEquals(View.GONE, loadStrip(Collections.emptyList()).getVisibility());
        // Two copies of a one-photo vehicle; the list only needs to be non-empty.
        assertEquals(View.VISIBLE, loadStrip(Collections.nCopies(2, vehicle(1))).getVisibility());
    }

    private View loadStrip(List<VehicleModel> vehicles) throws InterruptedException {
        LinearLayout section = new LinearLayout(activity);
        HorizontalVehiclesLayout strip = new HorizontalVehiclesLayout(activity);
        section.addView(strip);
        // Starting from the opposite state means any change proves loadData acted. An empty list
        // starts VISIBLE and should end GONE; a non-empty one starts GONE and should end VISIBLE.
        int before = vehicles.isEmpty() ? View.VISIBLE : View.GONE;
        section.setVisibility(before);
        activity.setContentView(section);
        strip.setPresenter(new HorizontalVehiclesPresenter(() -> Single.just(new DataResult<>(vehicles)), null));
        strip.loadData(false, section);
        // Up to 200 rounds of a 5 ms sleep plus a main-looper idle, roughly one second, let a
        // result from another thread reach the main thread. The loop stops as soon as visibility
        // differs from before; if it never changes, the section keeps its starting value and the
        // assertion fails.
        for (int i = 0; i < 200 && section.getVisibility() == before; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return section;
    }
}
