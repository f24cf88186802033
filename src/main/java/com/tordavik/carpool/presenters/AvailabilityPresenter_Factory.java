/*
 * Dagger factory for AvailabilityPresenter. get pulls a DataManager from the provider on every
 * call and passes it to newInstance, so each call returns a new presenter. create wraps a provider
 * in a factory, and newInstance builds a presenter directly from a DataManager the caller
 * supplies.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityPresenter_Factory implements Factory<AvailabilityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AvailabilityPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AvailabilityPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AvailabilityPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AvailabilityPresenter_Factory(dataManagerProvider);
  }

  public static AvailabilityPresenter newInstance(DataManager dataManager) {
    return new AvailabilityPresenter(dataManager);
  }
}
