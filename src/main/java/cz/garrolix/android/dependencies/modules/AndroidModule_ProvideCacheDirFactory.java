/*
 * Provides a cache directory File. get() resolves a Context through contextProvider and passes it
 * to AndroidModule.provideCacheDir. The Context is fetched again on each call.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCacheDirFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The directory comes only from the Context that the injected provider returns at the time of
    // this call.
    return provideCacheDir(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCacheDirFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCacheDirFactory(module, contextProvider);
  }

  /**
   * A null File from the module raises a NullPointerException, so dependent providers always
   * receive a non-null root directory from this factory.
   */
  public static File provideCacheDir(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
