/*
 * Exposes the views of feedback_individual_layout as final typed fields, plus the static inflate
 * and bind entry points. The fields include six text views, six toggle buttons forming three
 * thumb-up and thumb-down pairs, an editable comments field, an image, two plain View separators
 * and an included header binding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass the layout
 * id to ViewDataBinding. The library's concrete subclass fills the fields through the protected
 * constructor.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

public abstract class FeedbackIndividualLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView behave;

  /**
   * Each of behave, payment and punctual has a thumb-down and a thumb-up ToggleButton. Nothing in
   * this class ties the two toggles of a pair together.
   */
  @NonNull
  public final ToggleButton behaveThumbDown;

  @NonNull
  public final ToggleButton behaveThumbUp;

  @NonNull
  public final EditText feedbackComments;

  /**
   * This is a nested binding rather than a view, so the header's views and rebind state are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payment;

  @NonNull
  public final ToggleButton paymentThumbDown;

  @NonNull
  public final ToggleButton paymentThumbUp;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView punctual;

  @NonNull
  public final ToggleButton punctualThumbDown;

  @NonNull
  public final ToggleButton punctualThumbUp;

  @NonNull
  public final TextView repHeader;

  @NonNull
  public final TextView submit;

  /**
   * The seventeen parameters follow the field order. Six are TextView, six are ToggleButton and
   * two are View, so swapping two arguments of the same type compiles but wires fields to the
   * wrong views. An example is behaveThumbDown and behaveThumbUp.
   */
  protected FeedbackIndividualLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView behave, ToggleButton behaveThumbDown,
      ToggleButton behaveThumbUp, EditText feedbackComments, HeaderLayoutBinding headerLayout,
      View line1, View line2, TextView name, TextView payment, ToggleButton paymentThumbDown,
      ToggleButton paymentThumbUp, ImageView profileIcon, TextView punctual,
      ToggleButton punctualThumbDown, ToggleButton punctualThumbUp, TextView repHeader,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behave = behave;
    this.behaveThumbDown = behaveThumbDown;
    this.behaveThumbUp = behaveThumbUp;
    this.feedbackComments = feedbackComments;
    this.headerLayout = headerLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.payment = payment;
    this.paymentThumbDown = paymentThumbDown;
    this.paymentThumbUp = paymentThumbUp;
    this.profileIcon = profileIcon;
    this.punctual = punctual;
    this.punctualThumbDown = punctualThumbDown;
    this.punctualThumbUp = punctualThumbUp;
    this.repHeader = repHeader;
    this.submit = submit;
  }

  @NonNull
  public static FeedbackIndividualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackIndividualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. When false, parent, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<FeedbackIndividualLayoutBinding>inflateInternal(inflater, R.layout.feedback_individual_layout, parent, attachToParent, component);
  }

  @NonNull
  public static FeedbackIndividualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackIndividualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<FeedbackIndividualLayoutBinding>inflateInternal(inflater, R.layout.feedback_individual_layout, null, false, component);
  }

  @NonNull
  public static FeedbackIndividualLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackIndividualLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is bound as the root of feedback_individual_layout, and the cast relies on the library
    // returning this layout's binding class.
    return (FeedbackIndividualLayoutBinding)bind(component, view, R.layout.feedback_individual_layout);
  }
}
