/*
 * View signal that feedback submission is done, with no payload.
 */
package com.tordavik.carpool.mvpView;

public interface FeedbackMVPView extends MVPview
{
    void onFeedbackDone();
}
