/*
 * Abstract binding for activity_qr_generator that holds the header binding, the QR image and the
 * timer label, each assigned once in the constructor. Callers get an instance through inflate or
 * bind; every inflate overload ends in inflateInternal with R.layout.activity_qr_generator, and
 * the forms without a component use the default one.
 */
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
 * Binding for activity_qr_generator. headerLayout is the nested binding of the included
 * header_layout, not a View; reach the header's back button and title through it.
 */
public abstract class ActivityQrGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * qrCode starts empty. QRGeneratorFragment sets a fresh bitmap each time its countdown ends.
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * Plain TextView; this binding sets no text on it.
   */
  @NonNull
  public final TextView timer;

  /**
   * _localFieldCount is the number of observed fields the subclass registers;
   * ActivityQrGeneratorBindingImpl passes 1, for headerLayout.
   */
  protected ActivityQrGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayoutBinding headerLayout, ImageView qrCode, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.qrCode = qrCode;
    this.timer = timer;
  }

  /**
   * parent supplies the layout params, and when attachToParent is true the inflated root is also
   * added to it.
   */
  @NonNull
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrGeneratorBinding>inflateInternal(inflater, R.layout.activity_qr_generator, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrGeneratorBinding>inflateInternal(inflater, R.layout.activity_qr_generator, null, false, component);
  }

  /**
   * Returns a binding for a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static ActivityQrGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of activity_qr_generator.
    return (ActivityQrGeneratorBinding)bind(component, view, R.layout.activity_qr_generator);
  }
}
