/*
 * Fetches the office list for a customer through DataManager and passes it to an
 * OfficeMarkerMVPview. The callbacks run only while a view is attached: they hide loading, then
 * call onOfficeList on SUCCESS or show a generic error otherwise. detach releases the view and
 * disposes the last request.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.OfficeMarkerMVPview;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OfficeMarkerPresenter extends BasePresenter<OfficeMarkerMVPview> {
    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public OfficeMarkerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getOfficeList(Integer customerId) {
        // Reassigned on each call, so detach disposes only the latest request.
        disposable = dataManager.getOfficeList(customerId)
                .subscribe(response -> {
                    if (getMVPView() != null) {
                        final ResponseType parse = ResponseType.parse(response.getStatus());
                        getMVPView().hideLoading();

                        if (parse == ResponseType.SUCCESS) {
                            getMVPView().onOfficeList(response.getData());
                        } else {
                            getMVPView().showError("Something went wrong!");
                        }
                    }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        // Network or parsing failures show the throwable's own message.
                        getMVPView().showError(e.getMessage());
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
