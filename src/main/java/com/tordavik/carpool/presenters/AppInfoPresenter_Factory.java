package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new AppInfoPresenter from the provided DataManager.
 */
public final class AppInfoPresenter_Factory implements Factory<AppInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AppInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AppInfoPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AppInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AppInfoPresenter_Factory(dataManagerProvider);
  }

  public static AppInfoPresenter newInstance(DataManager dataManager) {
    return new AppInfoPresenter(dataManager);
  }
}
