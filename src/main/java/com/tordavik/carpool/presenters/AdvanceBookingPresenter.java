/*
 * Submits an advance booking through DataManager and reports the outcome to an
 * AdvanceBookingMVPview. advanceBooking subscribes an inner observer, which stores the Disposable
 * and shows loading, then maps the response status to a callback or an error. A callInProgress
 * flag, shared by the public method, the observer and detach, lets only one booking run at a time.
 */
package com.tordavik.carpool.presenters;

import com.google.gson.JsonObject;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.AdvanceBookingMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AdvanceBookingPresenter extends BasePresenter<AdvanceBookingMVPview>
{
    private final DataManager m_dataManager;
    /**
     * True from submission until the response, the error or detach; while it is set, further
     * bookings are ignored, not queued.
     */
    private boolean callInProgress = false;
    private Disposable disposable;

    @Inject
    public AdvanceBookingPresenter(DataManager dataManager)
    {
        this.m_dataManager = dataManager;
    }

    @SuppressWarnings("unchecked")
    public void advanceBooking(Integer customerId, Integer arenaId, Long startDateTime, String pickupAddress,
                               String placeId, String carType)
    {
        // A second request while one is pending returns here with no feedback to the view.
        if (callInProgress)
        {
            return;
        }
        // This is set before subscribing: a Single that emits synchronously clears it in onSuccess
        // before subscribe returns.
        callInProgress = true;
        m_dataManager.advanceBooking(customerId,arenaId,startDateTime,pickupAddress,placeId,carType).subscribe(new AdvanceBookingDisposable());
    }

    @Override
    public void detach()
    {
        super.detach();
        // Disposing stops callbacks from reaching a view that is no longer attached. The cancelled
        // request never clears the flag, so it is cleared here for the next booking.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        callInProgress = false;
    }

    private class AdvanceBookingDisposable implements SingleObserver<Response<JsonObject>>
    {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            if (getMVPView() != null) {
                getMVPView().showLoading();
            }
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            // The flag is cleared before the view check, so a response that arrives after detach
            // still unblocks the next booking.
            callInProgress = false;
            if (getMVPView() != null) {
                // SUCCESS passes the status string to onAdvanceBooking, FAILURE shows the server's
                // reason, and any other status shows a generic message.
                ResponseType responseType = ResponseType.parse(response.getStatus());
                if (responseType == ResponseType.SUCCESS) {
                    getMVPView().onAdvanceBooking(response.getStatus());
                } else if (responseType == ResponseType.FAILURE) {
                    getMVPView().showError(response.getError().getReason());
                } else {
                    getMVPView().showError("Something went wrong!");
                }
                getMVPView().hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            callInProgress = false;
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(e.getMessage());
            }
        }
    }
}
