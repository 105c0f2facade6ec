package com.OBRERIO.traderonline.ui.saved.recents;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * The recents page loads its own sections, so its presenter has nothing to do.
 */
public class SavedRecentsPresenter extends MvpBasePresenter<SavedRecentsMvpView> {
}
