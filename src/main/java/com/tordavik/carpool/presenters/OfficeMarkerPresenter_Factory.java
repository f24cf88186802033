/*
 * Dagger Factory for OfficeMarkerPresenter. Each get call draws a DataManager from the provider
 * and passes it to newInstance, so every call produces a distinct presenter. The static create
 * builds the factory from a provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfficeMarkerPresenter_Factory implements Factory<OfficeMarkerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OfficeMarkerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfficeMarkerPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static OfficeMarkerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OfficeMarkerPresenter_Factory(dataManagerProvider);
  }

  public static OfficeMarkerPresenter newInstance(DataManager dataManager) {
    return new OfficeMarkerPresenter(dataManager);
  }
}
