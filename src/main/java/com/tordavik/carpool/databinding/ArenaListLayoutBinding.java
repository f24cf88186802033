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
 * Binding for arena_list_layout. headerLayout is the nested binding of the included header_layout
 * rather than a View.
 */
public abstract class ArenaListLayoutBinding extends ViewDataBinding {
  /**
   * arenaList is a RecyclerView. Its adapter and layout manager must be set by the caller, because
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView arenaList;

  @NonNull
  public final TextView citySelection;

  /**
   * countrySelection and citySelection act as pickers: their text is the current choice, and a tap
   * opens the list to choose from.
   */
  @NonNull
  public final TextView countrySelection;

  @NonNull
  public final HeaderLayoutBinding headerLayout;

  protected ArenaListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView arenaList, TextView citySelection, TextView countrySelection,
      HeaderLayoutBinding headerLayout) {
    // The local field count passed up covers the observed included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arenaList = arenaList;
    this.citySelection = citySelection;
    this.countrySelection = countrySelection;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ArenaListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Pass the parent with attachToParent false to get its layout
    // params without attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArenaListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ArenaListLayoutBinding>inflateInternal(inflater, R.layout.arena_list_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ArenaListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArenaListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return ViewDataBinding.<ArenaListLayoutBinding>inflateInternal(inflater, R.layout.arena_list_layout, null, false, component);
  }

  @NonNull
  public static ArenaListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArenaListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of arena_list_layout.
    return (ArenaListLayoutBinding)bind(component, view, R.layout.arena_list_layout);
  }
}
