// Stand-in for the eu.moderntv.androidmvp library (not served by any registry): only the members the app calls.
package eu.moderntv.androidmvp.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class UpdatableViewFragment<P extends BasePresenter<?>> extends Fragment {

    private P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    public P getPresenter() {
        return presenter;
    }
}
