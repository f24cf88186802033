/*
 * Dagger factory for PoolPresenter. get takes a DataManager from the provider on each call and
 * passes it to newInstance, which constructs a new presenter. create wraps a provider in this
 * factory.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolPresenter_Factory implements Factory<PoolPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PoolPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PoolPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PoolPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PoolPresenter_Factory(dataManagerProvider);
  }

  public static PoolPresenter newInstance(DataManager dataManager) {
    return new PoolPresenter(dataManager);
  }
}
