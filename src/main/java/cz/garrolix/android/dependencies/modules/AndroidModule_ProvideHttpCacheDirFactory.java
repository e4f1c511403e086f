/*
 * Provides the HTTP cache directory, which the module derives from a root cache File. get()
 * resolves that root through rootCacheProvider and passes it to AndroidModule.provideHttpCacheDir.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideHttpCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<File> rootCacheProvider;

  public AndroidModule_ProvideHttpCacheDirFactory(AndroidModule module, Provider<File> rootCacheProvider) {
    this.module = module;
    this.rootCacheProvider = rootCacheProvider;
  }

  @Override
  public File get() {
    // The root directory is resolved anew on each call; this factory stores no File.
    return provideHttpCacheDir(module, rootCacheProvider.get());
  }

  public static AndroidModule_ProvideHttpCacheDirFactory create(AndroidModule module, Provider<File> rootCacheProvider) {
    return new AndroidModule_ProvideHttpCacheDirFactory(module, rootCacheProvider);
  }

  /**
   * A null directory from the module is rejected with a NullPointerException, so no null directory
   * is handed out.
   */
  public static File provideHttpCacheDir(AndroidModule instance, File rootCache) {
    return Preconditions.checkNotNull(instance.provideHttpCacheDir(rootCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
