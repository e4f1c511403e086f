/*
 * Supplies the HwInfo binding. get() obtains an ActivityManager and an AndroidVersionUtil from its
 * providers, left to right, and hands both to UtilitiesModule.provideHwInfo, whose result is
 * null-checked before it is returned.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;

import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideHwInfoFactory implements Factory<HwInfo> {
  private final UtilitiesModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  /**
   * All three references are stored without looking anything up, so the ActivityManager is not
   * requested until the first get().
   */
  public UtilitiesModule_ProvideHwInfoFactory(UtilitiesModule module, Provider<ActivityManager> activityManagerProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public HwInfo get() {
    return provideHwInfo(module, activityManagerProvider.get(), androidVersionUtilProvider.get());
  }

  public static UtilitiesModule_ProvideHwInfoFactory create(UtilitiesModule module, Provider<ActivityManager> activityManagerProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    return new UtilitiesModule_ProvideHwInfoFactory(module, activityManagerProvider, androidVersionUtilProvider);
  }

  public static HwInfo provideHwInfo(UtilitiesModule instance, ActivityManager activityManager, AndroidVersionUtil androidVersionUtil) {
    // checkNotNull returns the module's HwInfo, or throws a NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideHwInfo(activityManager, androidVersionUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
