package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for header_layout, the title bar that the dialogs include. The including binding holds it
 * as its headerLayout field and rebinds it together with its own views.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
  /**
   * back shows the back arrow. Callers only attach a click listener; what it does is up to each
   * screen.
   */
  @NonNull
  public final ImageView back;

  /**
   * titleTxt starts empty. Each screen sets its own title after inflating.
   */
  @NonNull
  public final TextView titleTxt;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView titleTxt) {
    // _localFieldCount is how many observable slots the subclass watches. The header watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. With a parent and attachToParent false, the root
    // gets layout params from the parent but is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, parent, attachToParent, component);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until it is added to a
    // container.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, null, false, component);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of header_layout.
    return (HeaderLayoutBinding)bind(component, view, R.layout.header_layout);
  }
}
