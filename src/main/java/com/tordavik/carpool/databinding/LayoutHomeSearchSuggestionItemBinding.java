package com.tordavik.carpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;
import com.tordavik.carpool.models.SearchLocation;

/**
 * Binding for one row of the search suggestion list. Besides its two views it carries the
 * searchLocation variable, whose description the Impl writes into searchItem on the next rebind.
 */
public abstract class LayoutHomeSearchSuggestionItemBinding extends ViewDataBinding {
  /**
   * searchItem is the row's text and its tap target.
   */
  @NonNull
  public final TextView searchItem;

  @NonNull
  public final ImageView searchResultIcon;

  /**
   * The row's location. It stays null until the adapter binds the row, and while it is null the
   * row's text is empty.
   */
  @Bindable
  protected SearchLocation mSearchLocation;

  protected LayoutHomeSearchSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchItem, ImageView searchResultIcon) {
    // _localFieldCount is how many observable slots the subclass watches. The row watches none:
    // its variable is a plain bean, so a change is seen only through setSearchLocation.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchItem = searchItem;
    this.searchResultIcon = searchResultIcon;
  }

  public abstract void setSearchLocation(@Nullable SearchLocation searchLocation);

  @Nullable
  public SearchLocation getSearchLocation() {
    return mSearchLocation;
  }

  @NonNull
  public static LayoutHomeSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. With a parent and attachToParent false, the
    // root gets layout params from the parent but is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.layout_home_search_suggestion_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutHomeSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until it is added to a
    // container.
    return ViewDataBinding.<LayoutHomeSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.layout_home_search_suggestion_item, null, false, component);
  }

  @NonNull
  public static LayoutHomeSearchSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSearchSuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view being the root of layout_home_search_suggestion_item.
    return (LayoutHomeSearchSuggestionItemBinding)bind(component, view, R.layout.layout_home_search_suggestion_item);
  }
}
