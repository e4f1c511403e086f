/*
 * Binds NetInfo to the value that an injected NetInfoProvider returns; the @Singleton scope keeps
 * the first result for the rest of the component's life.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetInfoModule {

    @Provides
    @Singleton
    NetInfo provideNetInfo(NetInfoProvider netInfoProvider) {
        return netInfoProvider.get();
    }
}
