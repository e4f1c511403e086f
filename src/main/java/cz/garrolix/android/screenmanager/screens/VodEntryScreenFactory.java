/*
 * Creates VodEntryScreen instances for an entry, with or without the isNewEntriesList flag. The
 * factory holds no state and needs no dependencies. A null entry makes either create method throw
 * NullPointerException with argument index 1.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.androidapi.model.vod.VodEntry;

import javax.inject.Inject;

public final class VodEntryScreenFactory {

    @Inject
    public VodEntryScreenFactory() {

    }

    public VodEntryScreen create(VodEntry entry, boolean isNewEntriesList) {
        return new VodEntryScreen(checkNotNull(entry, 1), isNewEntriesList);
    }

    public VodEntryScreen create(VodEntry entry) {
        return new VodEntryScreen(checkNotNull(entry, 1));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
