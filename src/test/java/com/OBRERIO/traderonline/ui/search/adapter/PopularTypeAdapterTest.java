package com.OBRERIO.traderonline.ui.search.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.components.browse_by_section.BrowseByViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PopularTypeAdapterTest {

    @Test
    public void tileShowsItsTypeTitleAndIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new PopularTypeAdapter(Arrays.asList(
                new BrowseByViewModel("Class A"), new BrowseByViewModel("Fish House"))));
        activity.setContentView(recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);

        RecyclerView.ViewHolder second = recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Fish House", ((TextView) second.itemView.findViewById(R.id.typeTitle)).getText().toString());
        ImageView icon = second.itemView.findViewById(R.id.typeIcon);
        assertEquals(R.drawable.type_fish_house, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
