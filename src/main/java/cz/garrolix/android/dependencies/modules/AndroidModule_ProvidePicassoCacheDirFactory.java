/*
 * Provides the directory for Picasso's cache. get() resolves a root cache File through
 * rootCacheProvider and passes it to AndroidModule.providePicassoCacheDir.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvidePicassoCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<File> rootCacheProvider;

  public AndroidModule_ProvidePicassoCacheDirFactory(AndroidModule module, Provider<File> rootCacheProvider) {
    this.module = module;
    this.rootCacheProvider = rootCacheProvider;
  }

  @Override
  public File get() {
    // The root directory is resolved before the module call because the module builds the result
    // from it.
    return providePicassoCacheDir(module, rootCacheProvider.get());
  }

  public static AndroidModule_ProvidePicassoCacheDirFactory create(AndroidModule module, Provider<File> rootCacheProvider) {
    return new AndroidModule_ProvidePicassoCacheDirFactory(module, rootCacheProvider);
  }

  /**
   * A null File from the module becomes a NullPointerException here, so the Picasso cache factory
   * that consumes a directory provider never gets null from this one.
   */
  public static File providePicassoCacheDir(AndroidModule instance, File rootCache) {
    return Preconditions.checkNotNull(instance.providePicassoCacheDir(rootCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
