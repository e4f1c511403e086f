/*
 * Builds PlaybackLoader instances for Dagger. Each get call pulls a TsRepository and a
 * VodRepository from their providers and passes them, in that order, to newInstance, which calls
 * the PlaybackLoader constructor.
 */
package cz.garrolix.android.common.media.loader;

import cz.garrolix.android.repository.TsRepository;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackLoader_Factory implements Factory<PlaybackLoader> {
    private final Provider<TsRepository> timeShiftRepositoryProvider;

    private final Provider<VodRepository> vodRepositoryProvider;

    public PlaybackLoader_Factory(Provider<TsRepository> timeShiftRepositoryProvider,
            Provider<VodRepository> vodRepositoryProvider) {
        this.timeShiftRepositoryProvider = timeShiftRepositoryProvider;
        this.vodRepositoryProvider = vodRepositoryProvider;
    }

    /**
     * Both providers are asked again on every call, so whether the repositories are shared or
     * fresh depends on how those providers are scoped.
     */
    @Override
    public PlaybackLoader get() {
        return newInstance(timeShiftRepositoryProvider.get(), vodRepositoryProvider.get());
    }

    public static PlaybackLoader_Factory create(
            Provider<TsRepository> timeShiftRepositoryProvider,
            Provider<VodRepository> vodRepositoryProvider) {
        return new PlaybackLoader_Factory(timeShiftRepositoryProvider, vodRepositoryProvider);
    }

    /**
     * Takes repositories that are already resolved and calls the constructor directly. get routes
     * through this method too, so construction happens in only this place.
     */
    public static PlaybackLoader newInstance(TsRepository timeShiftRepository,
            VodRepository vodRepository) {
        return new PlaybackLoader(timeShiftRepository, vodRepository);
    }
}
