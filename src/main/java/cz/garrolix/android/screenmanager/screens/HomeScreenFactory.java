/*
 * Keeps a Resources provider and, on each create(), fetches Resources and builds a new HomeScreen.
 * It fails fast with a NullPointerException if either the provider or the value it gives is null.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeScreenFactory {

    private final Provider<Resources> resourcesProvider;

    @Inject
    public HomeScreenFactory(Provider<Resources> resources) {
        this.resourcesProvider = checkNotNull(resources, 1);
    }

    public HomeScreen create() {
        return new HomeScreen(checkNotNull(resourcesProvider.get(), 1));
    }

    /**
     * argumentIndex appears only in the exception message, where it points at the failing
     * argument.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
