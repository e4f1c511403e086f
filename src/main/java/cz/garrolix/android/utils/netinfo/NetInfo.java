package cz.garrolix.android.utils.netinfo;

/**
 * State of the device's network connection.
 */
public interface NetInfo {

    boolean isConnected();

    boolean isOnMobileData();
}
