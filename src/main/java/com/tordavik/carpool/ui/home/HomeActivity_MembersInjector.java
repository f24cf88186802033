/*
 * Fills the ten dependency fields of a HomeActivity from javax.inject providers, as a Dagger
 * MembersInjector. The providers are handed in once, through create or the constructor, and kept
 * for the injector's lifetime. Each injectMembers call asks every provider for a value and writes
 * it straight into the activity through one static helper per field. The helpers assign
 * package-visible fields of HomeActivity, so those fields must stay non-private and in this
 * package. Nothing here is checked for null, and no field is read back.
 */
package com.tordavik.carpool.ui.home;

import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.PermissionManager;
import com.tordavik.carpool.ble.BluetoothModule;
import com.tordavik.carpool.presenters.AppInfoPresenter;
import com.tordavik.carpool.presenters.AttachDevicePresenter;
import com.tordavik.carpool.presenters.BookingInfoPresenter;
import com.tordavik.carpool.presenters.CheckoutPresenter;
import com.tordavik.carpool.presenters.StartBookingPresenter;
import com.tordavik.carpool.utils.LocationUtil;
import com.tordavik.carpool.utils.PermissionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected HomeActivity field, in the same order as the constructor
 * parameters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BookingInfoPresenter> bookingInfoPresenterProvider;

  private final Provider<AttachDevicePresenter> attachDevicePresenterProvider;

  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  private final Provider<AppInfoPresenter> appInfoPresenterProvider;

  // Supplies the StartBookingPresenter that ends up in the activity field named presenter, not in
  // a field named after its type.
  private final Provider<StartBookingPresenter> presenterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<BluetoothModule> bluetoothModuleProvider;

  // Stores the providers as given. A null provider is not caught here; it fails with a
  // NullPointerException only when injectMembers calls get on it.
  public HomeActivity_MembersInjector(Provider<BookingInfoPresenter> bookingInfoPresenterProvider,
      Provider<AttachDevicePresenter> attachDevicePresenterProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider,
      Provider<AppInfoPresenter> appInfoPresenterProvider,
      Provider<StartBookingPresenter> presenterProvider,
      Provider<LocationUtil> locationUtilProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BluetoothModule> bluetoothModuleProvider) {
    this.bookingInfoPresenterProvider = bookingInfoPresenterProvider;
    this.attachDevicePresenterProvider = attachDevicePresenterProvider;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
    this.appInfoPresenterProvider = appInfoPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.bluetoothModuleProvider = bluetoothModuleProvider;
  }

  // Static factory that passes its ten providers to the constructor in the same order and adds no
  // caching or checks.
  public static MembersInjector<HomeActivity> create(
      Provider<BookingInfoPresenter> bookingInfoPresenterProvider,
      Provider<AttachDevicePresenter> attachDevicePresenterProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider,
      Provider<AppInfoPresenter> appInfoPresenterProvider,
      Provider<StartBookingPresenter> presenterProvider,
      Provider<LocationUtil> locationUtilProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BluetoothModule> bluetoothModuleProvider) {
    return new HomeActivity_MembersInjector(bookingInfoPresenterProvider, attachDevicePresenterProvider, checkoutPresenterProvider, appInfoPresenterProvider, presenterProvider, locationUtilProvider, permissionUtilProvider, permissionManagerProvider, bookingManagerProvider, bluetoothModuleProvider);
  }

  // Calls get on each provider in a fixed order, the booking info presenter first and the
  // Bluetooth module last. If any get throws, the fields after it stay unset while the ones before
  // it are already assigned. Every call fetches values from the providers again, so injecting the
  // same activity twice may replace its objects, depending on what the providers return.
  @Override
  public void injectMembers(HomeActivity instance) {
    injectBookingInfoPresenter(instance, bookingInfoPresenterProvider.get());
    injectAttachDevicePresenter(instance, attachDevicePresenterProvider.get());
    injectCheckoutPresenter(instance, checkoutPresenterProvider.get());
    injectAppInfoPresenter(instance, appInfoPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectBookingManager(instance, bookingManagerProvider.get());
    injectBluetoothModule(instance, bluetoothModuleProvider.get());
  }

  // Each static inject method writes one field and nothing else, so a caller can set a single
  // dependency without going through the providers. A null argument is stored as null.
  public static void injectBookingInfoPresenter(HomeActivity instance,
      BookingInfoPresenter bookingInfoPresenter) {
    instance.bookingInfoPresenter = bookingInfoPresenter;
  }

  public static void injectAttachDevicePresenter(HomeActivity instance,
      AttachDevicePresenter attachDevicePresenter) {
    instance.attachDevicePresenter = attachDevicePresenter;
  }

  public static void injectCheckoutPresenter(HomeActivity instance,
      CheckoutPresenter checkoutPresenter) {
    instance.checkoutPresenter = checkoutPresenter;
  }

  public static void injectAppInfoPresenter(HomeActivity instance,
      AppInfoPresenter appInfoPresenter) {
    instance.appInfoPresenter = appInfoPresenter;
  }

  public static void injectPresenter(HomeActivity instance, StartBookingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocationUtil(HomeActivity instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  public static void injectPermissionUtil(HomeActivity instance, PermissionUtil permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }

  public static void injectPermissionManager(HomeActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectBookingManager(HomeActivity instance, BookingManager bookingManager) {
    instance.bookingManager = bookingManager;
  }

  public static void injectBluetoothModule(HomeActivity instance,
      BluetoothModule bluetoothModule) {
    instance.bluetoothModule = bluetoothModule;
  }
}
