/*
 * Supplies fixed configuration constants under @Named qualifiers. Each provider is @Reusable, so
 * Dagger may cache and share the returned value instead of calling the method again.
 */
package cz.garrolix.android.dependencies.modules

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named

/**
 * Defines the static configuration values for the dependency injection container.
 */
@Module
class ConfigModule {

    /**
     * An injection site must use the exact qualifier string; Dagger reports a missing binding at
     * compile time if the name differs.
     */
    @Provides
    @Reusable
    @Named("versionName")
    fun provideVersionName(): String {
        return "2.10.21"
    }

    @Provides
    @Reusable
    @Named("channelLimit")
    fun provideChannelLimit(): Int {
        return -1
    }

    @Provides
    @Reusable
    @Named("disableRecommendations")
    fun provideDisableRecommendations(): Boolean {
        return false
    }

    @Provides
    @Reusable
    @Named("homeScreenEnabled")
    fun provideHomeScreenEnabled(): Boolean {
        return true
    }
}
