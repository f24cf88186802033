/*
 * Fetches the available slots of one arena and passes the raw JSON data to an AvailabilityMVPview.
 * getAvailability subscribes an inner SingleObserver, which records the Disposable and shows
 * loading before the response arrives. On success it delivers the data or an error, then hides
 * loading. detach clears the view and disposes the request, so a pending response is dropped.
 */
package com.tordavik.carpool.presenters;

import com.google.gson.JsonObject;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.AvailabilityMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AvailabilityPresenter extends BasePresenter<AvailabilityMVPview>
{
    private final DataManager m_dataManager;
    /**
     * This is written in onSubscribe because subscribing with an observer returns nothing; detach
     * reads it to cancel the request.
     */
    private Disposable disposable;

    @Inject
    public AvailabilityPresenter(DataManager dataManager)
    {
        this.m_dataManager = dataManager;
    }

    @SuppressWarnings("unchecked")
    public void getAvailability(Integer arenaId)
    {
        m_dataManager.getArenaAvailableSlots(arenaId).subscribe(new AvailabilityDisposable());
    }

    @Override
    public void detach()
    {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private class AvailabilityDisposable implements SingleObserver<Response<JsonObject>>
    {
        @Override
        public void onSubscribe(Disposable d)
        {
            // The Disposable is stored before loading is shown, so a detach that comes while the
            // request is pending can still cancel it.
            disposable = d;
            if (getMVPView() != null)
            {
                getMVPView().showLoading();
            }
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            if (getMVPView() != null) {
                // SUCCESS delivers getData, FAILURE shows the reason from getError, and any other
                // status gets the generic message; hideLoading follows each branch.
                ResponseType responseType = ResponseType.parse(response.getStatus());
                if (responseType == ResponseType.SUCCESS) {
                    getMVPView().onAvailabilityLoaded(response.getData());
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
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                // Errors show a fixed unreachable-server message, not the throwable's text.
                getMVPView().showError("Tordavik Server Unreachable!");
            }
        }
    }
}
