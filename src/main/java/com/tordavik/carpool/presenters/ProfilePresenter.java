/*
 * Presenter that loads and updates a customer's profile for a ProfileDetailsMVPView.
 * getProfileDetails shows loading, subscribes, and on SUCCESS hands the data to onProfileDetails.
 * updateProfile sends a UserInfoRequest and reports onProfileUpdate on success or
 * onProfileUpdateFailure on any failure. Both add their subscriptions to one CompositeDisposable,
 * which detach disposes. Each callback checks that a view is still attached before calling it.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.mvpView.ProfileDetailsMVPView;
import com.tordavik.carpool.ui.common.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<ProfileDetailsMVPView> {

    private DataManager dataManager;
    private CompositeDisposable compositeDisposable;

    @Inject
    public ProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        compositeDisposable = new CompositeDisposable();
    }

    public void getProfileDetails(Integer customerId) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        // Any non-success status shows a fixed message rather than a reason from the server.
        Disposable disposable = dataManager.getProfileDetails(customerId).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onProfileDetails(response.getData());
                } else {
                    getMVPView().showError("Something unexpected happened!");
                }
            }
        }, error -> {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(error.getMessage());
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Shows no loading itself, yet hides loading on every outcome, so any indicator the view has
     * up is cleared either way.
     */
    public void updateProfile(UserInfoRequest userInfoRequest) {
        Disposable disposable = dataManager.updateProfile(userInfoRequest).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    // The success data is written out through Logger.error before the view is
                    // notified, and onProfileUpdate receives no data.
                    Logger.error(ProfilePresenter.class, response.getData());
                    getMVPView().onProfileUpdate();
                } else {
                    getMVPView().showError("Something unexpected happened!");
                    // A non-success status calls onProfileUpdateFailure as well as showError, so
                    // the view gets the same failure signal as on a stream error.
                    getMVPView().onProfileUpdateFailure();
                }
            }
        }, error -> {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(error.getMessage());
                getMVPView().onProfileUpdateFailure();
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void detach() {
        super.detach();
        // The composite is set in the constructor, so the null check only matters if the field is
        // cleared. The isDisposed check makes a repeated detach do nothing.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
