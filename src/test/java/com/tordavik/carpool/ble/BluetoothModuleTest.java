/*
 * Exercises the beacon check-in with Robolectric's Bluetooth shadows. The first test runs the
 * whole app: a signed-in customer with a confirmed booking opens HomeActivity, the scan callback
 * it registers is fed beacons, and the stub server's booking status shows whether check-in
 * happened. The second test wires BleScanModule, BluetoothModule and BookingManager by hand and
 * counts auto-start calls instead.
 */
package com.tordavik.carpool.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.google.gson.Gson;

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.api.ApiService;
import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.api.PermissionManager;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.presenters.BookingInfoPresenter;
import com.tordavik.carpool.ui.locationSearch.SqliteService;
import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BluetoothModuleTest extends ServerTest {

  @Test
  public void theBookedSpotsBeaconChecksInAndANeighboursDoesNot() {
    // Granted up front, as on a device where the user has already allowed them.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    BluetoothAdapter adapter =
        RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    shadowOf(adapter).setEnabled(true);
    // Customer 1 with arena 3 stored, then a confirmed big-car booking there one hour ahead.
    signedIn(1, 3);
    int booking = book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Home shows the confirmed booking and starts the scan.
    waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    // Takes the first callback the scanner holds; the beacons below are delivered straight to it.
    ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();

    // Spot P2's beacon (43B026C48BBF) is not the booked spot's.
    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon(adapter, "pqP2", "BF:8B:C4:26:B0:43"));
    // A second of looper time gives a wrong check-in the chance to happen before the status and
    // dialog are checked.
    runFor(1000);
    assertEquals("confirmed", server.state().bookingStatus(booking));
    assertNull(home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));

    // Spot P3's beacon (33FEFF9243A8) checks the booking in.
    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon(adapter, "PQ-P3", "A8:43:92:FF:FE:33"));
    // Waits, up to the ten-second limit of waitFor, for the server to move the booking from
    // confirmed to ongoing.
    waitFor(() -> "ongoing".equals(server.state().bookingStatus(booking)));
  }

  @Test
  public void scansStartedTwiceBeforeTheGrantEndTogether() {
    // Only the Bluetooth permissions are granted here, no location ones.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT);
    BluetoothAdapter adapter =
        RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    shadowOf(adapter).setEnabled(true);
    Context app = RuntimeEnvironment.getApplication();
    PermissionManager permissions = new PermissionManager(app);
    BleScanModule scan = new BleScanModule(app, permissions);
    BookingManager bookingManager = new BookingManager(new BookingInfoPresenter(
        new DataManager(ApiService.Factory.createService(), new SqliteService(new PQDBHelper(app)), app)));
    // The bluetooth_id is P3's beacon address with its six bytes in reverse order, the same
    // pairing the first test uses.
    bookingManager.setBookingDetails(new Gson().fromJson(
        "{\"booking_details\":{\"booking_id\":7,\"bluetooth_id\":\"33FEFF9243A8\"}}", DashboardInfo.class));
    int[] started = new int[1];
    // Counts each time the booking manager auto-starts the booking.
    bookingManager.setAutoStartBooking(() -> started[0]++);
    BluetoothModule module = new BluetoothModule(scan, permissions, bookingManager);

    // Two dashboard redraws ask for the scan before the permission's answer arrives.
    module.getScanResults();
    module.getScanResults();
    // Lets queued work on the main looper run before home goes away.
    runFor(100);
    // Home goes away.
    module.ignoreScanResults();
    // A matching beacon delivered after the module stopped listening.
    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon(adapter, "PQ-P3", "A8:43:92:FF:FE:33"));
    runFor(100);
    // No auto-start: one ignoreScanResults call has ended both earlier requests.
    assertEquals(0, started[0]);
  }

  /**
   * Builds a scan result for a named remote device with no scan record, signal strength -60 and
   * timestamp 0.
   */
  private static ScanResult beacon(BluetoothAdapter adapter, String name, String address) {
    BluetoothDevice device = adapter.getRemoteDevice(address);
    shadowOf(device).setName(name);
    return new ScanResult(device, null, -60, 0);
  }
}
