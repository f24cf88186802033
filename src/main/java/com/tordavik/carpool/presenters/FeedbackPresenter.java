/*
 * Submits a FeedbackModel through DataManager and tells a FeedbackMVPView whether it succeeded.
 * Both callbacks check that a view is still attached, hide loading, then call onFeedbackDone or
 * showError. detach releases the view and disposes the pending request.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.FeedbackModel;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.FeedbackMVPView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackMVPView> {
    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public FeedbackPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void submitFeedback(FeedbackModel feedbackModel) {
        // The model is passed to DataManager as is, and only the response status is used, not its
        // data.
        disposable = dataManager.submitFeedback(feedbackModel)
                .subscribe(response -> {
                    if (getMVPView() != null) {
                        // Any status other than SUCCESS shows a fixed message rather than detail
                        // from the server.
                        ResponseType parse = ResponseType.parse(response.getStatus());
                        getMVPView().hideLoading();
                        if (parse == ResponseType.SUCCESS) {
                            getMVPView().onFeedbackDone();
                        } else {
                            getMVPView().showError("Something went wrong!");
                        }
                    }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().hideLoading();
                        getMVPView().showError(e.getMessage());
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
