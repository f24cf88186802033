/*
 * Exposes the views of feedback_dialog_fragment as final typed fields and provides the static
 * inflate and bind entry points. The views are a card, a rating bar, a comments field, a list,
 * several text views and the binding of an included header layout. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that
 * hand the layout id to ViewDataBinding. The library returns the concrete subclass, and that
 * subclass fills every field through the protected constructor.
 */
package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;

public abstract class FeedbackDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetime;

  @NonNull
  public final CardView feedbackCard;

  @NonNull
  public final EditText feedbackComments;

  @NonNull
  public final TextView fellowRider;

  /**
   * This is a nested binding rather than a view, so the header's views and rebind state are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * Only the RecyclerView itself is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView poolList;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingResponse;

  @NonNull
  public final TextView submit;

  /**
   * Arguments follow the field order. Four are TextView, so swapping two of them compiles but
   * wires fields to the wrong views.
   */
  protected FeedbackDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView datetime, CardView feedbackCard, EditText feedbackComments,
      TextView fellowRider, HeaderLayoutBinding headerLayout, RecyclerView poolList,
      AppCompatRatingBar ratingBar, TextView ratingResponse, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetime = datetime;
    this.feedbackCard = feedbackCard;
    this.feedbackComments = feedbackComments;
    this.fellowRider = fellowRider;
    this.headerLayout = headerLayout;
    this.poolList = poolList;
    this.ratingBar = ratingBar;
    this.ratingResponse = ratingResponse;
    this.submit = submit;
  }

  @NonNull
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. When false, parent, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<FeedbackDialogFragmentBinding>inflateInternal(inflater, R.layout.feedback_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<FeedbackDialogFragmentBinding>inflateInternal(inflater, R.layout.feedback_dialog_fragment, null, false, component);
  }

  @NonNull
  public static FeedbackDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view is bound as the root of feedback_dialog_fragment, and the cast relies on the library
    // returning this layout's binding class.
    return (FeedbackDialogFragmentBinding)bind(component, view, R.layout.feedback_dialog_fragment);
  }
}
