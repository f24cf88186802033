/*
 * Yes/no confirmation dialog. Before showing it, the caller sets up to two titles, an optional
 * callback, and whether to hide the no button. onCreateDialog builds the view from those fields,
 * and a tap on yes or no reports onConfirmationAccept or onConfirmationDecline to the callback, if
 * one is set, then dismisses. onStart stretches the window to full screen on a transparent
 * background.
 */
package com.tordavik.carpool.ui.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordavik.carpool.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    /**
     * While this is null, a tap only dismisses the dialog.
     */
    private ConfirmationCallback confirmationCallback;
    private TextView titleView, secondTitleView;
    private String title, secondTitle;
    /**
     * Read only in onCreateDialog, so it must be set through disableNegation before the dialog is
     * created. Changing it later does not affect a dialog already shown.
     */
    private boolean disableNegation;
    private ImageView yesButton;

    private ImageView noButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), it has lost its titles and its callback,
        // which only the setters give, so it closes; the screen that asked asks again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.Loading);
        // The title feature is requested before setContentView, which the window requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        titleView = dialog.findViewById(R.id.top_title);
        secondTitleView = dialog.findViewById(R.id.second_title);
        yesButton = dialog.findViewById(R.id.yes);
        noButton = dialog.findViewById(R.id.no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        // A title that Strings.isEmpty rejects has its view set to GONE, so it takes no space in
        // the layout. The second title follows the same rule.
        if (!Strings.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!Strings.isEmpty(secondTitle)) {
            secondTitleView.setText(secondTitle);
        } else {
            secondTitleView.setVisibility(View.GONE);
        }

        // Both branches set the visibility, so the no button always matches the flag.
        if (disableNegation) {
            noButton.setVisibility(View.GONE);
        } else {
            noButton.setVisibility(View.VISIBLE);
        }
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitle(String title) {
        // The field feeds onCreateDialog when the dialog is built later. If the view already
        // exists, the new text is shown at once.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
        if (secondTitleView != null) {
            secondTitleView.setText(secondTitle);
        }
    }

    public void setCallback(ConfirmationCallback confirmationCallback) {
        this.confirmationCallback = confirmationCallback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no: {
                // The callback runs before dismiss, while the dialog is still on screen. A tap on
                // yes takes the same order below.
                if (confirmationCallback != null) {
                    confirmationCallback.onConfirmationDecline();
                }
                dismiss();
            }
            break;
            case R.id.yes: {
                if (confirmationCallback != null) {
                    confirmationCallback.onConfirmationAccept();
                }
                dismiss();
            }
            break;
        }
    }

    /**
     * Passing true hides the no button, which leaves yes as the only button to answer with.
     */
    public void disableNegation(boolean disableNegation) {
        this.disableNegation = disableNegation;
    }

    /**
     * For each tap on a button, exactly one of these methods is called, and only when a callback
     * has been set.
     */
    public interface ConfirmationCallback {
        void onConfirmationDecline();

        void onConfirmationAccept();
    }
}
