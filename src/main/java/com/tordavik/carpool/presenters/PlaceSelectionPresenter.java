/*
 * Presenter that loads country and then city filter lists for a PlaceSelectionMVPView. Every
 * request it starts is added to one CompositeDisposable, so several lookups can run at once and
 * detach cancels all of them together. Each response is parsed through ResponseType. A success
 * passes the list to onCountryList or onCityList, and any other status shows a fixed message.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.PlaceSelectionMVPView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PlaceSelectionPresenter extends BasePresenter<PlaceSelectionMVPView> {

    private DataManager dataManager;
    private CompositeDisposable disposables;

    @Inject
    public PlaceSelectionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // The composite is created only once. After detach disposes it, RxJava disposes any later
        // added subscription right away, so requests made after detach never deliver.
        disposables = new CompositeDisposable();
    }

    /**
     * Loads the country list; customerId goes to the data layer unchanged.
     */
    public void getCountryFilters(Integer customerId) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        Disposable disposable = dataManager.getCountryFilters(customerId).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onCountryList(response.getData());
                } else {
                    getMVPView().showError("Something unexpected happened!");
                }
            }
        }, e -> {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(e.getMessage());
            }
        });
        // Adding the subscription lets detach cancel this request even while a city request is
        // also in flight.
        disposables.add(disposable);
    }

    /**
     * Calls the view with no null checks, so a view must be attached both when this runs and when
     * the response or error arrives.
     */
    public void getCityFilters(String country, Integer customerId) {
        getMVPView().showLoading();
        Disposable disposable = dataManager.getCityFilters(country, customerId).subscribe(response -> {
            ResponseType type = ResponseType.parse(response.getStatus());
            getMVPView().hideLoading();
            if (type == ResponseType.SUCCESS) {
                getMVPView().onCityList(response.getData());
            } else {
                getMVPView().showError("Something unexpected happened!");
            }
        }, e -> {
            getMVPView().hideLoading();
            getMVPView().showError(e.getMessage());
        });
        disposables.add(disposable);
    }

    @Override
    public void detach() {
        super.detach();
        // The isDisposed check makes a repeated detach a no-op.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
