/*
 * Binds a LinearLayout root and the two ImageButtons with IDs facebook_login_button and
 * google_login_button inside it. Both inflate overloads build the login_buttons_social_networks
 * tree detached, optionally add it to a parent, and hand its root to bind. bind looks the two
 * buttons up in a fixed order and stops at the first one missing, reporting its resource name. The
 * root itself also serves as socialNetworksButtons.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginButtonsSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton facebookLoginButton;

  @NonNull
  public final ImageButton googleLoginButton;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout socialNetworksButtons;

  private LoginButtonsSocialNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton facebookLoginButton, @NonNull ImageButton googleLoginButton,
      @NonNull LinearLayout socialNetworksButtons) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.socialNetworksButtons = socialNetworksButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonsSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonsSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_buttons_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonsSocialNetworksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when both buttons are absent the exception names
      // facebook_login_button and the Google lookup never runs.
      id = R.id.facebook_login_button;
      ImageButton facebookLoginButton = rootView.findViewById(id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      ImageButton googleLoginButton = rootView.findViewById(id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself becomes this field, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout socialNetworksButtons = (LinearLayout) rootView;

      return new LoginButtonsSocialNetworksBinding((LinearLayout) rootView, facebookLoginButton,
          googleLoginButton, socialNetworksButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
