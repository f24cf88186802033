/*
 * Helpers for UI code: an endless square translation animation, a frame-animated swipe arrow,
 * lookup of car-type drawables, dp/px conversion and formatting of cent amounts as dollar strings.
 * The four animate methods form one loop: each leg's end listener starts the next leg on the same
 * ViewPropertyAnimator, so calling animateLeft once keeps the view cycling until the animator is
 * cancelled.
 */
package com.tordavik.carpool.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.Pair;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.tordavik.carpool.R;

import java.util.Locale;

public class UiUtil {


    /**
     * Entry point of the loop. Each leg sets a new listener, replacing the previous leg's one, so
     * exactly one chained callback is active at a time.
     */
    public static void animateLeft(final ViewPropertyAnimator propertyAnimator) {
        propertyAnimator
                .translationX(-100)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateTop(propertyAnimator);
                    }
                })
                .start();
    }

    /**
     * Second leg: moves the view 100 px up from the left-shifted position.
     */
    private static void animateTop(final ViewPropertyAnimator propertyAnimator) {
        propertyAnimator
                .translationY(-100)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateRight(propertyAnimator);
                    }
                })
                .start();
    }

    /**
     * Third leg: returns X to 0 while Y stays at -100, giving the top edge of the square.
     */
    private static void animateRight(final ViewPropertyAnimator propertyAnimator) {
        propertyAnimator
                .translationX(0)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateDown(propertyAnimator);
                    }
                })
                .start();

    }

    /**
     * Last leg: restores Y to 0, so the view is back at its origin before animateLeft starts
     * again.
     */
    private static void animateDown(final ViewPropertyAnimator propertyAnimator) {
        propertyAnimator
                .translationY(0)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateLeft(propertyAnimator);
                    }
                })
                .start();

    }

    /**
     * The background must be an AnimationDrawable resource, otherwise the cast throws
     * ClassCastException.
     */
    public static void animateSwipeUpArrow(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.swipe_icon_anim);
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
        frameAnimation.start();
    }

    /**
     * Matching is case-sensitive; null or any unknown type yields 0, so callers must treat 0 as no
     * drawable.
     */
    public static int getCartype(String type) {
        if (type == null)
            return 0;
        switch (type) {

            case "compact":
                return R.drawable.hatchback_ns;
            case "SUV":
                return R.drawable.van_ns;
            case "sedan":
                return R.drawable.sedan_ns;
            default:
                return 0;
        }
    }

    /**
     * Uses system display metrics and truncates, e.g. density 2.75 gives 10 dp → 27 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Shows cents only when non-zero: 1250 → "$12.50", 1200 → "$12". The default locale may change
     * the decimal separator.
     */
    public static String centToDoller(int cent) {
        if ((cent % 100) > 0)
            return String.format(Locale.getDefault(), "$%.2f", cent / 100d);
        else
            return String.format(Locale.getDefault(), "$%d", (cent / 100));
    }
    public static String centToDollerPerHour(int cent) {
        if ((cent % 100) > 0)
            return String.format(Locale.getDefault(), "$%.2f/Hr", cent / 100d);
        else
            return String.format(Locale.getDefault(), "$%d/Hr", (cent / 100));
    }

    /**
     * Splits into whole dollars and remainder, e.g. 1250 → (12, 50).
     */
    public static Pair<Integer,Integer> centDollerPair(int cent) {
        return new Pair<Integer, Integer>(cent / 100,cent % 100);
    }

    /**
     * Multiplies before dividing, in long arithmetic, to keep precision: an interval of two
     * oneHour units at 500 gives 1000 → "$10".
     */
    public static String centToDollerForDuration(int cent, long s, long e) {
        return centToDoller((int) (cent * (e - s) / Constants.TimeUnit.oneHour));
    }
}
