/*
 * Provides a plain android.app.Activity from ActivityNativeModule. get() calls the static
 * provideActivity, which asks the module and throws on a null result.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNativeModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityNativeModule module;

  public ActivityNativeModule_ProvideActivityFactory(ActivityNativeModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityNativeModule_ProvideActivityFactory create(ActivityNativeModule module) {
    return new ActivityNativeModule_ProvideActivityFactory(module);
  }

  /**
   * checkNotNull turns a null activity from the module into a NullPointerException carrying this
   * message.
   */
  public static Activity provideActivity(ActivityNativeModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
