/*
 * Builds OrderStatusScreen objects: the constructor stores a Resources provider, and each create
 * call pulls a fresh Resources from it. It passes that Resources on with the caller's origin
 * screen and order status, and null-checks all three.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.ScreenType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OrderStatusScreenFactory {

    private final Provider<Resources> resourcesProvider;

    @Inject
    public OrderStatusScreenFactory(Provider<Resources> resources) {
        this.resourcesProvider = checkNotNull(resources, 1);
    }

    public OrderStatusScreen create(ScreenType originScreen, String orderStatus) {
        return new OrderStatusScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(originScreen, 2), checkNotNull(orderStatus, 3));
    }

    /**
     * Returns the value unchanged or throws NullPointerException. The index counts per call site,
     * so index 1 means the provider in the constructor but the resolved Resources in create.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
