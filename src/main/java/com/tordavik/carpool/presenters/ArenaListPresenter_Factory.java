/*
 * Dagger factory for ArenaListPresenter. get asks the provider for a DataManager each time and
 * passes it to newInstance, which builds a new presenter. The static create wraps a provider, and
 * newInstance also serves callers that already hold a DataManager.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArenaListPresenter_Factory implements Factory<ArenaListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ArenaListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ArenaListPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ArenaListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ArenaListPresenter_Factory(dataManagerProvider);
  }

  public static ArenaListPresenter newInstance(DataManager dataManager) {
    return new ArenaListPresenter(dataManager);
  }
}
