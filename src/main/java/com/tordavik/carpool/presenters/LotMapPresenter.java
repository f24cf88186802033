/*
 * Asks DataManager for an arena's map and for its available slots of a given type, and passes the
 * results to a LotMapMVPview. Each request is subscribed with a new inner observer. Its
 * onSubscribe shows loading, and its onSuccess or onError hides loading if a view is still
 * attached. The Disposable given to onSubscribe is not stored.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.models.lotMap.AvailableSlotModel;
import com.tordavik.carpool.models.lotMap.ParkingArenaModel;
import com.tordavik.carpool.mvpView.LotMapMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the parking arena map and the available slots for an arena.
 */
public class LotMapPresenter extends BasePresenter<LotMapMVPview> {

    private DataManager dataManager;

    @Inject
    public LotMapPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getMapData(int arenaId) {
        dataManager.getArenaMap(arenaId).subscribe(new MapDataObserver());
    }

    /**
     * The slot type is passed through to the data manager unchanged, along with the arena id.
     */
    public void getAvailableList(int arenaId, String slotType) {
        dataManager.getAvailableSlots(arenaId, slotType).subscribe(new AvailableSlots());
    }

    /**
     * Handles the map response. SUCCESS passes the list of ParkingArenaModel to onMapDataLoad, and
     * any other status shows a generic error. A transport error shows the fixed unreachable-server
     * message rather than the throwable's own.
     */
    private class MapDataObserver implements SingleObserver<Response<List<ParkingArenaModel>>> {

        @Override
        public void onSubscribe(Disposable d) {
            // This runs at subscription time, so the view must be attached when the request is
            // made. The handlers skip a view that was detached meanwhile.
            getMVPView().showLoading();
        }

        @Override
        public void onSuccess(Response<List<ParkingArenaModel>> listResponse) {
            if (getMVPView() == null) {
                return;
            }
            getMVPView().hideLoading();
            ResponseType parse = ResponseType.parse(listResponse.getStatus());

            if (parse == ResponseType.SUCCESS) {
                getMVPView().onMapDataLoad(listResponse.getData());
            } else {
                getMVPView().showError("Something went wrong!");
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getMVPView() == null) {
                return;
            }
            getMVPView().hideLoading();
            getMVPView().showError("Tordavik Server Unreachable!");
        }
    }

    /**
     * Unlike MapDataObserver, this observer reports nothing to the view when the status is not
     * SUCCESS or the call fails; it only hides loading.
     */
    private class AvailableSlots implements SingleObserver<Response<AvailableSlotModel>> {

        @Override
        public void onSubscribe(Disposable d) {
            // The map request has the same timing rule: a view must be attached when
            // getAvailableList subscribes.
            getMVPView().showLoading();
        }

        @Override
        public void onSuccess(Response<AvailableSlotModel> availableSlots) {
            if (getMVPView() == null) {
                return;
            }
            getMVPView().hideLoading();
            ResponseType parse = ResponseType.parse(availableSlots.getStatus());
            if (parse == ResponseType.SUCCESS) {
                getMVPView().onAvailableSlots(availableSlots.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getMVPView() != null) {
                getMVPView().hideLoading();
            }
        }
    }
}
