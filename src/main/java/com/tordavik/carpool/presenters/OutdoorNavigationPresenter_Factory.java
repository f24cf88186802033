/*
 * Dagger factory that builds an OutdoorNavigationPresenter from a DataManager provider. get asks
 * the provider for a DataManager on each call and passes it to newInstance, so each call
 * constructs a new presenter. create wraps a provider in a factory.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutdoorNavigationPresenter_Factory implements Factory<OutdoorNavigationPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OutdoorNavigationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OutdoorNavigationPresenter get() {
    // Whether the DataManager is shared or new depends on the provider, because this factory does
    // not cache it.
    return newInstance(dataManagerProvider.get());
  }

  public static OutdoorNavigationPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new OutdoorNavigationPresenter_Factory(dataManagerProvider);
  }

  public static OutdoorNavigationPresenter newInstance(DataManager dataManager) {
    return new OutdoorNavigationPresenter(dataManager);
  }
}
