/*
 * Dagger component that supplies objects from FragmentModule and SavedDealersRepoModule and
 * injects them into the saved screen's parent fragment and the saved dealers fragment.
 */
package com.OBRERIO.traderonline.ui.saved;

import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepoModule;
import com.OBRERIO.traderonline.di.FragmentModule;
import com.OBRERIO.traderonline.ui.saved.dealers.SavedDealersFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {FragmentModule.class, SavedDealersRepoModule.class})
public interface SavedParentComponent {

    void inject(SavedParentFragment fragment);

    void inject(SavedDealersFragment fragment);
}
