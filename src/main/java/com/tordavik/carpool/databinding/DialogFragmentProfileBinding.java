/*
 * Exposes the views of dialog_fragment_profile as final typed fields: text views, an editable name
 * field, two plain View separators and the binding of an included header layout. It also provides
 * the static inflate and bind entry points. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The library returns the concrete subclass, and that subclass
 * supplies every field through the protected constructor.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

public abstract class DialogFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicInformation;

  /**
   * This is a nested binding rather than a view, so the header's own views and rebind state are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdLabel;

  /**
   * Arguments must arrive in this order. line1 and line2 are both View and four others are
   * TextView, so swapping two of the same type compiles but wires fields to the wrong views.
   */
  protected DialogFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicInformation, HeaderLayoutBinding headerLayout, View line1, View line2,
      EditText name, TextView nameHeader, TextView userId, TextView userIdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInformation = basicInformation;
    this.headerLayout = headerLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.nameHeader = nameHeader;
    this.userId = userId;
    this.userIdLabel = userIdLabel;
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. When false, parent, if given, is used only for
    // layout parameters.
    return ViewDataBinding.<DialogFragmentProfileBinding>inflateInternal(inflater, R.layout.dialog_fragment_profile, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it is returned detached.
    return ViewDataBinding.<DialogFragmentProfileBinding>inflateInternal(inflater, R.layout.dialog_fragment_profile, null, false, component);
  }

  @NonNull
  public static DialogFragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view is bound as the root of dialog_fragment_profile, and the cast relies on the library
    // returning this layout's binding class.
    return (DialogFragmentProfileBinding)bind(component, view, R.layout.dialog_fragment_profile);
  }
}
