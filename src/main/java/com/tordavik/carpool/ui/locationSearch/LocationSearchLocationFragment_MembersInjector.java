/*
 * Writes the presenter and location helper straight into LocationSearchLocationFragment's
 * package-private fields, taking a value from each Provider on every injection. injectMembers sets
 * presenter first and then locationUtil, and either static setter can also be called on its own.
 * The fragment uses both fields from onCreate and onViewCreated, so injection must be complete
 * before those run.
 */
package com.tordavik.carpool.ui.locationSearch;

import com.tordavik.carpool.presenters.LocationSearchPresenter;
import com.tordavik.carpool.utils.LocationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationSearchLocationFragment_MembersInjector implements MembersInjector<LocationSearchLocationFragment> {
  private final Provider<LocationSearchPresenter> presenterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  public LocationSearchLocationFragment_MembersInjector(
      Provider<LocationSearchPresenter> presenterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<LocationSearchLocationFragment> create(
      Provider<LocationSearchPresenter> presenterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    return new LocationSearchLocationFragment_MembersInjector(presenterProvider, locationUtilProvider);
  }

  @Override
  public void injectMembers(LocationSearchLocationFragment instance) {
    // Provider.get runs on each injection, so whether fragments share one presenter or helper
    // depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.tordavik.carpool.ui.locationSearch.LocationSearchLocationFragment.presenter")
  public static void injectPresenter(LocationSearchLocationFragment instance,
      LocationSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.locationSearch.LocationSearchLocationFragment.locationUtil")
  public static void injectLocationUtil(LocationSearchLocationFragment instance,
      LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }
}
