/*
 * Base view contract that the view interfaces here extend: show or hide a loading indicator, and
 * display an error message.
 */
package com.tordavik.carpool.mvpView;

public interface MVPview {
    void showLoading();

    void hideLoading();

    void showError(String message);
}
