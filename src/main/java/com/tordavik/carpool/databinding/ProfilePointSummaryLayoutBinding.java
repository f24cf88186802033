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
 * Binding for profile_point_summary_layout. headerLayout is the nested binding of the included
 * header_layout rather than a View.
 */
public abstract class ProfilePointSummaryLayoutBinding extends ViewDataBinding {
  /**
   * creditList is a RecyclerView. Its adapter and layout manager must be set by the caller, because
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView creditList;

  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * headr heads the list and noCredits stands in for it when the list is empty. The binding shows
   * or hides neither; the caller does.
   */
  @NonNull
  public final TextView headr;

  @NonNull
  public final TextView noCredits;

  protected ProfilePointSummaryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView creditList, HeaderLayoutBinding headerLayout,
      TextView headr, TextView noCredits) {
    // The local field count passed up covers the observed included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.creditList = creditList;
    this.headerLayout = headerLayout;
    this.headr = headr;
    this.noCredits = noCredits;
  }

  @NonNull
  public static ProfilePointSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Pass the parent with attachToParent false to get its layout
    // params without attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePointSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ProfilePointSummaryLayoutBinding>inflateInternal(inflater, R.layout.profile_point_summary_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ProfilePointSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePointSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return ViewDataBinding.<ProfilePointSummaryLayoutBinding>inflateInternal(inflater, R.layout.profile_point_summary_layout, null, false, component);
  }

  @NonNull
  public static ProfilePointSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilePointSummaryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view being the root of profile_point_summary_layout.
    return (ProfilePointSummaryLayoutBinding)bind(component, view, R.layout.profile_point_summary_layout);
  }
}
