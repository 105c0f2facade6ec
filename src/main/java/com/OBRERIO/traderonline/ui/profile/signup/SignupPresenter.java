/*
 * Presenter bound to SignupMvpView that adds nothing to the Mosby base presenter.
 */
package com.OBRERIO.traderonline.ui.profile.signup;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class SignupPresenter extends MvpBasePresenter<SignupMvpView> {
}
