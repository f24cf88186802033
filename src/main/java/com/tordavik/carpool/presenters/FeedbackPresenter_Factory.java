/*
 * Dagger Factory for FeedbackPresenter. get takes a DataManager from the provider on every call
 * and passes it to newInstance, so each call returns a new presenter. The static create builds the
 * factory around a provider.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FeedbackPresenter_Factory(dataManagerProvider);
  }

  public static FeedbackPresenter newInstance(DataManager dataManager) {
    return new FeedbackPresenter(dataManager);
  }
}
