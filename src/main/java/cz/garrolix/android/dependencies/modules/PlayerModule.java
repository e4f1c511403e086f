/*
 * Wires the playback stack for Dagger. An HTTP data source factory feeds HLS media sources, and a
 * singleton DRM session manager wrapper feeds the SimpleExoPlayer. An ExoVideoController wrapped
 * by a DRM decorator becomes the MediaPlayer that ProgressivePlayer builds on. Device and
 * Chromecast capabilities are told apart only by @Named qualifiers, so injection sites must ask
 * for the matching name. Only the DRM session manager wrapper is @Singleton; every other method
 * here runs again on each injection.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.os.Build;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.common.media.exoplayer.ExoVideoController;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmUrlUtil;
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper;
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapperMobile;
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;
import cz.garrolix.android.exoplayer.drm.VariableLicenseUrlHttpMediaDrmCallback;
import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.mobile.media.player.ChromecastPlayerInfo;
import cz.garrolix.android.mobile.media.player.ExoPlayerInfo;
import cz.garrolix.android.mobile.media.player.PlayerCapabilities;
import cz.garrolix.android.mobile.media.player.PlayerInfoProvider;
import cz.garrolix.android.mobile.media.player.ProgressivePlayer;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.Lazy;
import dagger.Provides;

import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PlayerModule {

    /**
     * Provides {@link HlsMediaSource.Factory} used for creating HLS media sources
     * from the injected {@link DataSource.Factory}.
     */
    @Provides
    HlsMediaSource.Factory provideHlsMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        return new HlsMediaSource.Factory(dataSourceFactory);
    }

    /**
     * The "chromecast" qualifier keeps this provider apart from any device binding. The Chromecast
     * capabilities method below consumes it.
     */
    @Provides
    @Named("chromecast")
    PlayerInfoProvider provideChromecastPlayerInfoProvider() {
        return new ChromecastPlayerInfo();
    }

    /**
     * Device capabilities come from a new ExoPlayerInfo built on each call rather than from an
     * injected provider, unlike the Chromecast path.
     */
    @Provides
    @Named("device")
    PlayerCapabilities provideDevicePlayerCapabilities() {
        return new ExoPlayerInfo().getPlayerCapabilities();
    }

    @Provides
    @Named("chromecast")
    PlayerCapabilities provideChromecastPlayerCapabilities(@Named("chromecast") PlayerInfoProvider chromecastPlayerInfoProvider) {
        return chromecastPlayerInfoProvider.getPlayerCapabilities();
    }

    @Provides
    MediaCodecListProvider provideMediaCodecListProvider(AndroidVersionUtil androidVersionUtil) {
        // The flag handed to MediaCodecListProvider comes from comparing the running Android
        // version with Build.VERSION_CODES.LOLLIPOP (API 21) through AndroidVersionUtil.
        boolean handleMediaCodecErrors = androidVersionUtil.isAtLeast(Build.VERSION_CODES.LOLLIPOP);
        return new MediaCodecListProvider(handleMediaCodecErrors);
    }

    @Provides
    SimpleExoPlayer provideSimpleExoPlayer(Context context, DefaultTrackSelector trackSelector, DrmSessionManagerWrapper drmSessionManagerWrapper) {
        // The player gets a default load control and has extension renderers turned off, so only
        // ExoPlayer's built-in renderers are used. Its DRM session manager comes from the
        // singleton wrapper, so players built from this graph share one wrapper.
        return ExoPlayerFactory.newSimpleInstance(context, trackSelector, new DefaultLoadControl(),
                drmSessionManagerWrapper.getDrmSessionManager(), DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    /**
     * Consumers of MediaPlayer receive the DRM decorator around the injected controller, not the
     * controller itself.
     */
    @Provides
    MediaPlayer provideMediaPlayer(ExoVideoController activePlayer, DrmPlayerDecorator_AssistedFactory drmPlayerDecoratorFactory) {
        return drmPlayerDecoratorFactory.create(activePlayer);
    }

    @Provides
    ProgressivePlayer provideProgressivePlayer(MediaPlayer mediaPlayer) {
        return new ProgressivePlayer(mediaPlayer);
    }

    @Provides @Singleton
    DrmSessionManagerWrapper provideDrmSessionManagerWrapper(Lazy<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapper, @Named("drmScheme") UUID drmScheme,
                                                             VariableLicenseUrlHttpMediaDrmCallback drmCallback, DrmUrlUtil drmUrlUtil, DrmInfo drmInfo) {
        // The singleton scope keeps one wrapper, and therefore one DRM session manager, for every
        // player built from this graph. FrameworkMediaDrmWrapper arrives as dagger.Lazy, so it is
        // only created when the wrapper first calls get() on it.
        return new DrmSessionManagerWrapperMobile(frameworkMediaDrmWrapper, drmScheme, drmCallback, drmUrlUtil, drmInfo);
    }

    @Provides
    SurfaceRenderViewProvider provideSurfaceRenderViewProvider(SurfaceRenderView surfaceRenderView) {
        return new SurfaceRenderViewProvider(surfaceRenderView);
    }

    /**
     * Binds the general DataSource.Factory type to the injected HTTP factory instance. The HLS
     * media source factory above receives it through this binding.
     */
    @Provides
    DataSource.Factory provideDataSourceFactory(DefaultHttpDataSourceFactory defaultHttpDataSourceFactory) {
        return defaultHttpDataSourceFactory;
    }

    @Provides
    AudioLanguageProvider provideAudioLanguageProvider(PreferenceUtil2 preferenceUtil2) {
        // The audio language is read from preferences when the provider is built and passed in as
        // a value, not as the preference object.
        return new AudioLanguageProvider(preferenceUtil2.getAudioLanguage());
    }
}
