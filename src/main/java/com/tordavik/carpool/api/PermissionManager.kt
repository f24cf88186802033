/*
 * Asks for Android runtime permissions through the nabinbhandari Permissions library and reports
 * the result as LiveData. Each public check builds a permission array and passes it to
 * checkPermissions, which starts the request and posts GRANTED, DENIED or BLOCKED from the handler
 * callbacks. Callers observe the returned LiveData, which stays empty until a callback fires. The
 * exception is Bluetooth below Android 12, which is set to GRANTED at once.
 */
package com.tordavik.carpool.api

import android.Manifest.permission
import android.content.Context
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.nabinbhandari.android.permissions.Permissions.Options
import com.tordavik.carpool.ui.common.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PermissionManager @Inject constructor(@ApplicationContext val context: Context) {

    enum class PermissionState {
        GRANTED,
        DENIED,
        BLOCKED
    }

    fun checkLocationPermission(): LiveData<PermissionState> {
        val permissions = arrayOf(
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION
        )
        return checkPermissions(permissions)
    }

    fun checkBlePermission(): LiveData<PermissionState> {
        // Android 12 (API 31, S) and later must ask for BLUETOOTH_SCAN and BLUETOOTH_CONNECT at
        // runtime.
        val permissions: Array<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Logger.error("greater than s")
                    arrayOf(
                        permission.BLUETOOTH_SCAN,
                        permission.BLUETOOTH_CONNECT
                    )

                } else {
                    // Below Android 12 no runtime Bluetooth permissions are needed
                    Logger.error("less than s")
                    arrayOf()
                }

        // An empty array skips the library, so no dialog appears, and the value is set
        // synchronously, so a new observer sees GRANTED at once.
        return if (permissions.isEmpty()) {
            val permissionState = MutableLiveData<PermissionState>()
            permissionState.value = PermissionState.GRANTED
            permissionState
        } else checkPermissions(permissions)

    }


    private fun checkPermissions(permissions: Array<String>): LiveData<PermissionState> {
        val permissionState = MutableLiveData<PermissionState>()

        // The context is the injected application context rather than an Activity, hence
        // setCreateNewTask. Permissions marked "don't ask again" lead the user to the settings
        // screen.
        val options = Options()
            .setRationaleDialogTitle("Info")
            .setSettingsDialogTitle("Warning")
            .setCreateNewTask(true)
            .sendDontAskAgainToSettings(true)

        Permissions.check(
            context,
            permissions,
            "Please provide location permission so that you can ...",
            options,
            object : PermissionHandler() {
                override fun onGranted() {
                    // postValue rather than setValue, so the update is delivered on the main
                    // thread whichever thread the callback runs on.
                    permissionState.postValue(PermissionState.GRANTED)
                }

                override fun onBlocked(context: Context?, blockedList: ArrayList<String>?): Boolean {
                    permissionState.postValue(PermissionState.BLOCKED)
                    // Returning the superclass result keeps the library's default handling of
                    // blocked permissions.
                    return super.onBlocked(context, blockedList)
                }

                override fun onDenied(
                    context: Context?,
                    deniedPermissions: ArrayList<String>?
                ) {
                    // The default denied handling runs first, then DENIED is posted.
                    super.onDenied(context, deniedPermissions)
                    permissionState.postValue(PermissionState.DENIED)
                }
            })
        return permissionState
    }
}
