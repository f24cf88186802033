/*
 * Starts the current booking once the booked spot's beacon is seen. After the BLE permission is
 * granted, getScanResults subscribes on the main thread to BleScanModule's result stream. For each
 * device whose lower-cased name starts with "pq", it derives a beacon id from the address and
 * compares it with the Bluetooth id of the booking that BookingManager holds. A match disposes the
 * subscription and calls startBooking. ignoreScanResults disposes it from outside. scanDisposable
 * is the only state and decides whether a new subscription may begin.
 */
package com.tordavik.carpool.ble;

import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.PermissionManager;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BluetoothModule {
  private final BleScanModule scanModule;
  private final PermissionManager permissionManager;
  private final BookingManager bookingManager;
  /**
   * It is null before the first subscription and disposed after a match or ignoreScanResults;
   * either condition lets getScanResults subscribe again.
   */
  private Disposable scanDisposable;

  @Inject
  public BluetoothModule(
          BleScanModule scanModule,
          PermissionManager permissionManager,
          BookingManager bookingManager) {
    this.scanModule = scanModule;
    this.permissionManager = permissionManager;
    this.bookingManager = bookingManager;
  }


  /**
   * This only stops delivery to this class. stopScan is not called, so the scan in BleScanModule
   * keeps running.
   */
  public void ignoreScanResults() {
    Logger.error("ignoring results");
    if (scanDisposable != null && !scanDisposable.isDisposed()) scanDisposable.dispose();
  }


  /**
   * Returns nothing; its effect is the startBooking call on a match. Each new subscription calls
   * startScan again through getScanResultUpdate.
   */
  public void getScanResults() {
    Logger.error("staring scan");
    if (scanDisposable == null || scanDisposable.isDisposed())
      permissionManager.checkBlePermission().observeForever(state -> {
        // The grant arrives later, so a subscription started since the call is checked again
        // here: only one stays live, and ignoreScanResults ends it.
        if (state == PermissionManager.PermissionState.GRANTED
            && (scanDisposable == null || scanDisposable.isDisposed())) {
          scanDisposable = scanModule.getScanResultUpdate()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(result -> {
                    if (!Strings.isEmpty(result.getDevice().getName()) && result.getDevice().getName().toLowerCase().startsWith("pq")) {
                      Logger.error(result.getDevice().getName() + " " + result.getDevice().getAddress());
                      // A result is acted on only when there is a booking with a positive id;
                      // otherwise it is passed over and the subscription stays live.
                      if (bookingManager.getBookingDetails() != null && bookingManager.getBookingDetails().getBooking_details() != null && bookingManager.getBookingDetails().getBooking_details().getBooking_id() > 0) {
                        // The beacon id is the device address with its bytes in reverse order, without separators.
                        StringBuilder beaconId = new StringBuilder();
                        // For example, the address 12:34:56:78:9A:BC becomes "BC9A78563412".
                        String[] addr = result.getDevice().getAddress().split(":");
                        for (int i = addr.length - 1; i >= 0; i--) {
                          beaconId.append(addr[i]);
                        }
                        // Only the booked spot's beacon ends the subscription; the beacons of the
                        // other spots around it are passed over.
                        if (Strings.areEqual(bookingManager.getBookingDetails().getBooking_details().getBluetooth_id(), beaconId.toString())) {
                          // Disposing before startBooking means this subscription triggers the
                          // booking at most once, even though the scanner keeps reporting the same
                          // beacon.
                          scanDisposable.dispose();
                          bookingManager.startBooking();
                        }
                        Logger.error("beaconId" + beaconId);
                      }
                    }
                  });
        }
      });
  }
}
