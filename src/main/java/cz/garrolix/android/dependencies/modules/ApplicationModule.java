/*
 * Binds the BaseApplication passed to the constructor as the graph's Application, and binds a
 * MainThreadBus obtained from BusProvider. Both bindings are @Singleton, so within one component
 * each is provided once and then reused.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.mobile.core.util.BusProvider;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Held for the module's whole lifetime and returned as is by providesApplication.
     */
    private final BaseApplication mApplication;

    public ApplicationModule(BaseApplication application) {
        mApplication = application;
    }

    /**
     * Exposes the subclass instance under the broader Application type so that dependents need
     * only the platform type.
     */
    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    MainThreadBus provideMainThreadBus() {
        return BusProvider.getInstance();
    }
}
