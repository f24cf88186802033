/*
 * Edits one traveller's rating: a comment plus three thumbs-up/thumbs-down pairs for punctuality,
 * payment and behaviour. The caller supplies the TravellerRating and the callback through setters
 * before showing the dialog. onViewCreated pre-checks each pair from the rating's stored values
 * and makes the two buttons of each pair exclusive. Submit writes the comment and the three values
 * back into the same object, passes it to the callback and closes. Back closes without touching
 * the rating.
 */
package com.tordavik.carpool.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavik.carpool.databinding.FeedbackIndividualLayoutBinding;
import com.tordavik.carpool.models.TravellerRating;
import com.tordavik.carpool.utils.ClickHandler;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class IndividualFeedbackDialogFragment extends Hilt_IndividualFeedbackDialogFragment {

    private FeedbackIndividualLayoutBinding binding;
    private TravellerRatingCallback callback;
    private TravellerRating travellerRating;

    public IndividualFeedbackDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FeedbackIndividualLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (after a rotation, say), it has lost the rating and callback that
        // only the setters give, so it closes; the traveller's Show opens it again.
        if (travellerRating == null) {
            dismissAllowingStateLoss();
            return;
        }

        ClickHandler.onClick(binding.headerLayout.back, vi -> {
            dismissAllowingStateLoss();
        });
        binding.headerLayout.titleTxt.setText("");

        binding.name.setText(travellerRating.getFirstName());

        if (travellerRating.getComments() != null) {
            binding.feedbackComments.setText(travellerRating.getComments());
        }

        // A missing value counts as 0, which leaves both buttons of that pair unchecked. For
        // example, punctuality -1 checks only punctualThumbDown.
        int punctual = travellerRating.getPunctuality() == null ? 0 : travellerRating.getPunctuality();
        int payment = travellerRating.getPayment() == null ? 0 : travellerRating.getPayment();
        int behaviour = travellerRating.getBehaviour() == null ? 0 : travellerRating.getBehaviour();

        if (punctual > 0) {
            binding.punctualThumbUp.setChecked(true);
        } else if (punctual < 0) {
            binding.punctualThumbDown.setChecked(true);
        }

        if (payment > 0) {
            binding.paymentThumbUp.setChecked(true);
        } else if (payment < 0) {
            binding.paymentThumbDown.setChecked(true);
        }

        if (behaviour > 0) {
            binding.behaveThumbUp.setChecked(true);
        } else if (behaviour < 0) {
            binding.behaveThumbDown.setChecked(true);
        }

        // The exclusivity listeners are added after the pre-check, and the pre-check checks at
        // most one button per pair, so there is nothing to undo here.
        setSwitch(binding.punctualThumbUp, binding.punctualThumbDown);
        setSwitch(binding.paymentThumbUp, binding.paymentThumbDown);
        setSwitch(binding.behaveThumbUp, binding.behaveThumbDown);

        ClickHandler.onClick(binding.submit, vi -> {
            // The fields are written into the received object itself, and that same object is then
            // passed to the callback.
            travellerRating.setComments(binding.feedbackComments.getText().toString());
            travellerRating.setPunctuality(getSwitchValue(binding.punctualThumbUp, binding.punctualThumbDown));
            travellerRating.setPayment(getSwitchValue(binding.paymentThumbUp, binding.paymentThumbDown));
            travellerRating.setBehaviour(getSwitchValue(binding.behaveThumbUp, binding.behaveThumbDown));
            callback.onReviewSubmit(travellerRating);
            dismissAllowingStateLoss();
        });
    }

    /**
     * Checking one button of a pair unchecks the other. Unchecking either one leaves the other
     * alone, so both may be off.
     */
    private void setSwitch(ToggleButton positive, ToggleButton negative) {
        positive.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                negative.setChecked(false);
            }
        });
        negative.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                positive.setChecked(false);
            }
        });
    }

    /**
     * Maps a pair to 1 for thumbs up, -1 for thumbs down and 0 for neither. The positive button is
     * tested first, though setSwitch keeps both from being on at once.
     */
    private int getSwitchValue(ToggleButton positive, ToggleButton negative) {
        if (positive.isChecked()) {
            return 1;
        } else if (negative.isChecked()) {
            return -1;
        }
        return 0;
    }

    /**
     * Must be set, along with setTravellerReview, before the view is created, because submit calls
     * it without a null check.
     */
    public void setCallback(TravellerRatingCallback callback) {
        this.callback = callback;
    }

    public void setTravellerReview(TravellerRating travellerRating) {
        this.travellerRating = travellerRating;
    }

    public interface TravellerRatingCallback {
        void onReviewSubmit(TravellerRating travellerRating);
    }
}
