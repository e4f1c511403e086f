/*
 * Wraps a caller-supplied VodShoppingItem in a new VodShoppingItemScreen. The factory holds no
 * state, so its injectable constructor is empty. A null item throws a NullPointerException with
 * argument index 1.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem;

import javax.inject.Inject;

public final class VodShoppingItemScreenFactory {

    @Inject
    public VodShoppingItemScreenFactory() {

    }

    public VodShoppingItemScreen create(VodShoppingItem vodShoppingItem) {
        return new VodShoppingItemScreen(checkNotNull(vodShoppingItem, 1));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
