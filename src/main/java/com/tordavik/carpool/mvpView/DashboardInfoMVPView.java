/*
 * View callback receiving the dashboard's booking information.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.DashboardInfo;

public interface DashboardInfoMVPView extends MVPview
{
    void onBookingInfo(DashboardInfo bookingInfo);
}
