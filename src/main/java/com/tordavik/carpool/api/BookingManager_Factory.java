/*
 * Dagger factory for BookingManager: get takes a BookingInfoPresenter from its provider and passes
 * it to the constructor, while create and newInstance let the component build the factory or call
 * the constructor directly.
 */
package com.tordavik.carpool.api;

import com.tordavik.carpool.presenters.BookingInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingManager_Factory implements Factory<BookingManager> {
  private final Provider<BookingInfoPresenter> bookingInfoPresenterProvider;

  public BookingManager_Factory(Provider<BookingInfoPresenter> bookingInfoPresenterProvider) {
    this.bookingInfoPresenterProvider = bookingInfoPresenterProvider;
  }

  @Override
  public BookingManager get() {
    // Nothing is cached here; Dagger keeps the single @Singleton instance by wrapping this factory
    // in the component.
    return newInstance(bookingInfoPresenterProvider.get());
  }

  public static BookingManager_Factory create(
      Provider<BookingInfoPresenter> bookingInfoPresenterProvider) {
    return new BookingManager_Factory(bookingInfoPresenterProvider);
  }

  public static BookingManager newInstance(BookingInfoPresenter bookingInfoPresenter) {
    return new BookingManager(bookingInfoPresenter);
  }
}
