/*
 * Dagger factory for PoolInfoPresenter. get takes a DataManager from the stored provider on each
 * call and constructs a new presenter through newInstance. create is the static way to wrap a
 * provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolInfoPresenter_Factory implements Factory<PoolInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PoolInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PoolInfoPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PoolInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PoolInfoPresenter_Factory(dataManagerProvider);
  }

  public static PoolInfoPresenter newInstance(DataManager dataManager) {
    return new PoolInfoPresenter(dataManager);
  }
}
