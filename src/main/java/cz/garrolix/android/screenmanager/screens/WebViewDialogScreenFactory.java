/*
 * Builds WebViewDialogScreen objects from a header and a URL, holding no state of its own.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

public final class WebViewDialogScreenFactory {

    @Inject
    public WebViewDialogScreenFactory() {

    }

    public WebViewDialogScreen create(String header, String url) {
        // Only url is checked, as index 2; header goes through as given, null included.
        return new WebViewDialogScreen(header, checkNotNull(url, 2));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
