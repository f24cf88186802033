/*
 * Presenter for the accept, reject and cancel actions on a pool booking, reporting to a
 * PoolBookingMVPView. Each action shows loading and calls the matching DataManager method. On a
 * SUCCESS status it invokes onAccept, onReject or onCancel, and otherwise it shows a fixed error.
 * All subscriptions go into one CompositeDisposable, so detach cancels every action still pending.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.PoolBookingMVPView;
import com.tordavik.carpool.ui.common.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PoolPresenter extends BasePresenter<PoolBookingMVPView> {

    private DataManager dataManager;
    /**
     * A composite rather than a single field lets an accept and a cancel, for example, both be
     * tracked and cancelled at once.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    public PoolPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        compositeDisposable = new CompositeDisposable();
    }

    public void acceptPool(Integer customerId, Integer bookingId, String address, String placeId) {
        // Accept and reject call the view without null checks, so a view must be attached when
        // they start and when their callbacks run. Only cancelPool guards each view call.
        getMVPView().showLoading();
        Disposable disposable = dataManager.acceptPool(customerId, bookingId, address, placeId).subscribe(response -> {
            ResponseType type = ResponseType.parse(response.getStatus());
            getMVPView().hideLoading();
            if (type == ResponseType.SUCCESS) {
                // On success the response data is logged before the view is told, and onAccept
                // receives no data.
                Logger.info("on pool accept " + response.getData());
                getMVPView().onAccept();
            } else {
                getMVPView().showError("Something unexpected happened!");
            }
        }, error -> {
            getMVPView().hideLoading();
            getMVPView().showError(error.getMessage());
        });
        // Each action's subscription is added after subscribe returns. Once detach has disposed
        // the composite, RxJava disposes any later addition at once.
        compositeDisposable.add(disposable);
    }
    
    /**
     * Same flow as acceptPool with no address or place id sent.
     */
    public void rejectPool(Integer customerId, Integer bookingId) {
        getMVPView().showLoading();
        Disposable disposable = dataManager.rejectPool(customerId, bookingId).subscribe(response -> {
            ResponseType type = ResponseType.parse(response.getStatus());
            getMVPView().hideLoading();
            if (type == ResponseType.SUCCESS) {
                Logger.info("on pool reject" + response.getData());
                getMVPView().onReject();
            } else {
                getMVPView().showError("Something unexpected happened!");
            }
        }, error -> {
            getMVPView().hideLoading();
            getMVPView().showError(error.getMessage());
        });
        compositeDisposable.add(disposable);
    }
    
    public void cancelPool(Integer customerId, Integer bookingId) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        // Unlike accept and reject, every callback here first checks that a view is still
        // attached, so a detached screen is skipped instead of called.
        Disposable disposable = dataManager.cancelPool(customerId, bookingId).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onCancel();
                } else {
                    getMVPView().showError("Something unexpected happened!");
                }
            }
        }, error -> {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
                getMVPView().showError(error.getMessage());
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void detach() {
        super.detach();
        // The isDisposed guard keeps a second detach from acting again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
