/*
 * Dagger Factory that builds a BookingInfoPresenter from a DataManager Provider. get asks the
 * provider for a DataManager on every call and passes it to newInstance, so each get returns a new
 * presenter. create and newInstance are the static entry points.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingInfoPresenter_Factory implements Factory<BookingInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BookingInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BookingInfoPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static BookingInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BookingInfoPresenter_Factory(dataManagerProvider);
  }

  public static BookingInfoPresenter newInstance(DataManager dataManager) {
    return new BookingInfoPresenter(dataManager);
  }
}
