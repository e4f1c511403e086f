/*
 * Declares the application-wide Dagger component. It combines the singleton modules for Android
 * services, networking and API setup, configuration, player, preferences, repositories, resources,
 * utilities, view models and the shared media and Android helpers. Objects the framework creates
 * itself, such as the application, a broadcast receiver, settings and login fragments, an account
 * authenticator and a cast player, get their fields through the inject methods. Per-activity
 * graphs are created as child subcomponents that inherit all of these bindings.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.NetworkChangeReceiver;
import cz.garrolix.android.auth.StvAccountAuthenticator;
import cz.garrolix.android.common.media.CommonMediaModule;
import cz.garrolix.android.common.util.CommonAndroidModule;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.dependencies.modules.AndroidModule;
import cz.garrolix.android.dependencies.modules.ApiModule;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.dependencies.modules.BindsModule;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule;
import cz.garrolix.android.dependencies.modules.ConfigModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule;
import cz.garrolix.android.dependencies.modules.PlayerModule;
import cz.garrolix.android.dependencies.modules.PreferencesModule;
import cz.garrolix.android.dependencies.modules.RepositoryModule;
import cz.garrolix.android.dependencies.modules.ResourcesModule;
import cz.garrolix.android.dependencies.modules.UtilitiesModule;
import cz.garrolix.android.dependencies.modules.ViewModelModule;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer;
import cz.garrolix.android.repository.LoginRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings are cached for the life of this component instance. They are app-wide only if
 * a single instance is kept for the whole process.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class, AndroidModule.class, ApiModule.class, BindsModule.class,
                ConfigModule.class, ConfigInfoModule.class, PlayerModule.class,
                PreferencesModule.class, RepositoryModule.class, ResourcesModule.class,
                UtilitiesModule.class, NetInfoModule.class, ViewModelModule.class,
                CommonMediaModule.class, CommonAndroidModule.class
            }
)
public interface ApplicationComponent {

    // Members injection: each call fills @Inject fields on an instance created elsewhere. Fields
    // stay unset until the call is made.
    void inject(BaseApplication baseApplication);
    void inject(ConfirmUnpairDialogFragment confirmUnpairDialogFragment);
    void inject(LoginFragment loginFragment);
    void inject(NetworkChangeReceiver receiver);
    void inject(NotAllowedDialogFragment notAllowedDialogFragment);
    void inject(PinDialogFragment pinDialogFragment);
    void inject(SettingsFragment settingsFragment);
    // Repositories and the Chromecast player are injected here at singleton level rather than
    // through an activity subcomponent, so they can only see application-wide bindings.
    void inject(ShoppingRepository shoppingRepository);

    void inject(ChromecastPlayer chromecastPlayer);

    // Each call returns a new subcomponent. The module argument supplies the activity-specific
    // state, and the child can use every binding of this component.
    ActivityNativeSubcomponent newActivityNativeSubcomponent(ActivityNativeModule module);
    ActivitySubcomponent newActivitySubcomponent(ActivityModule module);

    void inject(LoginRepository loginRepository);

    void inject(StvAccountAuthenticator authenticator);
}
