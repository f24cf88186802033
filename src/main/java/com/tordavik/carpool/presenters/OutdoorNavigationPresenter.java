/*
 * Presenter that loads direction data from the DataManager and hands it to a
 * NavigationTriggerMVPview. Each overload subscribes to the data layer and maps the response
 * status through ResponseType. It then hides loading and either delivers the data or shows an
 * error. Neither overload calls showLoading itself, so any loading indicator is shown outside this
 * class. Every callback checks that a view is still attached, and detach disposes the stored
 * subscription.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.NavigationTriggerMVPview;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Fetches route data to a booking or an arena for the navigation view. Only one disposable is held, so a
 * new request replaces the stored reference.
 */
public class OutdoorNavigationPresenter extends BasePresenter<NavigationTriggerMVPview> {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public OutdoorNavigationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Route by customer and booking ids alone. A second call overwrites the disposable, so detach can cancel only
     * the most recent request.
     */
    public void getDirection(Integer customerId, Integer bookingId) {
        // Any status that ResponseType does not parse as SUCCESS goes to the fixed error message,
        // so the server's own reason is not shown.
        disposable = dataManager.getDirection(customerId, bookingId).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onDirectionDataArrives(response.getData());
                } else {
                    getMVPView().showError("Something went wrong!");
                }
            }
        }, e -> {
            // A failed stream reports the throwable's message, and hides loading first so the
            // indicator does not stay up behind the error.
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(e.getMessage());
            }
        });
    }

    /**
     * Arena variant that also sends the starting latitude and longitude. It writes to the same
     * disposable field as the booking overload, so a call to either one replaces the reference
     * held from the other.
     */
    public void getDirection(Integer customerId, Integer arenaId, Double sourceLatitude, Double sourceLongitude) {
        disposable = dataManager.getDirection(customerId, arenaId, sourceLatitude, sourceLongitude).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onDirectionDataArrives(response.getData());
                } else {
                    getMVPView().showError("Something went wrong!");
                }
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
        // Disposing the stored subscription stops its callbacks from reaching the view after
        // detach. The check skips a call that never subscribed, where the field is still null.
        super.detach();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
