/*
 * Supplies a ChunkInfoCache to Dagger by calling CommonMediaModule.provideChunkInfoCache. A null
 * result is rejected.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideChunkInfoCacheFactory implements Factory<ChunkInfoCache> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideChunkInfoCacheFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored here, so whether callers share one cache depends only on what the module
   * method returns on each call.
   */
  @Override
  public ChunkInfoCache get() {
    return provideChunkInfoCache(module);
  }

  public static CommonMediaModule_ProvideChunkInfoCacheFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideChunkInfoCacheFactory(module);
  }

  /**
   * Also usable without a factory instance. It throws NullPointerException instead of passing on a
   * null cache.
   */
  public static ChunkInfoCache provideChunkInfoCache(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChunkInfoCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
