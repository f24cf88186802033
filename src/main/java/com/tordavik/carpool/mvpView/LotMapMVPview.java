/*
 * View callbacks for a parking lot map: one carries available slot data, the other the list of
 * parking arenas to draw.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.lotMap.AvailableSlotModel;
import com.tordavik.carpool.models.lotMap.ParkingArenaModel;

import java.util.List;

public interface LotMapMVPview extends MVPview
{
    void onAvailableSlots(AvailableSlotModel responseData);
    void onMapDataLoad(List<ParkingArenaModel> data);
}
