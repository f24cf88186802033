/*
 * Dagger factory for AttachDevicePresenter. get takes a DataManager from the provider on every
 * call and hands it to newInstance, so each call yields a new presenter. create wraps a provider
 * in a factory, and newInstance builds a presenter from a DataManager the caller already holds.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachDevicePresenter_Factory implements Factory<AttachDevicePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AttachDevicePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttachDevicePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AttachDevicePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AttachDevicePresenter_Factory(dataManagerProvider);
  }

  public static AttachDevicePresenter newInstance(DataManager dataManager) {
    return new AttachDevicePresenter(dataManager);
  }
}
