package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;

/**
 * Binding for fragment_availability. headerLayout is the nested binding of the included
 * header_layout rather than a View.
 */
public abstract class FragmentAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final TextView arenaName;

  /**
   * availabilityList is a RecyclerView. Its adapter and layout manager must be set by the caller,
   * because this binding sets neither.
   */
  @NonNull
  public final RecyclerView availabilityList;

  /**
   * day1 and day2 are the day tabs. The caller marks the chosen one by swapping their background
   * resources; the binding keeps no selection state.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final TextView notAvailable;

  protected FragmentAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arenaName, RecyclerView availabilityList, TextView day1, TextView day2,
      HeaderLayoutBinding headerLayout, TextView notAvailable) {
    // The local field count passed up covers the observed included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arenaName = arenaName;
    this.availabilityList = availabilityList;
    this.day1 = day1;
    this.day2 = day2;
    this.headerLayout = headerLayout;
    this.notAvailable = notAvailable;
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Pass the parent with attachToParent false to get its layout
    // params without attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvailabilityBinding>inflateInternal(inflater, R.layout.fragment_availability, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return ViewDataBinding.<FragmentAvailabilityBinding>inflateInternal(inflater, R.layout.fragment_availability, null, false, component);
  }

  @NonNull
  public static FragmentAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of fragment_availability.
    return (FragmentAvailabilityBinding)bind(component, view, R.layout.fragment_availability);
  }
}
