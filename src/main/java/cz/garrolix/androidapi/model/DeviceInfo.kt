package cz.garrolix.androidapi.model

/**
 * Reply of device-info; nothing of it is read beyond its status.
 */
class DeviceInfo
