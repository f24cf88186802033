/*
 * View callback for rider verification, receiving a string result.
 */
package com.tordavik.carpool.mvpView;

public interface VerifyRiderMVPview extends MVPview
{
    public void onRiderVerify(String success);
}
