/*
 * Declares the typed view references for the sign-up screen and the static entry points that
 * produce them. inflate builds the fragment_signup tree and bind wraps a tree that already exists;
 * every path ends in ViewDataBinding, with the default component unless one is passed in. The
 * generated subclass hands the views to the constructor, so each field is final and set once
 * before any caller sees it.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding for fragment_signup. headerLayout is the nested binding of the included header_layout,
 * not a View; reach the header's views through it.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  /**
   * firstName and userId are the two editable fields of this layout.
   */
  @NonNull
  public final EditText firstName;

  /**
   * The subclass registers this as a contained binding, so rebinding this screen also rebinds the
   * header.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * This binding attaches no listener to either button; click handling is left to the caller after
   * inflating.
   */
  @NonNull
  public final Button signUpButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText userId;

  /**
   * Parameters come in field order, not slot order; the subclass reorders its mapped array to fit.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstName, HeaderLayoutBinding headerLayout, Button signUpButton, Button skipButton,
      EditText userId) {
    // The subclass passes 1 here, the single observed slot that watches headerLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.headerLayout = headerLayout;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.userId = userId;
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_signup instead of inflating it again.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of fragment_signup.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
