/*
 * Registers a device registration id for a customer through DataManager and reports to a plain
 * MVPview. A successful response is only logged. Errors and non-success statuses go to the view's
 * error display. The request's Disposable is kept, so detach can cancel it after clearing the
 * view.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.MVPview;
import com.tordavik.carpool.ui.common.Logger;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AttachDevicePresenter extends BasePresenter<MVPview>
{
    private final DataManager dataManager;
    private Disposable disposable;

    @Inject
    public AttachDevicePresenter(DataManager dataManager)
    {
        this.dataManager = dataManager;
    }

    public void attachDevice(Integer customerId,String deviceRegistrationId)
    {
        // Repeated calls overwrite the stored Disposable, so detach cancels only the latest
        // request.
        disposable = dataManager.attachDevice(customerId,deviceRegistrationId).subscribe(response->
        {
            if(getMVPView()!=null)
            {
                ResponseType responseType = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if(responseType==ResponseType.SUCCESS)
                {
                    // The view gets no success callback; hideLoading above is the only view call
                    // on this path.
                    Logger.info("attach response "+response.getData());
                }
                else
                {
                    getMVPView().showError("Something went wrong!");
                }
            }
        },error->
        {
            if(getMVPView()!=null)
            {
                getMVPView().hideLoading();
                // Errors from the call show the throwable's own message.
                getMVPView().showError(error.getMessage());
            }
        });
    }

    @Override
    public void detach()
    {
        super.detach();
        if(disposable!=null&&!disposable.isDisposed())
            disposable.dispose();
    }
}
