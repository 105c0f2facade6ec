/*
 * Builds flat string maps that describe a page view or user event and posts them to the account
 * backend's track endpoint, or posts a bare view count for one ad. Page views, events and generic
 * tracks start from vars, which copies the caller's map and stamps kind, channel and page over it;
 * each method then adds its own keys. send drops null values, and subscribe fires the call on the
 * io scheduler. Callers get nothing back and are never told whether tracking worked; failures are
 * only logged.
 */
package com.OBRERIO.traderonline.data.analytics;

import android.content.Context;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.util.DWSLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Page views and events, posted to the backend's tracking endpoint off the calling thread.
 */
public class DWSTracker {

    public static void trackPageView(Context context, String channel, String pageName, Map<String, String> customVars) {
        Map<String, String> vars = vars(customVars, "page", channel, pageName);
        send(context, vars);
    }

    public static void vehicleDetailEvent(Context context, VehicleModel vehicle, String event, boolean isLink,
                                          String linkName, Map<String, String> customVars) {
        // Vehicle keys are added after vars, so an adId or price passed in customVars is
        // overwritten by the vehicle's own values.
        Map<String, String> vars = vars(customVars, "event", "find", "detail");
        vars.putAll(vehicleDetailData(context, vehicle));
        event(context, vars, event, isLink, linkName);
    }

    public static void galleryEvent(Context context, RemoteDealerModel dealer, String event, boolean isLink,
                                    String linkName, Map<String, String> customVars) {
        Map<String, String> vars = vars(customVars, "event", "find", "dealer");
        // dealerId is put after vars, so it wins over any dealerId in customVars; dealer must not
        // be null.
        vars.put("dealerId", String.valueOf(dealer.getId()));
        event(context, vars, event, isLink, linkName);
    }

    /**
     * Numbers become text through String.valueOf, so a price of 12500.0 is sent as "12500.0" and a
     * year of 2019 as "2019". make, model and classId may be null, and send then drops them.
     */
    public static Map<String, String> vehicleDetailData(Context context, VehicleModel vehicle) {
        Map<String, String> vars = new HashMap<>();
        vars.put("adId", String.valueOf(vehicle.getId()));
        vars.put("dealerId", String.valueOf(vehicle.getDealerId()));
        vars.put("year", String.valueOf(vehicle.getYear()));
        vars.put("make", vehicle.getMake());
        vars.put("model", vehicle.getModel());
        vars.put("classId", vehicle.getClassId());
        vars.put("price", String.valueOf(vehicle.getPrice()));
        return vars;
    }

    /** One view of the ad; the backend counts it in the ad's popularity stats. */
    public static void trackVdpView(Context context, String adId) {
        // Goes to the separate trackView call rather than the generic track map, so none of the
        // standard keys are sent.
        subscribe(TraderApp.get(context).getNebulousApiService().trackView(adId));
    }

    public static void trackGenericDataTrack(Context context, String channel, String page, String customId) {
        // With null customVars the map holds only kind, channel, page and customId.
        Map<String, String> vars = vars(null, "generic", channel, page);
        vars.put("customId", customId);
        send(context, vars);
    }

    private static Map<String, String> vars(Map<String, String> customVars, String kind, String channel, String page) {
        // Copies the caller's map, so the puts below never change it; the three fixed keys replace
        // any of the same name.
        Map<String, String> vars = customVars == null ? new HashMap<>() : new HashMap<>(customVars);
        vars.put("kind", kind);
        vars.put("channel", channel);
        vars.put("page", page);
        return vars;
    }

    private static void event(Context context, Map<String, String> vars, String event, boolean isLink, String linkName) {
        // isLink is sent as "true" or "false"; a null event or linkName is dropped in send.
        vars.put("event", event);
        vars.put("link", String.valueOf(isLink));
        vars.put("linkName", linkName);
        send(context, vars);
    }

    private static void send(Context context, Map<String, String> vars) {
        // A form field cannot be null.
        vars.values().removeAll(Collections.singleton(null));
        // The removal above works through the live values view, so it deletes the whole entry for
        // each null value: {make=null, year="2019"} is posted as {year="2019"}.
        subscribe(TraderApp.get(context).getNebulousApiService().track(vars));
    }

    private static void subscribe(Single<?> call) {
        // The empty success handler ignores the reply. An error is logged rather than thrown, so a
        // failed post never reaches the caller.
        call.subscribeOn(Schedulers.io()).subscribe(reply -> {
        }, error -> DWSLog.v("DWSTracker", "Tracking failed: " + error));
    }
}
