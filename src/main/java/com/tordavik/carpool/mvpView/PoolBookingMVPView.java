/*
 * View signals for accepting, rejecting or cancelling a pool booking; none of them carries data.
 */
package com.tordavik.carpool.mvpView;

public interface PoolBookingMVPView extends MVPview
{
    void onAccept();
    void onReject();

    void onCancel();
}
