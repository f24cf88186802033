/*
 * Presenter that loads the list of pools in an arena for a PoolListMVPView. It shows loading,
 * subscribes to the data layer, and hides loading when the response arrives. A SUCCESS status
 * delivers the data to onPoolList, and any other status shows a fixed message. A stream error
 * shows the throwable's message. Only the last subscription is kept, and detach disposes it.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.PoolListMVPVIew;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PoolListPresenter extends BasePresenter<PoolListMVPVIew> {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public PoolListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * Loads pools for a customer in the given arena. The data layer takes arenaId first and
     * customerId second, the reverse of this method's parameters.
     */
    public void getPoolList(Integer customerId, Integer arenaId) {
        if (getMVPView() != null) {
            getMVPView().showLoading();
        }
        // Reassigning the field drops the reference to any earlier request, so detach cancels only
        // this newest one.
        disposable = dataManager.getPoolList(arenaId, customerId).subscribe(response -> {
            if (getMVPView() != null) {
                ResponseType type = ResponseType.parse(response.getStatus());
                getMVPView().hideLoading();
                if (type == ResponseType.SUCCESS) {
                    getMVPView().onPoolList(response.getData());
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
    }

    @Override
    public void detach() {
        super.detach();
        // The null check covers a detach with no prior call to getPoolList.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
