/*
 * Gives typed, final access to six views of the car_remove_popup layout (a card and five text
 * views), plus static entry points that either inflate that layout or attach to a root that is
 * already inflated. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling. That sibling hands
 * the layout id to ViewDataBinding. The library returns the concrete subclass, which fills every
 * field through the protected constructor.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

public abstract class CarRemovePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView areYou;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView checkingOut;

  @NonNull
  public final TextView comingBack;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView spotId;

  /**
   * Parameters follow the field order. Five of them are TextView, so a subclass that swaps two of
   * those still compiles but points a field at the wrong view.
   */
  protected CarRemovePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areYou, CardView card, TextView checkingOut, TextView comingBack,
      TextView description, TextView spotId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areYou = areYou;
    this.card = card;
    this.checkingOut = checkingOut;
    this.comingBack = comingBack;
    this.description = description;
    this.spotId = spotId;
  }

  @NonNull
  public static CarRemovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarRemovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. Otherwise parent, which may
    // be null, only supplies layout parameters for the root.
    return ViewDataBinding.<CarRemovePopupBinding>inflateInternal(inflater, R.layout.car_remove_popup, parent, attachToParent, component);
  }

  @NonNull
  public static CarRemovePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarRemovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CarRemovePopupBinding>inflateInternal(inflater, R.layout.car_remove_popup, null, false, component);
  }

  @NonNull
  public static CarRemovePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarRemovePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view is taken as the root of car_remove_popup, and the cast relies on the library returning
    // this layout's binding class for that id.
    return (CarRemovePopupBinding)bind(component, view, R.layout.car_remove_popup);
  }
}
