/*
 * Sends a checkout request for a customer and booking through DataManager and reports the result
 * to a CheckoutMVPView. checkout builds the JSON body, shows loading and subscribes. Each callback
 * hides loading before it calls onCheckout or showError. detach releases the view and disposes the
 * last request.
 */
package com.tordavik.carpool.presenters;

import com.google.gson.JsonObject;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.CheckoutMVPView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckoutPresenter extends BasePresenter<CheckoutMVPView> {
    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public CheckoutPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void checkout(Integer customerId, Integer bookingId) {
        // The body uses the keys customer_id and booking_id, so ids 7 and 12 give
        // {"customer_id":7,"booking_id":12}.
        final JsonObject checkout = new JsonObject();
        checkout.addProperty("customer_id", customerId);
        checkout.addProperty("booking_id", bookingId);

        if (getMVPView() != null)
            getMVPView().showLoading();

        disposable = dataManager.checkout(checkout)
                .subscribe(response -> {
                    if (getMVPView() != null) {
                        // Only SUCCESS leads to onCheckout, which receives no data; every other
                        // status shows a fixed message.
                        final ResponseType parse = ResponseType.parse(response.getStatus());
                        getMVPView().hideLoading();

                        if (parse == ResponseType.SUCCESS) {
                            getMVPView().onCheckout();
                        } else {
                            getMVPView().showError("Something unexpected happened!");
                        }
                    }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        // Transport or parsing errors arrive here and show the throwable's
                        // message, which Throwable allows to be null.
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
