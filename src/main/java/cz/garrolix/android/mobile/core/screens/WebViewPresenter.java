/*
 * Turns a page-load failure into a warning message posted on the main-thread bus, passing the
 * description on unchanged.
 */
package cz.garrolix.android.mobile.core.screens;

import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import javax.inject.Inject;

public class WebViewPresenter {

    private final MainThreadBus mBus;

    @Inject
    WebViewPresenter(MainThreadBus bus) {
        this.mBus = bus;
    }

    public void onPageLoadingFailed(String description) {
        mBus.post(new ShowMessageEvent(ShowMessageEvent.Type.WARNING, description));
    }
}
