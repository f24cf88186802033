/*
 * Dagger factory for BlePresenter. get obtains a DataManager from the provider each time and
 * passes it to newInstance, so each call builds a new presenter. create wraps a provider, and
 * newInstance builds from an existing DataManager.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlePresenter_Factory implements Factory<BlePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BlePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BlePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static BlePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BlePresenter_Factory(dataManagerProvider);
  }

  public static BlePresenter newInstance(DataManager dataManager) {
    return new BlePresenter(dataManager);
  }
}
