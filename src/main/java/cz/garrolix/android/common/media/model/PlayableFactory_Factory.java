/*
 * Builds PlayableFactory instances for Dagger from three providers: a PlayableLiveDataProvider, a
 * Boolean flag and a TimeInfo. get resolves all three on every call and hands them to newInstance,
 * which calls the constructor in that argument order.
 */
package cz.garrolix.android.common.media.model;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableFactory_Factory implements Factory<PlayableFactory> {
    private final Provider<PlayableLiveDataProvider> providerProvider;

    /**
     * This provider yields a boxed Boolean that is unboxed when it is passed to newInstance, so a
     * null value from it throws NullPointerException.
     */
    private final Provider<Boolean> usesTsOverrunProvider;

    private final Provider<TimeInfo> timeInfoProvider;

    public PlayableFactory_Factory(Provider<PlayableLiveDataProvider> providerProvider,
            Provider<Boolean> usesTsOverrunProvider, Provider<TimeInfo> timeInfoProvider) {
        this.providerProvider = providerProvider;
        this.usesTsOverrunProvider = usesTsOverrunProvider;
        this.timeInfoProvider = timeInfoProvider;
    }

    @Override
    public PlayableFactory get() {
        return newInstance(providerProvider.get(), usesTsOverrunProvider.get(), timeInfoProvider.get());
    }

    /**
     * create only stores the three providers, and none of them is resolved until get runs.
     */
    public static PlayableFactory_Factory create(Provider<PlayableLiveDataProvider> providerProvider,
            Provider<Boolean> usesTsOverrunProvider, Provider<TimeInfo> timeInfoProvider) {
        return new PlayableFactory_Factory(providerProvider, usesTsOverrunProvider, timeInfoProvider);
    }

    public static PlayableFactory newInstance(PlayableLiveDataProvider provider,
            boolean usesTsOverrun, TimeInfo timeInfo) {
        return new PlayableFactory(provider, usesTsOverrun, timeInfo);
    }
}
