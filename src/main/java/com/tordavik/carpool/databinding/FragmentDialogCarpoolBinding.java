package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for fragment_dialog_carpool. headerLayout is the nested binding of the included
 * header_layout, not a View; reach the header's views through it.
 */
public abstract class FragmentDialogCarpoolBinding extends ViewDataBinding {
  /**
   * address and selectTime are tappable while a reservation is being made. Their text is set by the
   * caller; the layout only gives hints for the empty state.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView arenaName;

  @NonNull
  public final TextView cancelCarpool;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView confirmCarpool;

  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * line4 is typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final TextView selectTime;

  /**
   * spotNumber and spotNumberHeader are shown only for an existing reservation, together with line4
   * above them.
   */
  @NonNull
  public final TextView spotNumber;

  @NonNull
  public final TextView spotNumberHeader;

  /**
   * Parameters come in alphabetical order by field name. A subclass must pass its views in exactly
   * this order, because several share a type and a swap would still compile.
   */
  protected FragmentDialogCarpoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView arenaName, TextView cancelCarpool, TextView carType,
      TextView confirmCarpool, HeaderLayoutBinding headerLayout, View line4, TextView selectTime,
      TextView spotNumber, TextView spotNumberHeader) {
    // The local field count passed up covers the observed included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.arenaName = arenaName;
    this.cancelCarpool = cancelCarpool;
    this.carType = carType;
    this.confirmCarpool = confirmCarpool;
    this.headerLayout = headerLayout;
    this.line4 = line4;
    this.selectTime = selectTime;
    this.spotNumber = spotNumber;
    this.spotNumberHeader = spotNumberHeader;
  }

  @NonNull
  public static FragmentDialogCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Pass the parent with attachToParent false to get its layout
    // params without attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCarpoolBinding>inflateInternal(inflater, R.layout.fragment_dialog_carpool, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDialogCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return ViewDataBinding.<FragmentDialogCarpoolBinding>inflateInternal(inflater, R.layout.fragment_dialog_carpool, null, false, component);
  }

  @NonNull
  public static FragmentDialogCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCarpoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of fragment_dialog_carpool.
    return (FragmentDialogCarpoolBinding)bind(component, view, R.layout.fragment_dialog_carpool);
  }
}
