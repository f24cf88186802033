/*
 * Dagger Factory for CheckoutPresenter. get pulls a DataManager from the provider on each call and
 * hands it to newInstance, so every call yields a separate presenter. The static create wraps a
 * provider in a new factory.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CheckoutPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static CheckoutPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CheckoutPresenter_Factory(dataManagerProvider);
  }

  public static CheckoutPresenter newInstance(DataManager dataManager) {
    return new CheckoutPresenter(dataManager);
  }
}
