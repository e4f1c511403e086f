package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the unqualified Boolean debug flag. get() resolves the named flag through
 * debugModeEnabledProvider and passes it to ConfigInfoModule.isDebugModeEnabled, which returns it
 * unchanged. The flag is read again on each call, so changes in the named source show up at the
 * next request.
 */
public final class ConfigInfoModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final ConfigInfoModule module;

  private final Provider<Boolean> debugModeEnabledProvider;

  public ConfigInfoModule_IsDebugModeEnabledFactory(ConfigInfoModule module, Provider<Boolean> debugModeEnabledProvider) {
    this.module = module;
    this.debugModeEnabledProvider = debugModeEnabledProvider;
  }

  @Override
  public Boolean get() {
    // The named value is resolved on every call, because this factory keeps no copy.
    return isDebugModeEnabled(module, debugModeEnabledProvider.get());
  }

  public static ConfigInfoModule_IsDebugModeEnabledFactory create(ConfigInfoModule module, Provider<Boolean> debugModeEnabledProvider) {
    return new ConfigInfoModule_IsDebugModeEnabledFactory(module, debugModeEnabledProvider);
  }

  /**
   * A null Boolean from the named binding passes through the module and is rejected here with a
   * NullPointerException.
   */
  public static Boolean isDebugModeEnabled(ConfigInfoModule instance, Boolean debugModeEnabled) {
    return Preconditions.checkNotNull(instance.isDebugModeEnabled(debugModeEnabled), "Cannot return null from a non-@Nullable @Provides method");
  }
}
