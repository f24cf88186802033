/*
 * Dagger members injector that fills NavigationActivity's four @Inject fields from their
 * providers. injectMembers asks each provider for one instance per call and assigns it straight to
 * the field. That direct assignment needs the fields to be visible in the package, so they cannot
 * be private. The static inject methods each set one field and can also be called on their own.
 */
package com.tordavik.carpool.ui.navigation;

import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.NavigationManager;
import com.tordavik.carpool.presenters.OutdoorNavigationPresenter;
import com.tordavik.carpool.utils.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<LocationUtil> locationUtilProvider;

  private final Provider<OutdoorNavigationPresenter> presenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  public NavigationActivity_MembersInjector(Provider<LocationUtil> locationUtilProvider,
      Provider<OutdoorNavigationPresenter> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<BookingManager> bookingManagerProvider) {
    this.locationUtilProvider = locationUtilProvider;
    this.presenterProvider = presenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.bookingManagerProvider = bookingManagerProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<LocationUtil> locationUtilProvider,
      Provider<OutdoorNavigationPresenter> presenterProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<BookingManager> bookingManagerProvider) {
    return new NavigationActivity_MembersInjector(locationUtilProvider, presenterProvider, navigationManagerProvider, bookingManagerProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Fields are filled in the order they are declared. If a provider throws, the fields after it
    // stay unset.
    injectLocationUtil(instance, locationUtilProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectBookingManager(instance, bookingManagerProvider.get());
  }

  public static void injectLocationUtil(NavigationActivity instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  public static void injectPresenter(NavigationActivity instance,
      OutdoorNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigationManager(NavigationActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectBookingManager(NavigationActivity instance,
      BookingManager bookingManager) {
    instance.bookingManager = bookingManager;
  }
}
