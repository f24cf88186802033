/*
 * View callback receiving direction data for navigation.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.DirectionModel;

public interface NavigationTriggerMVPview extends MVPview
{
    void onDirectionDataArrives(DirectionModel directionModel);
}
