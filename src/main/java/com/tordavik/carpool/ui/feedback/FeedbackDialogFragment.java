/*
 * Shows one booking's feedback form. It loads the pool through PoolInfoPresenter, lists the other
 * travellers, and sends the trip comment, the trip rating and the per-traveller ratings through
 * FeedbackPresenter. Both presenters are attached in onCreate and detached in onDismiss, and
 * setBookingId must run before the view is created. A Show or No-show tap on a traveller's row
 * sets a participation flag on that traveller's TravellerRating inside the single FeedbackModel.
 * Show also opens IndividualFeedbackDialogFragment on that same rating object, and that dialog's
 * submit edits it and calls onReviewSubmit. The submit button sends the accumulated model, and
 * onFeedbackDone closes the dialog.
 */
package com.tordavik.carpool.ui.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.databinding.FeedbackDialogFragmentBinding;
import com.tordavik.carpool.models.Customer;
import com.tordavik.carpool.models.FeedbackModel;
import com.tordavik.carpool.models.PoolInfo;
import com.tordavik.carpool.models.TravellerRating;
import com.tordavik.carpool.mvpView.FeedbackMVPView;
import com.tordavik.carpool.mvpView.PoolInfoMVPView;
import com.tordavik.carpool.presenters.FeedbackPresenter;
import com.tordavik.carpool.presenters.PoolInfoPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.ui.common.TimeDateUtil;
import com.tordavik.carpool.utils.ClickHandler;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FeedbackDialogFragment extends Hilt_FeedbackDialogFragment
        implements PoolInfoMVPView, FeedbackMVPView,
        FeedbackMemberListAdaptor.OnShowClickListener,
        IndividualFeedbackDialogFragment.TravellerRatingCallback {

    /**
     * Hilt fills this before onCreate runs, so it can be attached there.
     */
    @Inject
    PoolInfoPresenter presenter;

    @Inject
    FeedbackPresenter feedbackPresenter;

    private FeedbackDialogFragmentBinding binding;
    /**
     * Null until setBookingId is called, because that setter turns a null argument into -1; null
     * here therefore only means the setter never ran.
     */
    private Integer bookingId;
    private FeedbackMemberListAdaptor adaptor;
    /**
     * One model is built per fragment and reused across submits. Each submit overwrites the
     * booking, customer and comments, while the traveller-rating list only grows as rows are
     * tapped.
     */
    private FeedbackModel feedbackModel;

    public FeedbackDialogFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before onViewCreated requests the pool info; onDismiss undoes both attachments.
        presenter.attach(this);
        feedbackPresenter.attach(this);
        adaptor = new FeedbackMemberListAdaptor();
        // Each row's Show or No-show tap arrives at this fragment's onShow.
        adaptor.setOnShowClickListener(this);
        adaptor.setContext(getContext());
        feedbackModel = new FeedbackModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FeedbackDialogFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (after a rotation, say), it has lost the booking that only
        // setBookingId gives, so it closes; Home asks again on its next redraw.
        if (bookingId == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Pans the window instead of resizing it when the keyboard opens over the comment box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.headerLayout.titleTxt.setText("Feedback");
        ClickHandler.onClick(binding.headerLayout.back, vi -> {
            dismissAllowingStateLoss();
        });

        binding.poolList.setAdapter(adaptor);
        binding.poolList.setLayoutManager(new LinearLayoutManager(getContext()));

        Integer customerId = SessionHelper.getCustomerId();
        // The pool info comes back through onPoolInfo, which fills the traveller list and the
        // date.
        presenter.getPoolInfo(customerId, bookingId);

        ClickHandler.onClick(binding.submit, vi -> {
            // Booking and customer are set again on every tap, so a resubmit after an error sends
            // the current values.
            feedbackModel.setBookingId(bookingId);
            feedbackModel.setCustomerId(SessionHelper.getCustomerId());
            feedbackModel.setTripComments(binding.feedbackComments.getText().toString());
            // A rating of 0 is not written, so the model keeps its earlier trip rating. For
            // example, 3.5 is stored and 0 is skipped.
            if (binding.ratingBar.getRating() > 0) {
                feedbackModel.setTripRating(binding.ratingBar.getRating());
            }
            Logger.info(feedbackModel, FeedbackModel.class);
            feedbackPresenter.submitFeedback(feedbackModel);
        });
    }

    @Override
    public void onPoolInfo(PoolInfo poolInfo) {
        // remove current customer -- we shouldn't see ourself :)
        poolInfo.getCustomers().remove(currentCustomer(poolInfo));
        // The adaptor keeps this same list rather than a copy, so its rows are the pool's
        // customers with the current one taken out.
        adaptor.setData(poolInfo.getCustomers());
        // The start time goes to TimeDateUtil as a long with the DATE_TIME pattern.
        binding.datetime.setText(TimeDateUtil.format(poolInfo.getStartDateTime().longValue(), TimeDateUtil.DATE_TIME));
        binding.datetime.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the entry whose customer id equals the session's. When none matches, it returns a new
     * empty Customer rather than null, so the remove in onPoolInfo always gets a non-null
     * argument.
     */
    private Customer currentCustomer(PoolInfo poolInfo) {
        Integer customerId = SessionHelper.getCustomerId();
        for (Customer customer : poolInfo.getCustomers()) {
            if (customerId.equals(customer.getCustomerId())) {
                return customer;
            }
        }
        return new Customer();
    }

    @Override
    public void showLoading() {
        Loading.show(getContext());
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    /**
     * For the deactivated-user message the stored customer id is reset to -1, and a single-button
     * dialog is shown whose accept closes this dialog. Any other message is shown in a
     * single-button dialog over this one, so the feedback can be sent again. Both are added even
     * after the state is saved; anything thrown here goes to Crashlytics.
     */
    @Override
    public void showError(String errorString) {
        try {
            if (Strings.areEqual(errorString, "User deactivated")) {
                // The session id is reset before any dialog work, so the reset holds even if
                // building or adding the dialog throws.
                SessionHelper.setCustomerId(-1);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.disableNegation(true);
                confirmDialog.setSecondTitle("");
                confirmDialog.setTitle(errorString);
                confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                    @Override
                    public void onConfirmationAccept() {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onConfirmationDecline() {
                    }
                });
                // The child fragment manager keeps the confirm dialog tied to this dialog and
                // shows it on top.
                getChildFragmentManager().beginTransaction().add(confirmDialog, "ConfirmDialog").commitAllowingStateLoss();
                return;
            }
            // General errors set no title; the message goes into the second title.
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.disableNegation(true);
            confirmDialog.setSecondTitle(errorString);
            getChildFragmentManager().beginTransaction().add(confirmDialog, "ConfirmDialog").commitAllowingStateLoss();
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    @Override
    public void onShow(Customer customer, boolean show) {
        // The rating is looked up or created, and its participation set, before the early return.
        // A No-show tap is therefore still recorded in the model without opening a dialog.
        TravellerRating travellerReview = getTravellerReview(customer, show);
        if (!show) {
            return;
        }
        IndividualFeedbackDialogFragment individualFeedbackDialogFragment = new IndividualFeedbackDialogFragment();
        individualFeedbackDialogFragment.setCallback(this);
        // Passes the model's own rating object, so the child dialog's edits land in feedbackModel
        // directly.
        individualFeedbackDialogFragment.setTravellerReview(travellerReview);
        individualFeedbackDialogFragment.show(getChildFragmentManager(), "IndividualFeedbackDialogFragment");
    }

    @Override
    public void onReviewSubmit(TravellerRating travellerRating) {
        // Matches by customer id. For a rating that came from getTravellerReview, the entry is
        // found and copy is applied to it; only a rating for a customer not yet listed is
        // appended. For example, reviewing customer 7 twice keeps one entry for 7.
        for (TravellerRating rating : feedbackModel.getTravellerRating()) {
            if (rating.getCustomerId().equals(travellerRating.getCustomerId())) {
                rating.copy(travellerRating);
                return;
            }
        }
        feedbackModel.getTravellerRating().add(travellerRating);
    }

    /**
     * Keeps one TravellerRating per customer id in the model. The first tap creates it with the
     * customer's id and first name, and every tap sets participation to the given show value.
     */
    private TravellerRating getTravellerReview(Customer customer, boolean show) {
        for (TravellerRating rating : feedbackModel.getTravellerRating()) {
            if (rating.getCustomerId().equals(customer.getCustomerId())) {
                rating.setParticipation(show);
                return rating;
            }
        }
        TravellerRating rating = new TravellerRating();
        rating.setCustomerId(customer.getCustomerId());
        rating.setFirstName(customer.getFirstName());
        rating.setParticipation(show);
        feedbackModel.getTravellerRating().add(rating);
        return rating;
    }

    public void setBookingId(Integer bookingId) {
        // Storing null as -1 means the null check in onViewCreated only fires when this setter was
        // never called, as after the system recreates the dialog.
        if (bookingId == null) {
            bookingId = -1;
        }
        this.bookingId = bookingId;
    }

    @Override
    public void onFeedbackDone() {
        // Closing here passes through onDismiss, which detaches both presenters.
        dismissAllowingStateLoss();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the attach calls in onCreate.
        presenter.detach();
        feedbackPresenter.detach();
    }
}
