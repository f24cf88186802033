/*
 * Supplies BluetoothModule instances through Dagger's Factory interface. It keeps one provider for
 * each constructor argument: the scan module, the permission manager and the booking manager. get
 * asks each provider for a value at call time and passes the three values, in constructor order,
 * to newInstance. create is the static way to build the factory from the three providers.
 */
package com.tordavik.carpool.ble;

import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothModule_Factory implements Factory<BluetoothModule> {
    private final Provider<BleScanModule> scanModuleProvider;

    private final Provider<PermissionManager> permissionManagerProvider;

    private final Provider<BookingManager> bookingManagerProvider;

    public BluetoothModule_Factory(
            Provider<BleScanModule> scanModuleProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<BookingManager> bookingManagerProvider) {
        this.scanModuleProvider = scanModuleProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.bookingManagerProvider = bookingManagerProvider;
    }

    @Override
    public BluetoothModule get() {
        // Each get constructs a new BluetoothModule. Whether the three arguments are shared
        // between calls depends on what the providers return.
        return newInstance(
                scanModuleProvider.get(), permissionManagerProvider.get(), bookingManagerProvider.get());
    }

    public static BluetoothModule_Factory create(
            Provider<BleScanModule> scanModuleProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<BookingManager> bookingManagerProvider) {
        return new BluetoothModule_Factory(
                scanModuleProvider, permissionManagerProvider, bookingManagerProvider);
    }

    public static BluetoothModule newInstance(
            BleScanModule scanModule, PermissionManager permissionManager, BookingManager bookingManager) {
        return new BluetoothModule(scanModule, permissionManager, bookingManager);
    }
}
