/*
 * Declares an activity-scoped Dagger subcomponent that injects fields into a login activity and
 * several dialog and drawer fragments. Its bindings come from ActivityNativeModule, which is built
 * around a plain Activity. An instance is obtained through
 * ApplicationComponent.newActivityNativeSubcomponent, so these targets can also receive the
 * parent's singleton bindings.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.ProgramsDrawerFragment;
import cz.garrolix.android.fragment.ShareDialogFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {ActivityNativeModule.class})
public interface ActivityNativeSubcomponent {

    // Each inject method fills the @Inject fields of an instance the framework has already
    // created. It must be called before those fields are read.
    void inject(ApiDialogFragment apiDialogFragment);
    void inject(ChannelsDrawerFragment channelsDrawerFragment);
    void inject(LoginActivity loginActivity);
    void inject(MobileDataDialogFragment mobileDataDialogFragment);
    void inject(ProgramsDrawerFragment programsDrawerFragment);
    void inject(ShareDialogFragment shareDialogFragment);

}
