package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for the layout_home_search_bar layout. fragment_home_search includes it and holds this
 * binding as findParkingLayout. Each field is assigned once in the constructor.
 */
public abstract class LayoutHomeSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchBackbutton;

  /**
   * searchInputView is the only editable field. The binding adds no text watcher; the screen adds
   * its own.
   */
  @NonNull
  public final EditText searchInputView;

  protected LayoutHomeSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchBackbutton, EditText searchInputView) {
    // _localFieldCount is how many observable slots the subclass watches; the super constructor
    // sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBackbutton = searchBackbutton;
    this.searchInputView = searchInputView;
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. With a parent and attachToParent false, the
    // root gets layout params from the parent but is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSearchBarBinding>inflateInternal(inflater, R.layout.layout_home_search_bar, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until it is added to a
    // container.
    return ViewDataBinding.<LayoutHomeSearchBarBinding>inflateInternal(inflater, R.layout.layout_home_search_bar, null, false, component);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of layout_home_search_bar.
    return (LayoutHomeSearchBarBinding)bind(component, view, R.layout.layout_home_search_bar);
  }
}
