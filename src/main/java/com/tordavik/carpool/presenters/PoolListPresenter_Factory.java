/*
 * Dagger factory for PoolListPresenter. get takes a DataManager from the provider on each call and
 * returns a new presenter built by newInstance. create wraps a provider in this factory.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolListPresenter_Factory implements Factory<PoolListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PoolListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PoolListPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PoolListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PoolListPresenter_Factory(dataManagerProvider);
  }

  public static PoolListPresenter newInstance(DataManager dataManager) {
    return new PoolListPresenter(dataManager);
  }
}
