/*
 * View callback for an advance booking request; on success it receives the response status string,
 * not booking data.
 */
package com.tordavik.carpool.mvpView;

public interface AdvanceBookingMVPview extends MVPview
{
    void onAdvanceBooking(String success);
}
