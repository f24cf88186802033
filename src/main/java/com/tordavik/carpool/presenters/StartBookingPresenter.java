/*
 * Sends a start-booking request built from a customer id, a booking id and a Bluetooth id through
 * DataManager, and reports the outcome to the attached view. On success it hides loading and calls
 * onMarkTokenTransfer; on any other status or on an error it hides loading and shows an error. The
 * Disposable field holds the subscription so that detach can cancel a request still in flight.
 */
package com.tordavik.carpool.presenters;

import com.google.gson.JsonObject;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.MarkTokenTransferMVPview;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StartBookingPresenter extends BasePresenter<MarkTokenTransferMVPview> {
    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public StartBookingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void startBooking(String customerId,Integer bookingId,String bluetoothId){
        // The request body has three keys: customer_id, booking_id and bluetooth_id.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customer_id",customerId);
        jsonObject.addProperty("booking_id",bookingId);
        jsonObject.addProperty("bluetooth_id",bluetoothId);
        disposable = dataManager.startBooking(jsonObject).subscribe(response -> {
            // The view can be gone by the time the response arrives; in that case the result is
            // dropped without notice.
            if (getMVPView() != null){
                // Only a status that ResponseType.parse maps to SUCCESS counts as success. Any
                // other status shows the fixed "Something went wrong!" text rather than a server
                // message.
                ResponseType responseType = ResponseType.parse(response.getStatus());
                if (responseType == ResponseType.SUCCESS){
                    getMVPView().hideLoading();
                    getMVPView().onMarkTokenTransfer();

                }else {
                    getMVPView().hideLoading();
                    getMVPView().showError("Something went wrong!");
                }
            }
        },throwable -> {
            if (getMVPView()!=null){
                getMVPView().hideLoading();
                // Network and parse failures show the throwable's own message.
                getMVPView().showError(throwable.getMessage());
            }
        });

    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
