/*
 * Dagger Factory for CreditPresenter. Each get fetches a DataManager from the provider and builds
 * a new presenter through newInstance. The static create method wraps a given provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditPresenter_Factory implements Factory<CreditPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CreditPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CreditPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static CreditPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CreditPresenter_Factory(dataManagerProvider);
  }

  public static CreditPresenter newInstance(DataManager dataManager) {
    return new CreditPresenter(dataManager);
  }
}
