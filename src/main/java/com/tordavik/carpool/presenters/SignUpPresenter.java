/*
 * Presenter that sends a new user's details for sign-up and reports the result to a SignUpMVPView.
 * postUserDetails shows loading and subscribes to the sign-up request. On SUCCESS it passes the
 * response data to onSignUpSuccess. Any other status shows a fixed message, and a stream error
 * shows the throwable's message. Only the latest subscription is stored, and detach disposes it.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.mvpView.SignUpMVPView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SignUpPresenter extends BasePresenter<SignUpMVPView> {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public SignUpPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void postUserDetails(UserInfoRequest userInfoRequest) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        disposable = dataManager.signUpRequest(userInfoRequest)
                .subscribe(signUpResponse -> {
                    // The status is parsed before the view check, so it is parsed even when no
                    // view is attached.
                    ResponseType type = ResponseType.parse(signUpResponse.getStatus());
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        if (type == ResponseType.SUCCESS) {
                            getMVPView().onSignUpSuccess(signUpResponse.getData());
                        } else {
                            getMVPView().showError("Something unexpected happened!");
                        }
                    }
                }, throwable -> {
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        getMVPView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing stops a sign-up request that is still in flight from calling back into the
        // view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
