/*
 * Rebinds the Boolean named prefsDebugModeEnabled as an unqualified Boolean, returning it
 * unchanged.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ConfigInfoModule {

    @Provides
    Boolean isDebugModeEnabled(@Named("prefsDebugModeEnabled") Boolean debugModeEnabled) {
        return debugModeEnabled;
    }
}
