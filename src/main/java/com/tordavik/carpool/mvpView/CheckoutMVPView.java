/*
 * View signal that checkout has finished; it carries no data.
 */
package com.tordavik.carpool.mvpView;

public interface CheckoutMVPView extends MVPview {
    void onCheckout();
}
