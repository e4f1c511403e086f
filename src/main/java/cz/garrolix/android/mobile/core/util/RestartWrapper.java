/*
 * A one-method contract; RestartWrapperImpl relaunches the app and then ends its process.
 */
package cz.garrolix.android.mobile.core.util;

public interface RestartWrapper {

    void restart();
}
