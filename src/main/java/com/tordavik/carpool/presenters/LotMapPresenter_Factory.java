/*
 * Dagger Factory for LotMapPresenter. get obtains a DataManager from the provider each time and
 * passes it to newInstance, so every call gives a new presenter. The static create wraps a
 * provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotMapPresenter_Factory implements Factory<LotMapPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LotMapPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LotMapPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LotMapPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LotMapPresenter_Factory(dataManagerProvider);
  }

  public static LotMapPresenter newInstance(DataManager dataManager) {
    return new LotMapPresenter(dataManager);
  }
}
