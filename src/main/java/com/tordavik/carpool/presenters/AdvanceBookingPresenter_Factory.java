/*
 * Dagger factory for AdvanceBookingPresenter. get asks the provider for a DataManager on every
 * call and passes it to newInstance, so each call builds a new presenter. create wraps a provider
 * in a factory, and newInstance builds a presenter from a DataManager that already exists.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvanceBookingPresenter_Factory implements Factory<AdvanceBookingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AdvanceBookingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AdvanceBookingPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AdvanceBookingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AdvanceBookingPresenter_Factory(dataManagerProvider);
  }

  public static AdvanceBookingPresenter newInstance(DataManager dataManager) {
    return new AdvanceBookingPresenter(dataManager);
  }
}
