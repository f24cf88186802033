/*
 * View callback receiving beacon slot info when an arrival is detected.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.BeaconSlotInfoModel;

public interface OnArrivalMVPview extends MVPview
{
    void onBeaconDataArrive(BeaconSlotInfoModel response);
}
