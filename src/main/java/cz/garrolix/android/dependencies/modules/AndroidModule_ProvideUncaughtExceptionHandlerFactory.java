/*
 * Provides a Thread.UncaughtExceptionHandler from AndroidModule. get() calls the static
 * provideUncaughtExceptionHandler, which asks the module and throws if the result is null.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideUncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final AndroidModule module;

  public AndroidModule_ProvideUncaughtExceptionHandlerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideUncaughtExceptionHandler(module);
  }

  public static AndroidModule_ProvideUncaughtExceptionHandlerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUncaughtExceptionHandlerFactory(module);
  }

  /**
   * The module takes no arguments, so only the stored module instance is needed to produce the
   * handler.
   */
  public static Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideUncaughtExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
