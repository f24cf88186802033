/*
 * Shows the splash screen, then opens HomeActivity. The background is scaled to 1.25 and passed to
 * UiUtil.animateLeft, while the logo plays an animated GIF. After one GIF duration the app opens
 * HomeActivity with an empty Bundle and closes the splash. The pending switch is a Runnable posted
 * on a Handler, and errors during setup are recorded with Firebase Crashlytics instead of crashing
 * the app.
 */
package com.tordavik.carpool.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.R;
import com.tordavik.carpool.databinding.ActivitySplashBinding;
import com.tordavik.carpool.ui.common.ActivityChangeUtil;
import com.tordavik.carpool.ui.common.BaseActivity;
import com.tordavik.carpool.ui.home.HomeActivity;
import com.tordavik.carpool.utils.UiUtil;

import pl.droidsonroids.gif.GifDrawable;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private ViewPropertyAnimator propertyAnimator;
    private GifDrawable gifDrawable;
    /**
     * A Handler built with no arguments uses the looper of the thread creating the activity, which
     * is the main thread, so openNext runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Null until finalizeSplash builds it. onStop and onRestart skip their Handler calls while it
     * is null.
     */
    private Runnable openNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
            // The animator is kept in a field so that openNext can cancel it before leaving the
            // screen.
            propertyAnimator = binding.bg.animate();
            propertyAnimator.scaleX(1.25f).scaleY(1.25f).start();
            UiUtil.animateLeft(propertyAnimator);
            // Must run after setContentView, because initLogoAnim writes into binding.logo and
            // openNext uses binding.bg.
            finalizeSplash(HomeActivity.class, new Bundle());
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void finalizeSplash(Class<? extends AppCompatActivity> toStart, Bundle bundle) {
        try {
            initLogoAnim();
            // The delay is one play-through of the GIF in milliseconds. The animator is cancelled
            // before switching screens. The wait stops while the splash is not shown (onStop) and
            // starts over when it is shown again (onRestart).
            openNext = () -> {
                propertyAnimator.cancel();
                binding.bg.clearAnimation();
                ActivityChangeUtil.change(this, toStart, bundle);
                // finish removes the splash from the back stack, so Back from HomeActivity does
                // not return to it.
                finish();
            };
            handler.postDelayed(openNext, gifDrawable.getDuration());
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        if (openNext != null) {
            handler.postDelayed(openNext, gifDrawable.getDuration());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (openNext != null) {
            handler.removeCallbacks(openNext);
        }
    }

    private void initLogoAnim() {
        try {
            // Loads the GIF from a drawable resource. finalizeSplash reads its duration as the
            // delay, so this must run before the Runnable is posted.
            gifDrawable = new GifDrawable(getResources(), R.drawable.ic_pq_anim_logo_splash);
            binding.logo.setImageDrawable(gifDrawable);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
