/*
 * Checks that AdImagePagerAdapter puts one ad page after a vehicle's photos and has no pages when
 * the vehicle has no photos. The static vehicle(int) fixture is shared with other tests, which
 * import it.
 */
package com.OBRERIO.traderonline.ui.components.imagepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleModel;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdImagePagerAdapterTest {

    /**
     * Builds a vehicle with the given number of photo strings, each differing by its index,
     * wrapped in RemoteVehicleModel as the screens receive it.
     */
    public static VehicleModel vehicle(int photos) {
        ElasticVehicleModel m = new ElasticVehicleModel();
        m.make = "Maker";
        for (int i = 0; i < photos; i++) {
            m.photos.add("http://127.0.0.1:9/p" + i + ".jpg");
        }
        return new RemoteVehicleModel(m);
    }

    @Test
    public void adPageFollowsThePhotosOnlyWhenThereArePhotos() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdImagePagerAdapter adapter = new AdImagePagerAdapter(activity, vehicle(3), ImageView.ScaleType.FIT_CENTER, null);
        // Three photos plus one ad page gives 4.
        assertEquals(4, adapter.getCount());
        // Positions 0 to 2 are photos, so position 3 is the ad page; its FrameLayout holds the ad
        // view as its first child.
        FrameLayout adPage = (FrameLayout) adapter.instantiateItem(new FrameLayout(activity), 3);
        assertTrue(adPage.getChildAt(0) instanceof AdManagerAdView);
        // With no photos the count is 0, not 1, so the ad page is never shown on its own.
        assertEquals(0, new AdImagePagerAdapter(activity, vehicle(0), ImageView.ScaleType.FIT_CENTER, null).getCount());
    }
}
