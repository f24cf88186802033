/*
 * Loads wallet details and starts or confirms payments through DataManager, reporting each result
 * to a CreditMVPView. The three request methods share one pattern: subscribe, then in each
 * callback hide loading and either forward the result or show a fixed error. Every subscription
 * goes into one CompositeDisposable created in the constructor, so several requests can be pending
 * at once and detach cancels them together.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.mvpView.CreditMVPView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CreditPresenter extends BasePresenter<CreditMVPView> {
    private DataManager dataManager;
    /**
     * Created once per presenter. Once detach disposes it, RxJava disposes any Disposable added
     * later right away, so requests made after detach are cancelled as soon as they are added.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    public CreditPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * These callbacks call getMVPView() without a null check, so a view must be attached whenever
     * a result is delivered.
     */
    public void getWalletDetails(Integer customerId) {
        final Disposable disposable = dataManager.getWalletDetails(customerId)
                .subscribe(response -> {
                    // SUCCESS passes getData() to onWalletDetails, and any other status shows the
                    // fixed message.
                    final ResponseType parse = ResponseType.parse(response.getStatus());
                    getMVPView().hideLoading();
                    if (parse == ResponseType.SUCCESS) {
                        getMVPView().onWalletDetails(response.getData());
                    } else {
                        getMVPView().showError("Something went wrong!");
                    }
                }, e -> {
                    getMVPView().hideLoading();
                    getMVPView().showError(e.getMessage());
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Starts a payment for the given transaction. Success carries no data and only triggers
     * onInitiatePayment.
     */
    public void initiatePayment(Integer customerId, Integer transactionId) {
        final Disposable disposable = dataManager.initiatePayment(customerId, transactionId)
                .subscribe(response -> {
                    final ResponseType parse = ResponseType.parse(response.getStatus());
                    getMVPView().hideLoading();
                    if (parse == ResponseType.SUCCESS) {
                        getMVPView().onInitiatePayment();
                    } else {
                        getMVPView().showError("Something went wrong!");
                    }
                }, e -> {
                    getMVPView().hideLoading();
                    getMVPView().showError(e.getMessage());
                });

        // Added to the shared composite so that detach cancels a pending payment start along with
        // the other requests.
        compositeDisposable.add(disposable);
    }

    /**
     * Confirms the payment identified by transactionId for this customer.
     */
    public void confirmPayment(Integer customerId, Integer transactionId) {
        // Differs from initiatePayment only in the DataManager call and the success callback,
        // onConfirmPayment.
        final Disposable disposable = dataManager.confirmPayment(customerId, transactionId)
                .subscribe(response -> {
                    final ResponseType parse = ResponseType.parse(response.getStatus());
                    getMVPView().hideLoading();
                    if (parse == ResponseType.SUCCESS) {
                        getMVPView().onConfirmPayment();
                    } else {
                        getMVPView().showError("Something went wrong!");
                    }
                }, e -> {
                    getMVPView().hideLoading();
                    getMVPView().showError(e.getMessage());
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void detach() {
        super.detach();
        // The isDisposed check makes a second detach leave the composite alone.
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
    }
}
