package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for activity_home. Each field holds one view from that layout and is assigned once in the
 * constructor. Which of them are visible is decided by HomeActivity on every redraw, not by this
 * binding.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeCarpool;

  @NonNull
  public final ImageView arenaListButton;

  @NonNull
  public final TextView arenaText;

  @NonNull
  public final TextView availabilityButton;

  /**
   * blockedLayout is the container of blockedMessage. Hiding it hides the message with it.
   */
  @NonNull
  public final LinearLayout blockedLayout;

  @NonNull
  public final TextView blockedMessage;

  /**
   * The action icons (checkout, findMyCar, navigateToSpot, qrCode, switchToIndoor and
   * arenaListButton) are ImageViews, each with a TextView label as its own field. Showing or hiding
   * an icon does not touch its label.
   */
  @NonNull
  public final ImageView checkout;

  @NonNull
  public final TextView checkouttext;

  @NonNull
  public final ImageView findMyCar;

  @NonNull
  public final TextView findMyCarText;

  @NonNull
  public final TextView indoorText;

  @NonNull
  public final ImageView navigateToSpot;

  @NonNull
  public final TextView navigateToSpotText;

  @NonNull
  public final TextView numParking;

  /**
   * profileIcon is a labelled TextView, not an image. HomeActivity only shows, hides and clicks it.
   */
  @NonNull
  public final TextView profileIcon;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final TextView secondBooking;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final ImageView switchToIndoor;

  /**
   * tokenTransfer shows the slot name inside a round background. Its background resource and its
   * clickable state are set by HomeActivity, so the layout's values only hold until the first
   * redraw.
   */
  @NonNull
  public final TextView tokenTransfer;

  /**
   * tokenTransferImage takes the place of tokenTransfer for arenas that show no slot name. It has
   * no image; only its background is set.
   */
  @NonNull
  public final ImageView tokenTransferImage;

  @NonNull
  public final TextView tvSlotsAround;

  @NonNull
  public final TextView version;

  /**
   * Parameters come in alphabetical order by field name. Many of them share a type, so a subclass
   * that swaps two of them would still compile.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeCarpool, ImageView arenaListButton, TextView arenaText,
      TextView availabilityButton, LinearLayout blockedLayout, TextView blockedMessage,
      ImageView checkout, TextView checkouttext, ImageView findMyCar, TextView findMyCarText,
      TextView indoorText, ImageView navigateToSpot, TextView navigateToSpotText,
      TextView numParking, TextView profileIcon, ImageView qrCode, TextView qrCodeText,
      TextView secondBooking, TextView signUpButton, ImageView switchToIndoor,
      TextView tokenTransfer, ImageView tokenTransferImage, TextView tvSlotsAround,
      TextView version) {
    // _localFieldCount is how many observable slots the subclass watches; the super constructor
    // sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCarpool = activeCarpool;
    this.arenaListButton = arenaListButton;
    this.arenaText = arenaText;
    this.availabilityButton = availabilityButton;
    this.blockedLayout = blockedLayout;
    this.blockedMessage = blockedMessage;
    this.checkout = checkout;
    this.checkouttext = checkouttext;
    this.findMyCar = findMyCar;
    this.findMyCarText = findMyCarText;
    this.indoorText = indoorText;
    this.navigateToSpot = navigateToSpot;
    this.navigateToSpotText = navigateToSpotText;
    this.numParking = numParking;
    this.profileIcon = profileIcon;
    this.qrCode = qrCode;
    this.qrCodeText = qrCodeText;
    this.secondBooking = secondBooking;
    this.signUpButton = signUpButton;
    this.switchToIndoor = switchToIndoor;
    this.tokenTransfer = tokenTransfer;
    this.tokenTransferImage = tokenTransferImage;
    this.tvSlotsAround = tvSlotsAround;
    this.version = version;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. With a parent and attachToParent false, the root
    // gets layout params from the parent but is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until it is added to a
    // container.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
