/*
 * Dagger factory for PlaceSelectionPresenter. get takes a DataManager from the injected provider
 * on each call and builds a new presenter through newInstance, which calls the constructor. create
 * wraps a given provider in a factory instance.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSelectionPresenter_Factory implements Factory<PlaceSelectionPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PlaceSelectionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PlaceSelectionPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PlaceSelectionPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PlaceSelectionPresenter_Factory(dataManagerProvider);
  }

  public static PlaceSelectionPresenter newInstance(DataManager dataManager) {
    return new PlaceSelectionPresenter(dataManager);
  }
}
