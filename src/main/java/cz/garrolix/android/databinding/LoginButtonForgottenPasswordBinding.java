/*
 * Looks up the forgotten_password Button in a view tree and holds it with the tree's root. inflate
 * adds the login_button_forgotten_password layout straight into the caller's parent and then binds
 * against that parent, so the parent becomes the root and must be non-null. bind on its own can
 * wrap any tree that already contains the button.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginButtonForgottenPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button forgottenPassword;

  private LoginButtonForgottenPasswordBinding(@NonNull View rootView,
      @NonNull Button forgottenPassword) {
    this.rootView = rootView;
    this.forgottenPassword = forgottenPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this check fails fast with the
    // argument's name before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.login_button_forgotten_password, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginButtonForgottenPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.forgotten_password;
      Button forgottenPassword = rootView.findViewById(id);
      if (forgottenPassword == null) {
        break missingId;
      }

      return new LoginButtonForgottenPasswordBinding(rootView, forgottenPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
