/*
 * The signup entry screen, an MVP fragment whose SignupPresenter is created by Mosby. Its three
 * buttons each replace the shared fragment container with the email signup, sign-in or
 * forgot-password screen. Each swap is pushed onto the back stack so Back returns to this screen,
 * and each uses commitAllowingStateLoss so it proceeds even after state is saved.
 */
package com.OBRERIO.traderonline.ui.profile.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.databinding.FragmentSignupBinding;
import com.OBRERIO.traderonline.ui.profile.signin.ForgotPasswordFragment;
import com.OBRERIO.traderonline.ui.profile.signin.SigninFragment;
import com.OBRERIO.traderonline.ui.profile.signup.email.EmailSignupFragment;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

public class SignupFragment extends MvpFragment<SignupMvpView, SignupPresenter> implements SignupMvpView {

    private FragmentSignupBinding binding;

    @NonNull
    @Override
    public SignupPresenter createPresenter() {
        // Mosby's MvpFragment calls this to get the presenter it attaches to this view.
        return new SignupPresenter();
    }

    /**
     * The factory takes no arguments and returns a bare instance.
     */
    public static SignupFragment newInstance() {
        return new SignupFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionSignupWithEmail.setOnClickListener(v -> onSignupWithEmail());
        binding.actionSignin.setOnClickListener(v -> onSigninCLicked());
        binding.actionForgotPassword.setOnClickListener(v -> onForgotPasswordCLicked());
    }

    public void onSignupWithEmail() {
        // The back stack entry is named EmailSignupFragment.TAG, so popping by that name returns
        // to this screen.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, EmailSignupFragment.newInstance())
                .addToBackStack(EmailSignupFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void onSigninCLicked() {
        SigninFragment fragment = SigninFragment.newInstance();
        // The entry is named SigninFragment.TAG.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(SigninFragment.TAG).commitAllowingStateLoss();
    }

    public void onForgotPasswordCLicked() {
        // This also uses SigninFragment.TAG as the entry name, so popping the back stack by that
        // name can match this transaction as well as the sign-in one.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, ForgotPasswordFragment.newInstance())
                .addToBackStack(SigninFragment.TAG)
                .commitAllowingStateLoss();
    }
}
