package com.OBRERIO.traderonline.di;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Gives a component the fragment it was built for.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment given to the constructor, held for as long as the module lives.
     */
    @Provides
    Fragment provideFragment() {
        return fragment;
    }
}
