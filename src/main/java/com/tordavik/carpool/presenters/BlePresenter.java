/*
 * Holds a DataManager and an inner observer that turns a beacon slot info response into calls on
 * an OnArrivalMVPview. Its detach is the inherited one, which only clears the view.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.BeaconSlotInfoModel;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.OnArrivalMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BlePresenter extends BasePresenter<OnArrivalMVPview>
{
    private DataManager dataManager;

    @Inject
    public BlePresenter(DataManager dataManager)
    {
        this.dataManager = dataManager;
    }

    public void getBeaconInfo(String beaconId)
    {
    }

    private class BeaconInfoObserver implements SingleObserver<Response<BeaconSlotInfoModel>>
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        @Override
        public void onSuccess(Response<BeaconSlotInfoModel> response)
        {
            // SUCCESS passes the slot data on, FAILURE shows the server's reason, and any other
            // status shows a generic message. These callbacks need an attached view because they
            // call getMVPView directly, and they never touch the loading indicator.
            ResponseType responseType = ResponseType.parse(response.getStatus());
            if(responseType==ResponseType.SUCCESS)
            {
                getMVPView().onBeaconDataArrive(response.getData());
            }
            else if(responseType==ResponseType.FAILURE)
            {
                getMVPView().showError(response.getError().getReason());
            }
            else
            {
                getMVPView().showError("Something went wrong!");
            }
        }

        @Override
        public void onError(Throwable e)
        {
            // Errors show a fixed unreachable-server message, not the throwable's text.
            getMVPView().showError("Tordavik Server Unreachable!");
        }
    }
}
