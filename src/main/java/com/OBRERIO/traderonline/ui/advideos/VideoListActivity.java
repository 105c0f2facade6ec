/*
 * Shows one row per video of the vehicle passed in the vehicle extra, which must be present, with
 * ad videos listed first. A tap opens that row's link through IntentHelper.
 */
package com.OBRERIO.traderonline.ui.advideos;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The listing's ad videos, then its dealer's videos; a tap hands the video's link to a player.
 */
public class VideoListActivity extends AppCompatActivity {

    /**
     * labels and urls are parallel: entry i of each describes the same video, so a tapped row's
     * position indexes urls directly.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleModel vehicle = getIntent().getParcelableExtra("vehicle");
        add(vehicle.getAdVideos(), R.string.video_ad);
        add(vehicle.getDealerVideos(), R.string.video_dealer);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(IntentHelper.createWebsiteIntent(urls.get(position))));
        setContentView(list);
    }

    /**
     * Appends each video with a 1-based number in its label; with two ad videos and one dealer
     * video, rows 0, 1 and 2 get numbers 1, 2 and 1. A null list adds nothing.
     */
    private void add(List<String> videos, int label) {
        if (videos != null) {
            for (int i = 0; i < videos.size(); i++) {
                urls.add(videos.get(i));
                labels.add(getString(label, i + 1));
            }
        }
    }
}
