/*
 * Marker view type for the signup presenter; it declares no methods of its own.
 */
package com.OBRERIO.traderonline.ui.profile.signup;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SignupMvpView extends MvpView {
}
