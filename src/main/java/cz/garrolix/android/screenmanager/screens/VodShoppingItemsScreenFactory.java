/*
 * Creates a VodShoppingItemsScreen for one VOD entry and reads Resources from the injected
 * provider on every call. A null provider passed to the constructor throws with index 1. At create
 * time, a null entry throws with index 1 and a null Resources throws with index 2.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.androidapi.model.vod.VodEntry;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodShoppingItemsScreenFactory {

    private final Provider<Resources> resourcesProvider;

    @Inject
    public VodShoppingItemsScreenFactory(Provider<Resources> resources) {
        this.resourcesProvider = checkNotNull(resources, 1);
    }

    public VodShoppingItemsScreen create(VodEntry vodEntry) {
        // The entry is checked first, so a null entry throws before the Resources provider is
        // read.
        return new VodShoppingItemsScreen(checkNotNull(vodEntry, 1), checkNotNull(resourcesProvider.get(), 2));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
