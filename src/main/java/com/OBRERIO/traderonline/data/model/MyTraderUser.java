/*
 * Keeps the user's name, email and signed-in flag in a private preferences file, and runs the
 * account calls tied to the user. Each getCurrentUser builds a new wrapper over the same file, so
 * all instances see the same values. Saving or removing a favorite first changes the local Realm
 * store through SavedListingsRepo and only then calls the backend. refreshLogin trades the stored
 * user token for a new access token. All network work runs on the io scheduler, and failures are
 * only logged.
 */
package com.OBRERIO.traderonline.data.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.nebulous.AccessTokenPref;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.util.DWSLog;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's user: name, email and whether signed in, kept in preferences. Saving a listing stores
 * it locally and tells the backend, whose save count then moves.
 */
public class MyTraderUser {

    private static final String USER_NAME = "userName";
    private static final String EMAIL = "email";
    private static final String LOGGED_IN = "loggedIn";

    private final SharedPreferences prefs;

    private MyTraderUser(Context context) {
        prefs = context.getSharedPreferences("MyTraderUser", Context.MODE_PRIVATE);
    }

    public static MyTraderUser getCurrentUser() {
        // Needs TraderApp.onCreate to have run; before that, getInstance is null.
        return new MyTraderUser(TraderApp.getInstance());
    }

    /** Asks the backend for a new access token with the stored user token, and stores it. */
    public static void refreshLogin(Context context) {
        AccessTokenPref accessTokenPref = new AccessTokenPref(context);
        // The new token is stored in doOnSuccess, so it is in place for the next account call. If
        // the request fails, the old access token stays.
        subscribe(TraderApp.get(context).getNebulousApiService().getAccessToken(accessTokenPref.getUserTokenPref().get())
                .doOnSuccess(token -> accessTokenPref.set(token.getAccessToken())));
    }

    public String getUserName() {
        // Returns null when no user was ever stored.
        return prefs.getString(USER_NAME, null);
    }

    public String getEmail() {
        return prefs.getString(EMAIL, null);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(LOGGED_IN, false);
    }

    /** Signs this user in under the given name and email. */
    public void setUser(String userName, String email) {
        // All three keys go in one apply, so they change together.
        prefs.edit().putString(USER_NAME, userName).putString(EMAIL, email).putBoolean(LOGGED_IN, true).apply();
    }

    public void setLogin(boolean loggedIn) {
        // Changes only the flag; name and email stay, so a signed-out user keeps them.
        prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public void saveToFavorites(Context context, VehicleModel vehicle) {
        NebulousApiService service = TraderApp.get(context).getNebulousApiService();
        // flatMap waits for the local save. If that fails, the backend is never told and the error
        // is only logged; if the backend call fails, the local save stays.
        subscribe(repo(context).save(vehicle).flatMap(saved -> service.saveListing(vehicle.getId())));
    }

    public void removeFromFavorites(Context context, VehicleModel vehicle) {
        NebulousApiService service = TraderApp.get(context).getNebulousApiService();
        // Same order as saving: the local delete first, then the backend call, only on success.
        subscribe(repo(context).delete(vehicle.getId()).flatMap(deleted -> service.unsaveListing(vehicle.getId())));
    }

    private static SavedListingsRepo repo(Context context) {
        // A fresh repository on each call, over the app's shared Realm configuration.
        return new SavedListingsRepo(new LocalSavedListingsDataSource(TraderApp.get(context).getRealmConfiguration()));
    }

    private static void subscribe(Single<?> call) {
        call.subscribeOn(Schedulers.io()).subscribe(result -> {
        }, error -> DWSLog.v("MyTraderUser", "Request failed: " + error));
    }
}
