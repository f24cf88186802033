/*
 * Builds StartBookingPresenter instances through Dagger's Factory interface. get asks the
 * DataManager provider for an instance on each call and passes it to newInstance, so each get
 * returns a new presenter. create and newInstance are static entry points for building the factory
 * or a presenter directly.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartBookingPresenter_Factory
    implements Factory<StartBookingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StartBookingPresenter_Factory(final Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StartBookingPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static StartBookingPresenter_Factory create(
      final Provider<DataManager> dataManagerProvider) {
    return new StartBookingPresenter_Factory(dataManagerProvider);
  }

  public static StartBookingPresenter newInstance(final DataManager dataManager) {
    return new StartBookingPresenter(dataManager);
  }
}
