// Stand-in for ExoPlayerFactory of the ExoPlayer build the app was written against; 2.14.2 has no
// such class. Hands on to 2.14.2's SimpleExoPlayer.Builder. 2.14.2 takes the DRM session manager
// per media source, not per player, so it is not used here. That build only logged a call from
// another thread than the player's; 2.14.2 throws unless told otherwise.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            LoadControl loadControl, @Nullable DrmSessionManager drmSessionManager,
            @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context,
                new DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode))
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        player.setThrowsWhenUsingWrongThread(false);
        return player;
    }
}
