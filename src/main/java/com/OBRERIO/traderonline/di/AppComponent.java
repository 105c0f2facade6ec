package com.OBRERIO.traderonline.di;

import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepoModule;

import javax.inject.Singleton;

import dagger.Component;

import io.realm.RealmConfiguration;

/**
 * Gives the app its one RealmConfiguration, from SavedListingsRepoModule.
 */
@Singleton
@Component(modules = SavedListingsRepoModule.class)
public interface AppComponent {

    /**
     * Exposes the module's RealmConfiguration to code outside the component.
     */
    RealmConfiguration realmConfiguration();
}
