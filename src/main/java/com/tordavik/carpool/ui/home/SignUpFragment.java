/*
 * Presents a sign-up dialog that collects a first name and an upper-cased user id and hands them
 * to SignUpPresenter, which reports back through the SignUpMVPView callbacks. The presenter is
 * attached once the view exists and detached when the dialog is dismissed. A successful sign-up
 * stores the returned customer id in SessionHelper, notifies the optional listener and closes the
 * dialog. Skipping stores -1 instead and closes without notifying anyone.
 */
package com.tordavik.carpool.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.R;
import com.tordavik.carpool.databinding.FragmentSignupBinding;
import com.tordavik.carpool.models.SignUpResponse;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.mvpView.SignUpMVPView;
import com.tordavik.carpool.presenters.SignUpPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.utils.ClickHandler;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SignUpFragment extends Hilt_SignUpFragment implements SignUpMVPView {
    private FragmentSignupBinding binding;
    /**
     * Filled in by SignUpFragment_MembersInjector through a direct field assignment, so it must
     * not be made private.
     */
    @Inject SignUpPresenter signUpPresenter;

    /**
     * Optional; it stays null until setOnSignUpListener is called, and onSignUpSuccess checks for
     * that.
     */
    private onSignUpListener onSignUpListener;

    public SignUpFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Paired with the detach in onDismiss. The binding already exists at this point because
        // onCreateView runs first.
        signUpPresenter.attach(this);

        ClickHandler.onClick(binding.headerLayout.back, v -> dismissAllowingStateLoss());
        binding.headerLayout.titleTxt.setText(R.string.sign_up);

        ClickHandler.onClick(binding.signUpButton, v -> {
            try {
                // Fields are checked in order and only the first empty one is reported. The return
                // skips the request, so nothing is posted until both fields are filled.
                if(Strings.isEmpty(binding.firstName.getText().toString())){
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.disableNegation(true);
                    confirmDialog.setSecondTitle("Please enter your name");
                    confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
                    return;
                }

                if(Strings.isEmpty(binding.userId.getText().toString())){
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.disableNegation(true);
                    confirmDialog.setSecondTitle("Please enter you UserId");
                    confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
                    return;
                }

                // The user id text has already passed through the AllCaps filter set at the end of
                // this method, so it reaches the request upper-cased; for example, typed abc12 is
                // sent as ABC12.
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.setFirst_name(binding.firstName.getText().toString());
                userInfoRequest.setUnique_id(binding.userId.getText().toString());
                signUpPresenter.postUserDetails(userInfoRequest);
            }catch (Throwable t){
            }
        });

        ClickHandler.onClick(binding.skipButton, v -> {
            // Skipping does not call onSignUpListener, so the listener hears only about sign-ups
            // that succeeded.
            SessionHelper.setCustomerId(-1);
            dismissAllowingStateLoss();
        });


        binding.userId.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
    }

    @Override
    public void onSignUpSuccess(SignUpResponse signUpResponse) {
        try{
            // If the response has no customer id, intValue throws and the catch reports it.
            // Neither the listener nor the dismiss runs then, so the dialog stays open.
            SessionHelper.setCustomerId(signUpResponse.getCustomer_id().intValue());
            if(onSignUpListener != null){
                onSignUpListener.onSignUp();
            }
            dismissAllowingStateLoss();
        }catch (Throwable t){
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    @Override
    public void showLoading() {
        Loading.show(getContext());
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    @Override
    public void showError(String error) {
        try{
            // An empty message is replaced by a generic one, so the dialog never shows a blank
            // line.
            String title = Strings.isEmpty(error) ? "Oh no! something went wrong." : error;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.disableNegation(true);
            confirmDialog.setSecondTitle(title);
            confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
        }catch (Throwable ignored){
        }
    }


    public void setOnSignUpListener(SignUpFragment.onSignUpListener listener){
        this.onSignUpListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back, skip and success all close through dismissAllowingStateLoss, so each of them
        // reaches this detach.
        signUpPresenter.detach();

    }

    public interface onSignUpListener{
        void onSignUp();
    }
}
