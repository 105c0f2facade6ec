package com.OBRERIO.traderonline.ui.vehicledetail;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VdpSpecsGridAdapterTest {

    @Test
    public void shortViewShowsSixOfAllNonEmptySpecs() {
        ElasticVehicleModel m = new ElasticVehicleModel();
        m.year = 2019;
        m.make = "Maker";
        m.model = "Tour";
        m.className = "Class A";
        m.stockNumber = "";
        m.city = "Ames";
        m.state = "OH";
        m.extraFields.put("Length", "32 ft");
        m.extraFields.put("Sleeps", "6");
        RemoteVehicleModel vehicle = new RemoteVehicleModel(m);

        VdpSpecsGridAdapter shortGrid = new VdpSpecsGridAdapter(RuntimeEnvironment.getApplication(), vehicle, "short");
        assertEquals(7, shortGrid.getTotalCount());
        assertEquals(6, shortGrid.getItemCount());
        assertEquals(7, new VdpSpecsGridAdapter(RuntimeEnvironment.getApplication(), vehicle, "full").getItemCount());

        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        new VehicleSpecsAdapter(layout, vehicle, "full", 12.4);
        assertEquals(8, layout.getChildCount());
    }
}
