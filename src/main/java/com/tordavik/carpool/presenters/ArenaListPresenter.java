/*
 * Requests the arena list for a city, country and customer and sends it to an ArenaListMVPview.
 * getArenaList subscribes with a success lambda and an error lambda and keeps the returned
 * Disposable, so detach can cancel the request after it clears the view.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.ArenaListMVPview;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Fetches the arenas of a city. This presenter never calls showLoading, only hideLoading.
 */
public class ArenaListPresenter extends BasePresenter<ArenaListMVPview>
{
    private DataManager dataManager;
    private Disposable subscribe;

    @Inject
    public ArenaListPresenter(DataManager dataManager)
    {
        this.dataManager = dataManager;
    }

    public void getArenaList(String city,String country,Integer customerId)
    {
        // Each call replaces the stored Disposable, so detach cancels only the most recent
        // request; earlier requests reach the view only while it is attached.
        subscribe = dataManager.getArenaList(city,country,customerId).subscribe(response->
        {
            // The status is parsed before the view check, but it is used only when a view is
            // attached.
            ResponseType responseType = ResponseType.parse(response.getStatus());
            if(getMVPView()!=null)
            {
                getMVPView().hideLoading();
                // Only SUCCESS delivers data; FAILURE and any other status both show the generic
                // message rather than the server's reason.
                if(responseType==ResponseType.SUCCESS)
                {
                    getMVPView().onListArrived(response.getData());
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
        if(subscribe!=null&&!subscribe.isDisposed())
            subscribe.dispose();
    }
}
