// Stand-in for the eu.moderntv.androidmvp library (not served by any registry): only the members the app calls.
package eu.moderntv.androidmvp.base;

import eu.moderntv.androidmvp.UpdatableView;

public abstract class BasePresenter<V extends UpdatableView> {

    private V updatableView;

    public void bindView(V view) {
        updatableView = view;
    }

    public void unbindView() {
        updatableView = null;
    }

    protected V getUpdatableView() {
        return updatableView;
    }
}
