/*
 * View callbacks for the wallet screen: wallet detail items, plus bare signals for when a payment
 * is initiated or confirmed.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.CreditItemModel;

import java.util.List;

public interface CreditMVPView extends MVPview {
    void onWalletDetails(List<CreditItemModel> data);
    void onInitiatePayment();
    void onConfirmPayment();
}
