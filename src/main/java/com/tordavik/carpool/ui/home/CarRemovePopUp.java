/*
 * Shows a pop-up with a checking-out button and a coming-back button, wired through ClickHandler
 * once the view exists. Tapping checking out opens a ConfirmDialog that asks the user to confirm
 * the checkout.
 */
package com.tordavik.carpool.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavik.carpool.databinding.CarRemovePopupBinding;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.utils.ClickHandler;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CarRemovePopUp extends Hilt_CarRemovePopUp {

    /**
     * Set in onCreateView and read in onViewCreated to reach the two buttons.
     */
    private CarRemovePopupBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = CarRemovePopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickHandler.onClick(binding.checkingOut, view1 -> {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setSecondTitle("Are you sure, you want to checkout?");
            confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                @Override
                public void onConfirmationAccept() {

                }

                @Override
                public void onConfirmationDecline() {

                }
            });
            // Shown through the child fragment manager so the confirmation is tied to this
            // pop-up's lifecycle and goes away with it.
            confirmDialog.show(getChildFragmentManager(),"ConfirmDialog");
        });
        ClickHandler.onClick(binding.comingBack, view1 -> {

        });
    }
}
