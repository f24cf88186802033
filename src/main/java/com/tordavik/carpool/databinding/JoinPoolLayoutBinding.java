/*
 * Gives typed access to the join_pool_layout layout, whose only reachable view is the root. Each
 * inflate overload builds the tree, and each bind overload wraps an existing one; all of them
 * reach ViewDataBinding with the default component unless a component is passed. The constructor
 * has nothing of its own to set.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for the join_pool_layout layout. No view in it has an id, so the binding holds no view
 * fields; the root is reached through getRoot().
 */
public abstract class JoinPoolLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0, since no field is observed.
   */
  protected JoinPoolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static JoinPoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent or parent only lends layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinPoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<JoinPoolLayoutBinding>inflateInternal(inflater, R.layout.join_pool_layout, parent, attachToParent, component);
  }

  @NonNull
  public static JoinPoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must place getRoot() in a container, since no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinPoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JoinPoolLayoutBinding>inflateInternal(inflater, R.layout.join_pool_layout, null, false, component);
  }

  @NonNull
  public static JoinPoolLayoutBinding bind(@NonNull View view) {
    // Use on a view already inflated from join_pool_layout; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinPoolLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of join_pool_layout.
    return (JoinPoolLayoutBinding)bind(component, view, R.layout.join_pool_layout);
  }
}
