/*
 * Supplies a Realm configuration and, from it, a saved-dealers data source that @Singleton makes
 * one per component.
 */
package com.OBRERIO.traderonline.data.saveddealers;

import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.util.Migration;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Module
public class SavedDealersRepoModule {

    @Provides
    RealmConfiguration provideRealmConfiguration() {
        // No file name is set, so Realm's default file is opened; Migration runs when that file
        // has an older schema version than DATABASE_VERSION.
        return new RealmConfiguration.Builder()
                .schemaVersion(Migration.DATABASE_VERSION)
                .migration(new Migration())
                .build();
    }

    @Singleton
    @Provides
    SavedDealersDataSource provideSavedDealersDataSource(RealmConfiguration realmConfiguration) {
        return new LocalSavedDealersDataSource(realmConfiguration);
    }
}
