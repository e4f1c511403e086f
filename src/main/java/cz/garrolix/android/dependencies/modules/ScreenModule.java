/*
 * Binds HomeScreen by calling create on an injected HomeScreenFactory, so the module holds no
 * state and construction stays in the factory.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory;

import dagger.Provides;

@dagger.Module
public class ScreenModule {

    @ActivityScope
    @Provides
    HomeScreen provideHomeScreen(HomeScreenFactory factory) {
        return factory.create();
    }
}
