/*
 * Dagger factory for DebugMediaSourceListener. Each get() asks the ChunkInfoCache provider for a
 * cache. When that binding is unscoped, as in CommonMediaModule, each listener built this way
 * receives its own new cache.
 */
package cz.garrolix.android.common.media.exoplayer;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMediaSourceListener_Factory implements Factory<DebugMediaSourceListener> {
  private final Provider<ChunkInfoCache> chunkInfoCacheProvider;

  public DebugMediaSourceListener_Factory(Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    this.chunkInfoCacheProvider = chunkInfoCacheProvider;
  }

  @Override
  public DebugMediaSourceListener get() {
    return newInstance(chunkInfoCacheProvider.get());
  }

  public static DebugMediaSourceListener_Factory create(Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    return new DebugMediaSourceListener_Factory(chunkInfoCacheProvider);
  }

  public static DebugMediaSourceListener newInstance(ChunkInfoCache chunkInfoCache) {
    return new DebugMediaSourceListener(chunkInfoCache);
  }
}
