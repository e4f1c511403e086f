/*
 * Fragment for the home screen that forwards lifecycle events and clicks to an injected
 * HomeContentPresenter. The presenter then drives the view back through the HomeContentView
 * methods. onCreate injects dependencies from an activity subcomponent. onCreateView inflates and
 * binds the layout, fills or hides the welcome text, configures the web view, binds the presenter,
 * tints the close icon and calls a flavor hook. onDestroyView unbinds the presenter. The three
 * content views (web view, partner frame, app logo) are switched so that one is visible at a time.
 * The rate message, toast and store page are shown at the presenter's request.
 */
package cz.garrolix.android.screens.home.old;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.model.UserInfo;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Home screen fragment showing the partner logo or the app logo,
 * together with the rate app message.
 */
@ActivityScope
public class HomeContentFragment extends UpdatableViewFragment<HomeContentPresenter> implements HomeContentView {

    private static final int LAYOUT = R.layout.fragment_home_content;

    public static final String TAG = HomeContentFragment.class.getSimpleName();

    @BindView(R.id.app_brought_by)
    TextView mAppBroughtByTextView;

    @BindView(R.id.app_logo_frame)
    View mAppLogo;

    @BindView(R.id.close_rate_message_button)
    ImageButton mCloseRateMessageButton;

    @Inject
    FlavorCustomizations mFlavorCustomizations;

    /**
     * A provider rather than an instance, so createPresenter obtains the presenter only when the
     * base class asks for it.
     */
    @Inject
    Provider<HomeContentPresenter> mHomeContentPresenterProvider;

    @BindView(R.id.partner_frame)
    View mPartnerFrame;

    @BindView(R.id.partner_logo)
    ImageView mPartnerLogo;

    @Inject
    Picasso mPicasso;

    @BindView(R.id.rate_app_msg)
    View mRateAppView;

    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;

    @Inject
    ToastFactory mToastFactory;

    @BindView(R.id.main_webview)
    WebView mWebView;

    @Override
    public HomeContentPresenter createPresenter() {
        // This relies on the provider field, which is set only by the injection in onCreate.
        return mHomeContentPresenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means every injected field is already set when the base
        // class's own onCreate code runs.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("#HCF onCreateView");

        View v = inflater.inflate(LAYOUT, container, false);
        // Binding must come before any use of the @BindView fields below; until then they are
        // null.
        ButterKnife.bind(this, v);

        // The text depends on the flavor; a null value hides the text view entirely instead of
        // leaving an empty line.
        String welcomeText = mFlavorCustomizations.getWelcomeText(getResources());
        if (welcomeText != null) {
            mAppBroughtByTextView.setText(welcomeText);
        } else {
            mAppBroughtByTextView.setVisibility(View.GONE);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of passing the
        // link to another app.
        mWebView.setWebViewClient(new WebViewClient());

        // The presenter is bound only after the views are bound, so callbacks into the show
        // methods find real views.
        getPresenter().bindView(this);

        // set close icon tint
        int rateMsgCloseIconColor = mStyledResourceProvider.getGenericColorResource(R.style.Color_RateAppDialogCloseIcon);
        // SRC_ATOP tints only the icon's opaque pixels with the styled color and keeps its
        // transparent areas.
        mCloseRateMessageButton.setColorFilter(rateMsgCloseIconColor, PorterDuff.Mode.SRC_ATOP);

        // The flavor hook runs last, after the views are set up and the presenter is bound, so it
        // sees the finished layout.
        mFlavorCustomizations.onHomeContentFragmentCreateView(this, v);

        Timber.i("create home screen");

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter hooks run after super on start and resume and before super on pause. The
        // presenter therefore always sees the fragment in its active state.
        getPresenter().afterOnStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }

    @Override
    public void onPause() {
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView keeps the presenter from touching views while they
        // are being torn down.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    /**
    * Passes the loaded UserInfo to the presenter
    * */
    public void onUserInfoLoaded(UserInfo userInfo) {
        Timber.i("UserInfo was loaded");
        // If getPresenter returns null, the null check turns the call into a no-op.
        HomeContentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onUserInfoLoaded(userInfo);
        }
    }

    /**
     * Set view visible, all other views are set to gone
     */
    private void setViewVisible(View view) {
        setViewsGone();

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Set all views to gone
     */
    private void setViewsGone() {
        mWebView.setVisibility(View.GONE);
        mPartnerFrame.setVisibility(View.GONE);
        mAppLogo.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        setViewVisible(mPartnerFrame);
    }


    /**
     * Show partner logo
     */
    @Override
    public void showPartnerFrame() {
        setViewVisible(mPartnerFrame);
    }

    /**
     * Show app logo
     */
    @Override
    public void showAppLogo() {
        setViewVisible(mAppLogo);
    }

    /**
     * Load partner logo
     */
    @Override
    public void loadPartnerLogo(String url) {

        Timber.d("#home logourl" + url);
        // Picasso loads the image asynchronously and scales it to fit inside a square of the
        // partner_logo dimension. If the load fails, the app logo drawable is shown instead.
        mPicasso.load(url)
                .resizeDimen(R.dimen.partner_logo, R.dimen.partner_logo)
                .centerInside()
                .error(R.drawable.logo)
                .into(mPartnerLogo);
    }

    /*--------------------------------- CLICK HANDLING ---------------------------------*/

    @OnClick(R.id.rate_now_button)
    public void onRateNowButtonClick() {
        getPresenter().onRateNowButtonClick();
    }

    @OnClick(R.id.rate_never_button)
    public void onRateNeverButtonClick() {
        getPresenter().onRateNeverButtonClick();
    }

    @OnClick(R.id.close_rate_message_button)
    public void onCloseRateMsgButtonClick() {
        getPresenter().onCloseRateMsgButtonClick();
    }

    /*----------------------------------------------------------------------------------*/

    @Override
    public void showRateAppView() {
        mRateAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRateAppView() {
        // GONE rather than INVISIBLE, so the message also gives up its space in the layout.
        mRateAppView.setVisibility(View.GONE);
    }

    @Override
    public void showThankYouToast() {
        mToastFactory.make(R.string.thank_you, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStorePage(String applicationId) {
        try {
            // try to open android market app, if not present open in web browser app
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the market: URI. The same application id goes
            // into the web store URL as the id query parameter.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    /**
     * Intentionally does nothing; the homepage url is not loaded.
     */
    @Override
    public void loadUrl(String url) {
    }
}
