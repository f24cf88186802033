/*
 * Builds VerifyRiderPresenter instances through Dagger's Factory interface. get fetches a
 * DataManager from the provider on each call and hands it to newInstance, so each get returns a
 * new presenter. The static create and newInstance build the factory or a presenter without going
 * through get.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyRiderPresenter_Factory
    implements Factory<VerifyRiderPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public VerifyRiderPresenter_Factory(final Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyRiderPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static VerifyRiderPresenter_Factory create(
      final Provider<DataManager> dataManagerProvider) {
    return new VerifyRiderPresenter_Factory(dataManagerProvider);
  }

  public static VerifyRiderPresenter newInstance(final DataManager dataManager) {
    return new VerifyRiderPresenter(dataManager);
  }
}
