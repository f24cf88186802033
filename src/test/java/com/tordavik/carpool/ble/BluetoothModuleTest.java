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

import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BluetoothModuleTest extends ServerTest {

  @Test
  public void theBookedSpotsBeaconChecksInAndANeighboursDoesNot() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    BluetoothAdapter adapter =
        RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    shadowOf(adapter).setEnabled(true);
    signedIn(1, 3);
    int booking = book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Home shows the confirmed booking and starts the scan.
    waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();

    // Spot P2's beacon (43B026C48BBF) is not the booked spot's.
    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon(adapter, "pqP2", "BF:8B:C4:26:B0:43"));
    runFor(1000);
    assertEquals("confirmed", server.state().bookingStatus(booking));
    assertNull(home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));

    // Spot P3's beacon (33FEFF9243A8) checks the booking in.
    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon(adapter, "PQ-P3", "A8:43:92:FF:FE:33"));
    waitFor(() -> "ongoing".equals(server.state().bookingStatus(booking)));
  }

  private static ScanResult beacon(BluetoothAdapter adapter, String name, String address) {
    BluetoothDevice device = adapter.getRemoteDevice(address);
    shadowOf(device).setName(name);
    return new ScanResult(device, null, -60, 0);
  }
}
