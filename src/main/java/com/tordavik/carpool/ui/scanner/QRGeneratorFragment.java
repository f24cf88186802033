/*
 * Shows a QR code that encodes the current booking for a ride giver, and replaces it with a fresh
 * one roughly every 16 seconds. setDashboardInfo must supply booking data before the view is
 * created. onViewCreated wires the back button and title, then calls qrCode, which closes the
 * fragment when that data is missing. qrCode builds a JSON payload stamped with the current time,
 * renders it into the image view and starts a CountDownTimer. The timer's ticks update the
 * countdown label, and its finish calls qrCode again; onDestroyView cancels the running timer,
 * which ends that loop.
 */
package com.tordavik.carpool.ui.scanner;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidmads.library.qrgenearator.QRGEncoder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.tordavik.carpool.databinding.ActivityQrGeneratorBinding;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.utils.Constants;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

@AndroidEntryPoint
public class QRGeneratorFragment extends Hilt_QRGeneratorFragment {

    /**
     * Set in onCreateView and used by qrCode and the timer callbacks to reach the image view and
     * the countdown label.
     */
    private ActivityQrGeneratorBinding binding;
    /**
     * Supplied through setDashboardInfo; if it is null or has no booking details, qrCode closes
     * the fragment.
     */
    private DashboardInfo dashboardInfo;
    /**
     * Holds only the latest countdown: each qrCode run replaces it, and onDestroyView cancels
     * whichever one is current.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = ActivityQrGeneratorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissing with state loss allowed means the back tap still closes the fragment after
        // its state has been saved.
        binding.headerLayout.back.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.headerLayout.titleTxt.setText("QR Code");

        qrCode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown ends with the view; onViewCreated starts a new one with the next view.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void qrCode() {
        // Crashlytics breadcrumbs mark each step, so a crash report shows how far generation got.
        FirebaseCrashlytics.getInstance().log("crash window manager");

        JsonObject bookingData = new JsonObject();
        try {
            // The guard runs inside the try block, so a missing booking closes the fragment
            // without starting any timer.
            if (dashboardInfo == null || dashboardInfo.getBooking_details() == null) {
                dismissAllowingStateLoss();
                return;
            }
            bookingData.addProperty("booking_id",dashboardInfo.getBooking_details().getBooking_id());
            bookingData.addProperty("customer_id", dashboardInfo.getBooking_details().getCustomer_id());
            bookingData.addProperty("bluetooth_id", dashboardInfo.getBooking_details().getBluetooth_id());
            bookingData.addProperty("arena_id", dashboardInfo.getBooking_details().getArena_id());
            // Logged before created_on is added, so this breadcrumb holds only the four booking
            // fields.
            FirebaseCrashlytics.getInstance().log("data from booking manager" + bookingData.toString());
            // created_on is the wall-clock time in milliseconds at generation, so every
            // regenerated code carries a different payload even when the booking has not changed.
            bookingData.addProperty("created_on",System.currentTimeMillis());

            JsonObject data = new JsonObject();
            // Final payload shape: {"ride_giver": {booking_id, customer_id, bluetooth_id,
            // arena_id, created_on}}.
            data.add("ride_giver", bookingData);

            Logger.error(data.toString());
            FirebaseCrashlytics.getInstance().log("qr generator");

            // Encodes the JSON string as plain text with dimension 200; the null argument passes
            // no extra bundle.
            QRGEncoder qrgEncoder = new QRGEncoder(
                    data.toString(), null,
                    "TEXT_TYPE",
                    200
            );


            Bitmap qrBits = qrgEncoder.encodeAsBitmap();
            FirebaseCrashlytics.getInstance().log("qr generator bitmap created ");
            binding.qrCode.setImageBitmap(qrBits);

            // The initial label matches the first tick: 16000 ms minus a little elapsed time gives
            // 15999 / 1000 = 15 seconds.
            binding.timer.setText("15 seconds");

            // Regenerates the QR code (with a fresh created_on) once the countdown ends
            timer = new CountDownTimer(16000, Constants.TimeUnit.oneSecond) {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: 15999 ms gives 15 and the plural branch, while
                    // 1500 ms gives 1, which takes the singular branch, as does any value of 1 or
                    // less.
                    long seconds = millisUntilFinished / Constants.TimeUnit.oneSecond;
                    if (seconds > 1) {
                        binding.timer.setText(String.format(Locale.getDefault(), "%d seconds", seconds));
                    } else {
                        binding.timer.setText(String.format(Locale.getDefault(), "%d second", seconds));
                    }
                }

                @Override
                public void onFinish() {
                    // Running qrCode again builds a new payload and a new timer; the loop stops
                    // only when onDestroyView cancels the timer or a generation attempt fails.
                    qrCode();
                }
            }.start();

        } catch (Throwable e) {
            // Any failure, including an encoding error, is recorded and swallowed. Because the
            // timer starts last, a failure leaves the fragment open with no further regeneration.
            FirebaseCrashlytics.getInstance().log("qr generator error " + e.getLocalizedMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Must be called before the view is created; a later call takes effect only at the next
     * regeneration, since qrCode reads this field on each run.
     */
    public void setDashboardInfo(DashboardInfo dashboardInfo) {
        this.dashboardInfo = dashboardInfo;
    }
}
