/*
 * Dagger factory for SignUpPresenter. get takes a DataManager from the provider on each call and
 * hands it to newInstance, which constructs a new presenter. create wraps a provider in this
 * factory.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SignUpPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SignUpPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SignUpPresenter_Factory(dataManagerProvider);
  }

  public static SignUpPresenter newInstance(DataManager dataManager) {
    return new SignUpPresenter(dataManager);
  }
}
