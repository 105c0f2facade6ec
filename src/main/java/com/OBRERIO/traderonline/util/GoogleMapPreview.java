package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Puts a map centred on the position into the frame, replacing whatever the frame held.
 */
public class GoogleMapPreview {

    public GoogleMapPreview(Context context, ViewGroup frame, LatLng position) {
        // The camera, zoom 14, is fixed when the view is created.
        MapView mapView = new MapView(context, new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(position, 14)));
        // Cleared first so repeated previews in the same frame do not stack maps.
        frame.removeAllViews();
        frame.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
