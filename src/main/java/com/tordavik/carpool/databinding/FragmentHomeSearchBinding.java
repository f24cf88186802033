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
 * Binding for fragment_home_search. findParkingLayout is the nested binding of the included
 * layout_home_search_bar, not a View; the back button and the query field are reached through it.
 */
public abstract class FragmentHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentLocation;

  /**
   * Shows the address of the device's position once it is known.
   */
  @NonNull
  public final TextView currentLocationDescription;

  @NonNull
  public final LayoutHomeSearchBarBinding findParkingLayout;

  @NonNull
  public final TextView recentLocation;

  /**
   * searchResultListView is a RecyclerView. Its adapter and layout manager must be set by the
   * caller, because this binding sets neither.
   */
  @NonNull
  public final RecyclerView searchResultListView;

  protected FragmentHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentLocation, TextView currentLocationDescription,
      LayoutHomeSearchBarBinding findParkingLayout, TextView recentLocation,
      RecyclerView searchResultListView) {
    // The local field count passed up covers the observed included search bar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocation = currentLocation;
    this.currentLocationDescription = currentLocationDescription;
    this.findParkingLayout = findParkingLayout;
    this.recentLocation = recentLocation;
    this.searchResultListView = searchResultListView;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Pass the parent with attachToParent false to get its layout
    // params without attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSearchBinding>inflateInternal(inflater, R.layout.fragment_home_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return ViewDataBinding.<FragmentHomeSearchBinding>inflateInternal(inflater, R.layout.fragment_home_search, null, false, component);
  }

  @NonNull
  public static FragmentHomeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of fragment_home_search.
    return (FragmentHomeSearchBinding)bind(component, view, R.layout.fragment_home_search);
  }
}
