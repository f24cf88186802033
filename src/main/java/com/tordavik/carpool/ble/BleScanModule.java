/*
 * Turns the platform Bluetooth LE scanner into a singleton stream of scan results.
 * getScanResultUpdate starts an unfiltered, low-latency scan and returns a PublishSubject, and
 * every result delivered to this ScanCallback, single or batched, is pushed onto that subject.
 * When the adapter is off, starting a scan only asks to enable it; once
 * registerBleBroadcastReceiver has run, the STATE_ON broadcast starts the scan. Each scan start or
 * stop and each adapter enable or disable waits on the BLE permission LiveData and runs only on
 * GRANTED. stopAndTurnOff stops the scan and unregisters the receiver.
 */
package com.tordavik.carpool.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tordavik.carpool.api.PermissionManager;
import com.tordavik.carpool.api.PermissionManager.PermissionState;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BleScanModule extends ScanCallback {
    private final Context context;
    private final PermissionManager permissionManager;
    /**
     * A PublishSubject does not replay, so subscribers see only results emitted after they
     * subscribe. Because the class is a singleton, every caller shares this one subject.
     */
    private final PublishSubject<ScanResult> publishSubject;

    /**
     * Stays null when BLUETOOTH_SERVICE yields no manager. isEnabled, stopScan, enable and disable
     * return early in that case, so startScan then does nothing.
     */
    private BluetoothAdapter bluetoothAdapter;

    @Inject
    public BleScanModule(Context context, PermissionManager permissionManager) {
        this.permissionManager = permissionManager;

        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        this.context = context;
        this.publishSubject = PublishSubject.create();
    }

    /**
     * Each call starts the scan again before returning, but every call gets the same subject.
     */
    public Observable<ScanResult> getScanResultUpdate() {
        startScan();
        return publishSubject;
    }

    /**
     * Only STATE_ON has an effect: it starts the scan, which is how a scan requested while
     * Bluetooth was off resumes after enable() succeeds. The other states are only logged.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Strings.areEqual(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("ble", "Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("ble", "Turning Bluetooth off...");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("ble", "Bluetooth on");
                        startScan();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("ble", "Turning Bluetooth on...");
                        break;
                }
            }
        }
    };

    public void registerBleBroadcastReceiver() {
        IntentFilter bleIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(broadcastReceiver, bleIntentFilter);
    }

    /**
     * With the adapter off or absent, this requests enabling and returns without scanning; the
     * scan then depends on the STATE_ON broadcast reaching a registered receiver.
     */
    public void startScan() {
        if (!isEnabled()) {
            enable();
            return;
        }
        // An empty filter list makes the scanner report every advertising device.
        List<ScanFilter> filterList = Lists.newArrayList();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // The scan starts inside the observer each time the permission LiveData emits GRANTED.
        // This object is passed as the callback, which lets stopScan(this) stop the same scan.
        permissionManager.checkBlePermission().observeForever(permissionState -> {
            Logger.error("state " + permissionState.toString());
            if (permissionState == PermissionState.GRANTED)
                bluetoothAdapter.getBluetoothLeScanner().startScan(filterList, settings, this);
        });
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        Logger.error("result " + result.getDevice().getAddress());
        publishSubject.onNext(result);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        for (ScanResult scanResult : results) publishSubject.onNext(scanResult);
    }

    public void stopScan() {
        if (bluetoothAdapter == null) return;
        permissionManager.checkBlePermission().observeForever(permissionState -> {
            // getBluetoothLeScanner can return null, for example while the adapter is off, and
            // then nothing is stopped.
            if (permissionState == PermissionState.GRANTED && bluetoothAdapter.getBluetoothLeScanner() != null)
                bluetoothAdapter.getBluetoothLeScanner().stopScan(this);
        });
    }

    /**
     * Any exception is swallowed. For example, unregisterReceiver throws IllegalArgumentException
     * when the receiver was never registered.
     */
    public void stopAndTurnOff() {
        try {
            stopScan();
            context.unregisterReceiver(broadcastReceiver);
        } catch (Throwable ignored) {
        }
    }

    public boolean isEnabled() {
        if (bluetoothAdapter == null) return false;
        return bluetoothAdapter.isEnabled();
    }

    private void disable() {
        if (bluetoothAdapter == null) return;
        permissionManager.checkBlePermission().observeForever(state -> {
            if (state == PermissionState.GRANTED)
                bluetoothAdapter.disable();
        });
    }

    /**
     * Enabling is asynchronous: the request returns right away, and the result arrives later as
     * the STATE_ON broadcast.
     */
    private void enable() {
        if (bluetoothAdapter == null) return;
        permissionManager.checkBlePermission().observeForever(state -> {
            if (state == PermissionState.GRANTED)
                bluetoothAdapter.enable();
        });
    }
}
