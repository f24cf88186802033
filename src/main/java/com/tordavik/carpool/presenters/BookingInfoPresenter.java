/*
 * Fetches booking info for an arena and customer through DataManager and reports the result to an
 * attached DashboardInfoMVPView. getBookingInfo shows loading and subscribes. Each callback runs
 * only while a view is attached: it hides loading, then either hands over the data or shows an
 * error. detach releases the view and disposes the pending request.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.DashboardInfoMVPView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BookingInfoPresenter extends BasePresenter<DashboardInfoMVPView> {
    private DataManager dataManager;
    /**
     * Holds only the most recent request, which detach disposes.
     */
    private Disposable subscribe;

    @Inject
    public BookingInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getBookingInfo(Integer arenaId, Integer customerId) {
        if (getMVPView() != null)
            getMVPView().showLoading();

        subscribe = dataManager.getBookingInfo(arenaId, customerId)
                .subscribe(response -> {
                    if (getMVPView() != null) {
                        // The status is mapped with ResponseType.parse, and any value other than
                        // SUCCESS shows the fixed message, not detail from the server.
                        ResponseType parse = ResponseType.parse(response.getStatus());
                        getMVPView().hideLoading();
                        if (parse == ResponseType.SUCCESS) {
                            getMVPView().onBookingInfo(response.getData());
                        } else
                            getMVPView().showError("Something went wrong!");
                    }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        getMVPView().showError(e.getMessage());
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        if (subscribe != null && !subscribe.isDisposed()) subscribe.dispose();
    }
}
