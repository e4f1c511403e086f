/*
 * Shows the page whose URL comes in the fragment arguments inside a dialog, with JavaScript
 * enabled. Its WebViewClient ties page loading to the progress bar through mChangeProgressTask and
 * reports load errors to the presenter. While resumed, the fragment listens on the bus and reloads
 * the page when the network comes back. canGoBack and goBack let the host walk the page history.
 */
package cz.garrolix.android.screens.webView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.databinding.FragmentDialogWebViewBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.event.NetworkChangeEvent;
import cz.garrolix.android.mobile.core.screens.WebViewPresenter;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.utils.ScheduledTask;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows the page at the URL argument. The progress bar appears only for pages that take longer
 * than PROGRESS_DELAY_MS to load.
 */
public class WebViewDialogFragment extends DialogFragment {

    /**
     * Arguments key for the page address; the bundle given to newInstance must hold it, because
     * onCreateView reads it unconditionally.
     */
    public static final String URL = "URL";
    private static final long PROGRESS_DELAY_MS = 300;

    @Inject
    Provider<WebViewPresenter> mPresenterProvider;

    @Inject
    MainThreadBus mBus;

    @Inject
    ScheduledTask mChangeProgressTask;

    private WebViewPresenter mPresenter;
    private FragmentDialogWebViewBinding mBinding;

    /**
     * The bundle becomes the fragment arguments, so it is kept when the fragment is recreated.
     */
    public static WebViewDialogFragment newInstance(Bundle bundle) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the next lines use the provider, which
        // would otherwise still be null.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // The presenter is taken from the provider once, here, and kept for the fragment's life.
        mPresenter = mPresenterProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDialogWebViewBinding.inflate(inflater, container, false);
        // Stays hidden until a load has run longer than PROGRESS_DELAY_MS.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When a page finishes within 300 ms, onPageFinished cancels this task, so the bar
                // never flashes.
                mChangeProgressTask.runDelayed(PROGRESS_DELAY_MS, () -> mBinding.progressBar.setVisibility(View.VISIBLE));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mChangeProgressTask.cancel();
                // Hidden directly as well, in case the delayed show has already run.
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the description goes to the presenter; the progress bar is left to
                // onPageFinished.
                mPresenter.onPageLoadingFailed(description);
            }
        });
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        mBinding.webView.loadUrl(requireArguments().getString(URL));
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops a pending show from touching the progress bar after the view is gone.
        mChangeProgressTask.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so network events arrive only while the
        // view exists.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        if (event.isConnected) {
            // A lost connection is ignored; only reconnecting reloads the current page.
            mBinding.webView.reload();
        }
    }

    /**
     * Reads the WebView history, so this and goBack need the view created in onCreateView.
     */
    public boolean canGoBack() {
        return mBinding.webView.canGoBack();
    }

    public void goBack() {
        mBinding.webView.goBack();
    }
}
