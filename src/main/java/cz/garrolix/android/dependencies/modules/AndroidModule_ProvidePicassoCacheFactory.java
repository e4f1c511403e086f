/*
 * Provides an okhttp3 Cache for Picasso. get() resolves the cache directory through
 * picassoCacheDirProvider and passes it to AndroidModule.providePicassoCache. Both steps run again
 * on each call.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AndroidModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final AndroidModule module;

  private final Provider<File> picassoCacheDirProvider;

  public AndroidModule_ProvidePicassoCacheFactory(AndroidModule module, Provider<File> picassoCacheDirProvider) {
    this.module = module;
    this.picassoCacheDirProvider = picassoCacheDirProvider;
  }

  @Override
  public Cache get() {
    // The directory is resolved before the Cache is built because the module needs it as its
    // argument.
    return providePicassoCache(module, picassoCacheDirProvider.get());
  }

  public static AndroidModule_ProvidePicassoCacheFactory create(AndroidModule module, Provider<File> picassoCacheDirProvider) {
    return new AndroidModule_ProvidePicassoCacheFactory(module, picassoCacheDirProvider);
  }

  /**
   * A null Cache from the module is rejected with a NullPointerException, so consumers of this
   * binding, such as the Picasso factory's cache input, never get null from it.
   */
  public static Cache providePicassoCache(AndroidModule instance, File picassoCacheDir) {
    return Preconditions.checkNotNull(instance.providePicassoCache(picassoCacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
