/*
 * Shows and edits the signed-in customer's profile name in a dialog. Once the view exists it asks
 * ProfilePresenter for details by the session's customer id, and onProfileDetails stores them and
 * fills the name and user-id fields. Pressing back sends the edited name with the stored unique
 * and customer ids as an update, but only after details have arrived, then closes at once without
 * waiting for the result. A "User deactivated" error clears the session's customer id and shows a
 * one-button dialog whose accept closes this one.
 */
package com.tordavik.carpool.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.databinding.DialogFragmentProfileBinding;
import com.tordavik.carpool.models.ProfileDetails;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.mvpView.ProfileDetailsMVPView;
import com.tordavik.carpool.presenters.ProfilePresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Strings;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ProfileDialogFragment extends Hilt_ProfileDialogFragment implements ProfileDetailsMVPView {
    private DialogFragmentProfileBinding binding;
    @Inject
    ProfilePresenter profilePresenter;
    /**
     * Null until onProfileDetails runs; the back handler checks it so no update is sent without
     * the ids loaded from the server.
     */
    private ProfileDetails profileDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profilePresenter.attach(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerLayout.titleTxt.setText("Profile");
        // Issued after binding exists, since onProfileDetails writes its result straight into
        // binding's views.
        profilePresenter.getProfileDetails(SessionHelper.getCustomerId());
        binding.headerLayout.back.setOnClickListener(v -> {
            if (profileDetails != null) {
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.setFirst_name(binding.name.getText().toString());
                userInfoRequest.setUnique_id(profileDetails.getUnique_id());
                userInfoRequest.setCustomer_id(profileDetails.getCustomer_id());
                // Only first_name comes from the editable field and the ids come from the loaded
                // details, so once details are loaded every close sends an update, even when the
                // name is unchanged.
                profilePresenter.updateProfile(userInfoRequest);
            }
            // Dismisses right after the request is sent, so onProfileUpdate and
            // onProfileUpdateFailure have no view work left to do and stay empty.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onProfileUpdate() {

    }

    @Override
    public void onProfileUpdateFailure() {

    }

    @Override
    public void showLoading() {
        Loading.show(getContext());

    }

    @Override
    public void onProfileDetails(ProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
        binding.name.setText(profileDetails.getFirst_name());
        binding.userId.setText(profileDetails.getUnique_id());

    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    @Override
    public void showError(String errorMessage) {
        // Any throwable while building or showing the dialog is recorded in Crashlytics instead of
        // propagating. Messages other than "User deactivated" show nothing here.
        try {
            if (Strings.areEqual(errorMessage, "User deactivated")) {
                SessionHelper.setCustomerId(-1);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.disableNegation(true);
                confirmDialog.setSecondTitle("");
                confirmDialog.setTitle(errorMessage);
                // Only accepting closes the profile dialog; the negative button is disabled, so
                // decline has nothing to handle.
                confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                    @Override
                    public void onConfirmationAccept() {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onConfirmationDecline() {

                    }
                });
                confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
