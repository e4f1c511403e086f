/*
 * Returns true when a bonded Bluetooth device lists the fixed UUID string among its service UUIDs
 * and its address starts with the fixed prefix, and false when the adapter or bond set is missing.
 */
package cz.garrolix.android.collector.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import javax.inject.Inject

class BtRemotePairingInfo @Inject constructor() {

    fun isSdmcControllerPaired(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        val bondedDevices = bluetoothAdapter.bondedDevices ?: return false
        bondedDevices.forEach { bondedDevice ->
            val isHid = bondedDevice!!.uuids?.any { it.toString() == "00001812-0000-1000-8000-00805f9b34fb" } ?: false
            if (isHid && bondedDevice.address.startsWith("54:03:84")) {
                return true
            }
        }

        return false
    }
}
