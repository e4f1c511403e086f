/*
 * Supplies an android.os.Handler to Dagger by calling CommonMediaModule.provideExoPlayerHandler. A
 * null Handler is rejected.
 */
package cz.garrolix.android.common.media;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideExoPlayerHandlerFactory implements Factory<Handler> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideExoPlayerHandlerFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call, so whether callers share one Handler depends on the module
   * method alone.
   */
  @Override
  public Handler get() {
    return provideExoPlayerHandler(module);
  }

  public static CommonMediaModule_ProvideExoPlayerHandlerFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideExoPlayerHandlerFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module yields no Handler.
   */
  public static Handler provideExoPlayerHandler(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideExoPlayerHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
