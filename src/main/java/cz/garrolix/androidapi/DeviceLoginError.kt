/*
 * Outcome of a failed device login: an inactive or disabled account, or any other error.
 */
package cz.garrolix.androidapi

sealed class DeviceLoginError {
    data class InactiveDisabledError(val inactiveDisabled: InactiveDisabled) : DeviceLoginError()
    object AnotherError : DeviceLoginError()
}
