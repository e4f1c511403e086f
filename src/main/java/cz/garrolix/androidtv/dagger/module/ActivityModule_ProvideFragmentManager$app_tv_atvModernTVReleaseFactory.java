/*
 * Supplies a FragmentManager to Dagger's object graph by asking ActivityModule to build one from
 * the FragmentActivity its provider returns. The constructor and create only store the module and
 * provider. Each get call then fetches the activity afresh and passes it to the static helper.
 */
package cz.garrolix.androidtv.dagger.module;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideFragmentManager$app_tv_atvModernTVReleaseFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_ProvideFragmentManager$app_tv_atvModernTVReleaseFactory(
      ActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager$app_tv_atvModernTVRelease(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManager$app_tv_atvModernTVReleaseFactory create(
      ActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManager$app_tv_atvModernTVReleaseFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager$app_tv_atvModernTVRelease(
      ActivityModule instance, FragmentActivity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so injection fails here
    // instead of passing a null manager on.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager$app_tv_atvModernTVRelease(activity));
  }
}
