/*
 * Binds the home_partner_layout tree: a text view, an app logo frame, a WebView, a partner logo
 * image, and the root FrameLayout itself, exposed a second time as partnerFrame. bind looks up
 * three children before it sets the partner frame and the logo after it. Only those four lookups
 * can fail, because partnerFrame is taken directly from the root.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class HomePartnerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appBroughtBy;

  @NonNull
  public final FrameLayout appLogoFrame;

  @NonNull
  public final WebView mainWebview;

  /**
   * The same object that getRoot returns. bind sets it without a lookup, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final FrameLayout partnerFrame;

  @NonNull
  public final ImageView partnerLogo;

  private HomePartnerLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView appBroughtBy,
      @NonNull FrameLayout appLogoFrame, @NonNull WebView mainWebview,
      @NonNull FrameLayout partnerFrame, @NonNull ImageView partnerLogo) {
    this.rootView = rootView;
    this.appBroughtBy = appBroughtBy;
    this.appLogoFrame = appLogoFrame;
    this.mainWebview = mainWebview;
    this.partnerFrame = partnerFrame;
    this.partnerLogo = partnerLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePartnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePartnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. If attachToParent is true, the parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.home_partner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePartnerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_brought_by;
      TextView appBroughtBy = rootView.findViewById(id);
      if (appBroughtBy == null) {
        break missingId;
      }

      id = R.id.app_logo_frame;
      FrameLayout appLogoFrame = rootView.findViewById(id);
      if (appLogoFrame == null) {
        break missingId;
      }

      id = R.id.main_webview;
      WebView mainWebview = rootView.findViewById(id);
      if (mainWebview == null) {
        break missingId;
      }

      // The partner frame is the root view itself.
      FrameLayout partnerFrame = (FrameLayout) rootView;

      // The root has already been cast to FrameLayout by this point, so a root of another type
      // throws ClassCastException before partner_logo is looked up.
      id = R.id.partner_logo;
      ImageView partnerLogo = rootView.findViewById(id);
      if (partnerLogo == null) {
        break missingId;
      }

      // The first two arguments are the same root object, so getRoot() and partnerFrame always
      // refer to one view.
      return new HomePartnerLayoutBinding((FrameLayout) rootView, appBroughtBy, appLogoFrame,
          mainWebview, partnerFrame, partnerLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
