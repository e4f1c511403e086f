/*
 * Binds the login layout, a LinearLayout root with one required text view, login_api_url. Because
 * there is only one lookup, bind does not use the labeled block of the other bindings and throws
 * directly when the view is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginApiUrl;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView loginApiUrl) {
    this.rootView = rootView;
    this.loginApiUrl = loginApiUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Searches under rootView, which may itself carry this id. The assignment casts the result to
    // TextView.
    TextView loginApiUrl = rootView.findViewById(R.id.login_api_url);
    if (loginApiUrl == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.login_api_url);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, the type getRoot returns; any other root throws
    // ClassCastException here.
    return new LoginBinding((LinearLayout) rootView, loginApiUrl);
  }
}
