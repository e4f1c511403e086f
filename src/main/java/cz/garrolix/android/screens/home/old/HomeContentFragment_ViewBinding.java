/*
 * Binds HomeContentFragment's annotated fields and click handlers to views in an inflated layout,
 * and clears them again on unbind. The constructor looks up each required view by id, casting it
 * where the field has a specific type. It attaches debouncing click listeners that call the
 * fragment's handler methods and keeps the three clicked views. unbind nulls the target and every
 * bound field, then detaches the listeners. A second unbind call throws.
 */
package cz.garrolix.android.screens.home.old;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * These three views are kept only so that unbind can remove the listeners attached to them.
   */
  private View view2131296445;

  private View view2131296903;

  private View view2131296902;

  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mWebView'", WebView.class);
    target.mPartnerFrame = Utils.findRequiredView(source, R.id.partner_frame, "field 'mPartnerFrame'");
    target.mPartnerLogo = Utils.findRequiredViewAsType(source, R.id.partner_logo, "field 'mPartnerLogo'", ImageView.class);
    target.mAppLogo = Utils.findRequiredView(source, R.id.app_logo_frame, "field 'mAppLogo'");
    // One lookup serves both the field and its click handler. The description names both, so a
    // missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.close_rate_message_button, "field 'mCloseRateMessageButton' and method 'onCloseRateMsgButtonClick'");
    target.mCloseRateMessageButton = Utils.castView(view, R.id.close_rate_message_button, "field 'mCloseRateMessageButton'", ImageButton.class);
    view2131296445 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls the handler once. The
    // anonymous class holds the final target parameter, which references the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRateMsgButtonClick();
      }
    });
    target.mRateAppView = Utils.findRequiredView(source, R.id.rate_app_msg, "field 'mRateAppView'");
    target.mAppBroughtByTextView = Utils.findRequiredViewAsType(source, R.id.app_brought_by, "field 'mAppBroughtByTextView'", TextView.class);
    // The rate buttons have a handler but no field, so their view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.rate_now_button, "method 'onRateNowButtonClick'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_never_button, "method 'onRateNeverButtonClick'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateNeverButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    // Clearing target first makes any later call fail fast here instead of touching a fragment
    // whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPartnerFrame = null;
    target.mPartnerLogo = null;
    target.mAppLogo = null;
    target.mCloseRateMessageButton = null;
    target.mRateAppView = null;
    target.mAppBroughtByTextView = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // listener classes hold.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
