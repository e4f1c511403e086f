/*
 * Wraps a view tree that holds the email_sign_in_button MultiStateActionProcessButton and returns
 * it with the root. inflate adds the login_button_sign_in layout to the given parent and binds
 * against that parent. Each repeated call on one parent adds the layout again, while bind keeps
 * finding the first match in the tree.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateActionProcessButton;

public final class LoginButtonSignInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiStateActionProcessButton emailSignInButton;

  private LoginButtonSignInBinding(@NonNull View rootView,
      @NonNull MultiStateActionProcessButton emailSignInButton) {
    this.rootView = rootView;
    this.emailSignInButton = emailSignInButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonSignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once. Its return value is
    // not needed because bind looks the button up from parent.
    inflater.inflate(R.layout.login_button_sign_in, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginButtonSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_sign_in_button;
      MultiStateActionProcessButton emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      return new LoginButtonSignInBinding(rootView, emailSignInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
