package cz.garrolix.android.mobile.core.entity;

/**
 * Credentials of the paired device.
 */
public class User {

    public String deviceId;
    public String userName;
    public String password;
}
