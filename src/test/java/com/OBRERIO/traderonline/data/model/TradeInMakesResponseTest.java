/*
 * Tests how TradeInMakesResponse, parsed by Gson from an object keyed by type id, answers per-type
 * lookups. The makes under key "0" are joined to every type's own makes, and the result is sorted
 * by name. Types absent from the reply, or null, give an empty list.
 */
package com.OBRERIO.traderonline.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.OBRERIO.traderonline.data.model.refine.Make;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradeInMakesResponseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The fixture holds two makes under "0" and one under each of two type keys.
     */
    private final TradeInMakesResponse response = new Gson().fromJson(
            "{\"0\":[{\"name\":\"Northway\"},{\"name\":\"Alpine\"}],"
                    + "\"198067\":[{\"name\":\"Crestline\"}],\"2440298492\":[{\"name\":\"Icefield\"}]}",
            TradeInMakesResponse.class);

    private static List<String> names(List<Make> makes) {
        List<String> names = new ArrayList<>();
        for (Make make : makes) {
            names.add(make.getName());
        }
        return names;
    }

    @Test
    public void typeMakesAreMergedWithSharedOnesAndSorted() {
        // Worked case: type 198067 has Crestline, joined with Northway and Alpine from "0", which
        // sorts to Alpine, Crestline, Northway.
        assertEquals("[Alpine, Crestline, Northway]", names(response.getByType(context, "198067")).toString());
        assertEquals("[Alpine, Icefield, Northway]", names(response.getByType(context, "2440298492")).toString());
    }

    @Test
    public void unknownOrNullTypeGivesNoMakes() {
        // A type missing from the reply gets nothing at all, not even the makes under "0", and a
        // null type is treated the same way.
        assertTrue(response.getByType(context, "12345").isEmpty());
        assertTrue(response.getByType(context, null).isEmpty());
    }

    @Test
    public void replyWithoutSharedMakesGivesTheTypesOwn() {
        // With no "0" key the type's own makes come back alone, and getClassBMakes is empty, not
        // null.
        TradeInMakesResponse typeOnly = new Gson().fromJson("{\"198067\":[{\"name\":\"Crestline\"}]}", TradeInMakesResponse.class);
        assertEquals("[Crestline]", names(typeOnly.getByType(context, "198067")).toString());
        assertTrue(typeOnly.getClassBMakes().isEmpty());
    }
}
