/*
 * Presenter that loads one booking's pool details for a PoolInfoMVPView and orders its customers
 * before display. getPoolInfo shows loading, subscribes to the data layer, and on SUCCESS sorts
 * the customer list in place through sortCustomers before passing the data on. A non-success
 * status shows the reason taken from the response's error object. Only the latest subscription is
 * kept, and detach disposes it.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.Customer;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.PoolInfoMVPView;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.Strings;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PoolInfoPresenter extends BasePresenter<PoolInfoMVPView> {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public PoolInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    public void getPoolInfo(Integer customerId, Integer bookingId) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        disposable = dataManager.getPoolInfo(customerId, bookingId).subscribe(response -> {
            if (getMVPView() != null) {
                // Sorting changes the list inside response.getData(), so the view receives the
                // already reordered customers.
                if (ResponseType.parse(response.getStatus()) == ResponseType.SUCCESS) {
                    sortCustomers(response.getData().getCustomers());
                    getMVPView().onPoolInfo(response.getData());
                } else {
                    getMVPView().showError(response.getError().getReason());
                }
                // Loading is hidden after the result is delivered on both branches of the status
                // check, but only while a view is attached.
                getMVPView().hideLoading();
            }
        }, error -> {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(error.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    
    /**
     * Orders customers by putting the session's own customer first, then by status: created,
     * joined, accepted, pending, then any other status. Matching statuses compare as 0, and
     * Collections.sort is stable, so their incoming order is kept. For example, A pending, B
     * joined, C as the session customer with accepted, and D created sort to C, D, B, A.
     */
    private void sortCustomers(List<Customer> customerList) {
        Collections.sort(customerList, (o1, o2) -> {
            // SessionHelper.getCustomerId is read on every comparison. Objects.equals lets a null
            // customer id be compared without throwing.
            if (Objects.equals(o1.getCustomerId(), SessionHelper.getCustomerId())) {
                return -1;
            } else if (Objects.equals(o2.getCustomerId(), SessionHelper.getCustomerId())) {
                return 1;
            } else if (Strings.areEqual(o1.getStatus(), o2.getStatus())) {
                return 0;
            } else if (Strings.areEqual(o1.getStatus(), "created")) {
                return -1;
            } else if (Strings.areEqual(o2.getStatus(), "created")) {
                return 1;
            } else if (Strings.areEqual(o1.getStatus(), "joined")) {
                return -1;
            } else if (Strings.areEqual(o2.getStatus(), "joined")) {
                return 1;
            } else if (Strings.areEqual(o1.getStatus(), "accepted")) {
                return -1;
            } else if (Strings.areEqual(o2.getStatus(), "accepted")) {
                return 1;
            } else if (Strings.areEqual(o1.getStatus(), "pending")) {
                return -1;
            } else if (Strings.areEqual(o2.getStatus(), "pending")) {
                return 1;
            } else {
                return 0;
            }
        });
    }
}
