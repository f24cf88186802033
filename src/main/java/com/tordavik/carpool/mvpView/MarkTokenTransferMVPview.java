/*
 * View signal that a token transfer was marked, with no payload.
 */
package com.tordavik.carpool.mvpView;

public interface MarkTokenTransferMVPview extends MVPview {
    void onMarkTokenTransfer();
}
