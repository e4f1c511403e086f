/*
 * Builds VodEntriesScreen instances in one of two ways: from a clicked category together with
 * where the click came from, or from a search query string. Resources and the screen manager are
 * read from their providers on every create call. Each provided value and each argument is checked
 * for null, and a null throws an exception that names its argument index.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.mobile.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.androidapi.model.vod.VodCategory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodEntriesScreenFactory {

    private final Provider<Resources> resourcesProvider;
    private final Provider<MainActivityScreenManager> screenManagerProvider;

    @Inject
    public VodEntriesScreenFactory(Provider<Resources> resources, Provider<MainActivityScreenManager> screenManager) {
        this.resourcesProvider = checkNotNull(resources, 1);
        this.screenManagerProvider = checkNotNull(screenManager, 2);
    }

    /**
     * Java evaluates the arguments left to right, so a null Resources throws index 1 before the
     * source or category are checked.
     */
    public VodEntriesScreen create(VodCategoryClickedEvent.Source source, VodCategory category) {
        return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(screenManagerProvider.get(), 2), checkNotNull(source, 3), checkNotNull(category, 4));
    }

    public VodEntriesScreen create(String query) {
        return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(screenManagerProvider.get(), 2), checkNotNull(query, 3));
    }

    /**
     * Returns the reference unchanged; create(null, category) throws with index 3, the position of
     * source.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
