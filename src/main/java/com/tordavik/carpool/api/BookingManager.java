/*
 * Holds the latest dashboard booking info for the app and shares it through LiveData. refresh asks
 * BookingInfoPresenter to fetch the info for an arena and customer, the presenter calls
 * onBookingInfo, and the value reaches every observer added with addObserver. startBooking runs
 * the IAutoStartBooking callback if one has been set.
 */
package com.tordavik.carpool.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.mvpView.DashboardInfoMVPView;
import com.tordavik.carpool.presenters.BookingInfoPresenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookingManager implements DashboardInfoMVPView {
    private final BookingInfoPresenter bookingInfoPresenter;
    private final MutableLiveData<DashboardInfo> bookingDetailsLiveData = new MutableLiveData<>();
    private IAutoStartBooking autoStartBooking;

    @Inject
    public BookingManager(BookingInfoPresenter bookingInfoPresenter) {
        this.bookingInfoPresenter = bookingInfoPresenter;
        // The manager is a singleton, and this class never detaches itself from the presenter.
        bookingInfoPresenter.attach(this);
    }

    public void refresh(int arenaId, int customerId) {
        bookingInfoPresenter.getBookingInfo(arenaId, customerId);
    }

    /**
     * setValue must run on the main thread, so the presenter's callback has to arrive there.
     */
    public void setBookingDetails(DashboardInfo info) {
        bookingDetailsLiveData.setValue(info);
    }

    public DashboardInfo getBookingDetails() {
        return bookingDetailsLiveData.getValue();
    }

    public void addObserver(LifecycleOwner owner, Observer<DashboardInfo> observer) {
        // The observer gets the current value at once, and observe delivers it again once owner is
        // started, so the same value can arrive twice.
        if (bookingDetailsLiveData.getValue() != null) {
            observer.onChanged(bookingDetailsLiveData.getValue());
        }
        bookingDetailsLiveData.observe(owner, observer);
    }

    public void setAutoStartBooking(IAutoStartBooking autoStartBooking) {
        this.autoStartBooking = autoStartBooking;
    }

    /**
     * Called when the booked spot's beacon is seen; the implementer checks in.
     */
    public void startBooking() {
        // Does nothing until setAutoStartBooking has supplied a callback.
        if (autoStartBooking != null) {
            autoStartBooking.autoStartBooking();
        }
    }

    @Override
    public void onBookingInfo(DashboardInfo bookingInfo) {
        setBookingDetails(bookingInfo);
    }

    /**
     * The loading and error callbacks are ignored, so a failed refresh keeps the last value.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }
}
