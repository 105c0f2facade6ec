/*
 * Starts single screens straight from intents built around listing 1001: the photo gallery, the
 * payments calculator, the shipping summary, a web page and the video list. It checks what each
 * shows or launches. The static helpers are shared with DealerDetailTest. They wait on the main
 * looper, start an activity, and read an activity's root view or a TextView's text.
 */
package com.OBRERIO.traderonline.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.advideos.VideoListActivity;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.ui.paymentscalculator.PaymentCalculatorActivity;
import com.OBRERIO.traderonline.ui.shippingestimate.ShippingCalculatorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
    private final VehicleModel vehicle = new RemoteVehicleModel(app.getElasticApiService().getListing(1001).blockingGet().getResult().get(0));

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Up to 500 rounds, about 5 seconds of sleeping, running main-looper tasks before each probe.
     * Only null means not ready, so a probe returning false would be returned at once.
     */
    static <T> T await(Callable<T> probe) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through its lifecycle until it is visible, so its views exist
        // when the method returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View content(Activity activity) {
        // The first child of the content frame is the root view the activity set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryOpensAtThePhotoPagesAndSavesOnLongPress() throws Exception {
        // Photos at indexes 1 and 2 are passed with start index 0.
        ImageGalleryActivity gallery = start(ImageGalleryActivity.class,
                ImageGalleryActivity.getLaunchIntent(app, vehicle, vehicle.getPhotos().subList(1, 3), 0));
        ViewPager pager = (ViewPager) content(gallery);
        // Even so, the pager opens on item 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        // Polls the pager's pages until one ImageView has a loaded drawable, so the long press
        // acts on a real photo.
        ImageView photo = await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page instanceof ImageView && ((ImageView) page).getDrawable() != null) {
                    return (ImageView) page;
                }
            }
            return null;
        });
        photo.performLongClick();
        assertEquals("Photo saved to Pictures", ShadowToast.getTextOfLatestToast());
        // Saving writes exactly one insert through the content resolver.
        assertEquals(1, shadowOf(gallery.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void calculatorWorksOutTheMonthlyPayment() {
        PaymentCalculatorActivity calculator = start(PaymentCalculatorActivity.class, new PaymentCalculatorActivity.IntentBuilder(app)
                .setVehicle(vehicle).setImageUrl(vehicle.getPhotoUrl()).setPrice(20000).setTitle(vehicle.getYearMakeModel()).build());
        ((TextView) calculator.findViewById(R.id.calcDownPayment)).setText("0");
        ((TextView) calculator.findViewById(R.id.calcApr)).setText("6");
        // Setting the text recomputes the payment with no button. Both figures fit a 60-month
        // term: at 6% APR, 0.5% a month, 20000 × 0.005 / (1 − 1.005^−60) ≈ 386.66.
        assertEquals("$386.66/mo", text(calculator, R.id.calcPayment));
        ((TextView) calculator.findViewById(R.id.calcApr)).setText("0");
        // At zero APR the payment is the plain split: 20000 / 60 = 333.33.
        assertEquals("$333.33/mo", text(calculator, R.id.calcPayment));
    }

    @Test
    public void shippingShowsWhatItWasHanded() {
        ShippingCalculatorActivity shipping = start(ShippingCalculatorActivity.class, new ShippingCalculatorActivity.IntentBuilder(app)
                .vehicle(vehicle).title(vehicle.getYearMakeModel()).year("" + vehicle.getYear()).make(vehicle.getMake())
                .model(vehicle.getModel()).classId(vehicle.getClassId()).shipFromLocation(vehicle.getLocation())
                .shipFromZipcode(vehicle.getZip()).build());
        assertEquals("2021 Ambleton Vista 34", text(shipping, R.id.shippingTitle));
        // One line for each value handed in through the builder, with the zip appended to the
        // location.
        assertEquals("Year: 2021\nMake: Ambleton\nModel: Vista 34\nClass: Class A\nShips from: Alder Falls, OH 45001",
                text(shipping, R.id.shippingDetails));
    }

    @Test
    public void webPageLoadsItsUrl() {
        WebViewActivity page = start(WebViewActivity.class, new WebViewActivity.IntentBuilder(app).url("https://www.example.com/warranty").build());
        // Checks the URL the web view was last asked to load.
        assertEquals("https://www.example.com/warranty", shadowOf((WebView) content(page)).getLastLoadedUrl());
    }

    @Test
    public void videoOpensItsLink() {
        // The listing goes in as a Parcelable extra under the key "vehicle".
        VideoListActivity videos = start(VideoListActivity.class, new Intent(app, VideoListActivity.class).putExtra("vehicle", (Parcelable) vehicle));
        ListView list = (ListView) content(videos);
        assertEquals("Listing video 1", list.getAdapter().getItem(0));
        // Clicking the first video sends an ACTION_VIEW intent with the video's URL as its data.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/videos/1001", opened.getDataString());
    }
}
