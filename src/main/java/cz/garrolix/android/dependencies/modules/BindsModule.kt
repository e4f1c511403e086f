/*
 * Binds PlayableLiveDataProviderImpl as the implementation injected wherever a
 * PlayableLiveDataProvider is requested, so consumers depend only on the interface.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.common.media.model.PlayableLiveDataProvider
import cz.garrolix.android.media.PlayableLiveDataProviderImpl

import dagger.Binds
import dagger.Module

@Module
abstract class BindsModule {

    @Binds
    abstract fun bindPlayableLiveDataProvider(provider: PlayableLiveDataProviderImpl): PlayableLiveDataProvider
}
