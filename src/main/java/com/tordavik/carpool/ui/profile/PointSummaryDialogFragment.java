/*
 * Shows the signed-in customer's points ledger in a dialog. When the view is created it asks
 * CreditPresenter for wallet details by the session's customer id, and onWalletDetails fills
 * CreditAdaptor and switches between the column header and an empty-state view. Taps on a row's
 * reset button come back through onItemClick, which starts or confirms a settlement through the
 * presenter. Both completions call refresh, so the list is reloaded, not edited in place. The
 * presenter is attached in onCreate, before any request, and reports loading, results and errors
 * back through the CreditMVPView methods.
 */
package com.tordavik.carpool.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavik.carpool.databinding.ProfilePointSummaryLayoutBinding;
import com.tordavik.carpool.models.CreditItemModel;
import com.tordavik.carpool.mvpView.CreditMVPView;
import com.tordavik.carpool.presenters.CreditPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.utils.ClickHandler;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PointSummaryDialogFragment extends Hilt_PointSummaryDialogFragment implements CreditMVPView, CreditAdaptor.OnResetClickListener {
    private ProfilePointSummaryLayoutBinding binding;
    /**
     * Set by Hilt field injection before onCreate runs, which is why onCreate can attach to it
     * straight away.
     */
    @Inject
    CreditPresenter creditPresenter;
    private CreditAdaptor creditAdaptor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        creditPresenter.attach(this);
        // Built in onCreate, not onCreateView, so the same adapter outlives a recreated view and
        // is simply reattached in onViewCreated.
        creditAdaptor = new CreditAdaptor();
        creditAdaptor.setOnResetClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfilePointSummaryLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerLayout.titleTxt.setText("Points Summary");
        // Allowing state loss lets the dismissal go through even after the fragment's state has
        // been saved.
        ClickHandler.onClick(binding.headerLayout.back, v -> dismissAllowingStateLoss());
        binding.creditList.setAdapter(creditAdaptor);
        binding.creditList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs on every view creation, so a recreated view always reloads its list.
        refresh();
    }

    private void refresh() {
        creditPresenter.getWalletDetails(SessionHelper.getCustomerId());
    }

    @Override
    public void onWalletDetails(List<CreditItemModel> creditItems) {
        // creditItems must not be null. An empty list hides the header and shows the no-credits
        // view, and it is still passed to the adapter so that old rows are cleared.
        if (creditItems.size() == 0) {
            binding.headr.setVisibility(View.GONE);
            binding.noCredits.setVisibility(View.VISIBLE);
        } else {
            binding.headr.setVisibility(View.VISIBLE);
            binding.noCredits.setVisibility(View.GONE);
        }
        creditAdaptor.setModelList(creditItems);
    }

    @Override
    public void onInitiatePayment() {
        // Reloads the whole list so the row's new status and button label come from fresh data
        // instead of being patched here.
        refresh();
    }

    @Override
    public void onConfirmPayment() {
        // Same reload after a confirmation, moving the row on from its "initiated" state as
        // reported by the next fetch.
        refresh();
    }

    @Override
    public void showLoading() {
        Loading.show(getContext());
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    @Override
    public void showError(String errorMessage) {
        // Only this exact message clears the session, by setting the customer id to -1, and closes
        // the dialog. Other errors are shown over the list.
        if (Strings.areEqual(errorMessage, "User deactivated")) {
            SessionHelper.setCustomerId(-1);
            dismissAllowingStateLoss();
        } else if (isAdded()) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.disableNegation(true);
            confirmDialog.setSecondTitle(errorMessage);
            // The child fragment manager ties the error dialog to this fragment; the isAdded check
            // above ensures that manager is available.
            getChildFragmentManager().beginTransaction().add(confirmDialog, "ConfirmDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(CreditItemModel creditItem) {
        Logger.error(creditItem, CreditItemModel.class);
        // Only two statuses send a request: "pending" starts the payment and "initiated" confirms
        // it, each with the tapped row's transaction id. "passive" and all other statuses do
        // nothing, even though their button still receives clicks.
        if (Strings.areEqual(creditItem.getSettlement_status(), "pending")) {
            creditPresenter.initiatePayment(SessionHelper.getCustomerId(), creditItem.getTransaction_id());
        } else if (Strings.areEqual(creditItem.getSettlement_status(), "initiated")) {
            creditPresenter.confirmPayment(SessionHelper.getCustomerId(), creditItem.getTransaction_id());
        }
    }
}
