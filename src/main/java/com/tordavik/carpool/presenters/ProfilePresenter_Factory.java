/*
 * Dagger factory for ProfilePresenter. get takes a DataManager from the provider on each call and
 * builds a new presenter through newInstance. create wraps a given provider in a new factory
 * instance.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ProfilePresenter_Factory(dataManagerProvider);
  }

  public static ProfilePresenter newInstance(DataManager dataManager) {
    return new ProfilePresenter(dataManager);
  }
}
