package com.OBRERIO.traderonline.ui.imagegallery;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.Photo;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.components.imagepager.PinchableImagePagerAdapter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The listing's photos full screen, zoomable with a pinch; a long press saves the photo shown.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    public static Intent getLaunchIntent(Context context, VehicleModel vehicle, List<Photo> photos, int startIndex) {
        return new Intent(context, ImageGalleryActivity.class)
                .putExtra("vehicle", vehicle)
                .putExtra("photos", new ArrayList<>(photos))
                .putExtra("index", startIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleModel vehicle = getIntent().getParcelableExtra("vehicle");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PinchableImagePagerAdapter(vehicle, this));
        setContentView(pager);
        // The caller's list may be part of the listing's photos (the detail grid leaves out the
        // first), so the gallery opens on the listing's photo with the same URL.
        List<Photo> photos = (List<Photo>) getIntent().getSerializableExtra("photos");
        // A missing index opens the caller's first photo.
        String url = photos.get(getIntent().getIntExtra("index", 0)).getUrl();
        List<Photo> all = vehicle.getPhotos();
        // No match leaves the pager on page 0. The loop does not stop early, so with duplicate
        // URLs the last match wins.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getUrl().equals(url)) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    /** Saves the photo the view shows to the device's pictures and says whether it worked. */
    public void saveImage(ImageView imageView) {
        boolean saved = false;
        // Only a bitmap drawable can be compressed; anything else, such as a photo still loading,
        // reports failure.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            ContentValues values = new ContentValues();
            // The timestamp keeps successive saves from sharing a name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "listing-" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    // JPEG at quality 90. saved stays false unless compress reports success.
                    saved = ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (Exception e) {
                // No storage, or no permission to write it: said below.
            }
        }
        Toast.makeText(this, saved ? R.string.gallery_saved : R.string.gallery_save_failed, Toast.LENGTH_SHORT).show();
    }
}
