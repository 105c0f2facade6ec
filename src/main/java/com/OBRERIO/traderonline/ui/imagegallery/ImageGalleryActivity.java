package com.OBRERIO.traderonline.ui.imagegallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.data.model.Photo;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen photo gallery. Placeholder: only its launch intent; the screen itself is filled
 * by the issue for the screens the detail page opens.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    public static final String EXTRA_VEHICLE = "vehicle";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_INDEX = "index";

    public static Intent getLaunchIntent(Context context, VehicleModel vehicle, List<Photo> photos, int startIndex) {
        return new Intent(context, ImageGalleryActivity.class)
                .putExtra(EXTRA_VEHICLE, vehicle)
                .putExtra(EXTRA_PHOTOS, new ArrayList<>(photos))
                .putExtra(EXTRA_INDEX, startIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
