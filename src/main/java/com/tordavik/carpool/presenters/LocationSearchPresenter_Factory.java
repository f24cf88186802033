/*
 * Dagger Factory for LocationSearchPresenter. Each get asks the provider for a DataManager and
 * constructs a new presenter via newInstance, which also sets up its CompositeDisposable. The
 * static create wraps a provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchPresenter_Factory implements Factory<LocationSearchPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LocationSearchPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LocationSearchPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LocationSearchPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LocationSearchPresenter_Factory(dataManagerProvider);
  }

  public static LocationSearchPresenter newInstance(DataManager dataManager) {
    return new LocationSearchPresenter(dataManager);
  }
}
