/*
 * Builds VodAllCategoriesScreen objects from a screen manager provider and a Resources provider.
 * The constructor only stores the providers, and each create call resolves both anew. A null
 * provider or a null resolved value throws a NullPointerException with index 1 for the screen
 * manager or 2 for Resources.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodAllCategoriesScreenFactory {

    private final Provider<MainActivityScreenManager> screenManagerProvider;
    private final Provider<Resources> resourcesProvider;

    @Inject
    public VodAllCategoriesScreenFactory(Provider<MainActivityScreenManager> screenManager, Provider<Resources> resources) {
        this.screenManagerProvider = checkNotNull(screenManager, 1);
        this.resourcesProvider = checkNotNull(resources, 2);
    }

    public VodAllCategoriesScreen create() {
        return new VodAllCategoriesScreen(checkNotNull(screenManagerProvider.get(), 1), checkNotNull(resourcesProvider.get(), 2));
    }

    /**
     * Being static and generic, it checks providers and resolved values with the same code.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
