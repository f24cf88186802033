/*
 * Loads app information and hands it to an AppInfoMVPview. getAppInfoData subscribes an inner
 * observer that keeps the request's Disposable and shows loading. On success the observer delivers
 * the data or an error message, then hides loading. detach clears the view and cancels a pending
 * request. Repeated calls are not guarded: each one starts its own request, and only the latest
 * Disposable is kept.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.AppInfoModel;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.AppInfoMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AppInfoPresenter extends BasePresenter<AppInfoMVPview>
{
    private DataManager m_dataManager;
    private Disposable disposable;

    @Inject
    public AppInfoPresenter(DataManager dataManager)
    {
        this.m_dataManager = dataManager;
    }

    public void getAppInfoData()
    {
        // The literal "android" is passed to DataManager as the platform argument.
        m_dataManager.getAppInfo("android").subscribe(new AppInfoDisposable());
    }

    @Override
    public void detach()
    {
        super.detach();
        // Disposing here stops the cancelled request from calling back; the null check covers a
        // detach that comes before any request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private class AppInfoDisposable implements SingleObserver<Response<AppInfoModel>>
    {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            if (getMVPView() != null) {
                getMVPView().showLoading();
            }
        }

        @Override
        public void onSuccess(Response<AppInfoModel> response) {
            if (getMVPView() != null) {
                ResponseType responseType = ResponseType.parse(response.getStatus());
                if (responseType == ResponseType.SUCCESS) {
                    getMVPView().onAppInfoLoaded(response.getData());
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
                // Any transport error shows the same fixed unreachable-server message, not the
                // throwable's text.
                getMVPView().showError("Tordavik Server Unreachable!");
            }
        }
    }
}
