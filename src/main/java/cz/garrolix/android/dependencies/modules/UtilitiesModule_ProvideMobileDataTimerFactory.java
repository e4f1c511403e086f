/*
 * Supplies the "mobileDataTimer" SimpleRepeatedTimer: get() fetches a timer from timerProvider and
 * passes it through UtilitiesModule, which returns that same object.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideMobileDataTimerFactory implements Factory<SimpleRepeatedTimer> {
  private final UtilitiesModule module;

  /**
   * Provides the unqualified SimpleRepeatedTimer that the module exposes again under the name.
   */
  private final Provider<SimpleRepeatedTimer> timerProvider;

  public UtilitiesModule_ProvideMobileDataTimerFactory(UtilitiesModule module, Provider<SimpleRepeatedTimer> timerProvider) {
    this.module = module;
    this.timerProvider = timerProvider;
  }

  @Override
  public SimpleRepeatedTimer get() {
    // Each call asks timerProvider again; whether that gives a new timer depends on that provider.
    return provideMobileDataTimer(module, timerProvider.get());
  }

  public static UtilitiesModule_ProvideMobileDataTimerFactory create(UtilitiesModule module, Provider<SimpleRepeatedTimer> timerProvider) {
    return new UtilitiesModule_ProvideMobileDataTimerFactory(module, timerProvider);
  }

  public static SimpleRepeatedTimer provideMobileDataTimer(UtilitiesModule instance, SimpleRepeatedTimer timer) {
    // A null timer is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMobileDataTimer(timer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
