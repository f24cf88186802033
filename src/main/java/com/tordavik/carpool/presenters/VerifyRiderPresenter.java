/*
 * Sends a VerifyPoolRequestModel through DataManager and tells the attached view whether the rider
 * was verified. Loading is hidden first, then onRiderVerify receives the response status on
 * success, or showError receives a fixed text or the throwable's message. Only one request is kept
 * live at a time, in the Disposable field that both verifyRider and detach cancel.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.models.VerifyPoolRequestModel;
import com.tordavik.carpool.mvpView.VerifyRiderMVPview;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VerifyRiderPresenter extends BasePresenter<VerifyRiderMVPview> {
    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public VerifyRiderPresenter(DataManager dataManager){
        this.dataManager =dataManager;
    }

    public void verifyRider(VerifyPoolRequestModel verifyPoolRequestModel){
        // A request still pending is cancelled, so detach cancels every one that could answer.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = dataManager.verifyPool(verifyPoolRequestModel).subscribe(response -> {
            ResponseType responseType = ResponseType.parse(response.getStatus());
            // hideLoading runs before the branch, so loading ends whatever the status turns out to
            // be.
            getMVPView().hideLoading();
            if (responseType == ResponseType.SUCCESS){
                // The view receives the raw status string, which on this path is always one that
                // ResponseType.parse mapped to SUCCESS.
                getMVPView().onRiderVerify(response.getStatus());
            }
            else {
                getMVPView().showError("Something went wrong!");
            }

        },throwable ->{
            getMVPView().hideLoading();
            // Network and parse failures surface the throwable's own message instead of the fixed
            // text.
            getMVPView().showError(throwable.getMessage());
        } );

    }

    @Override
    public void detach() {
        super.detach();
        // verifyRider keeps only the latest request pending, and this cancels it.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
