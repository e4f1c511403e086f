/*
 * Binds the register_button MultiStateButton from a view tree and exposes it alongside the root.
 * inflate adds the login_button_register layout to the supplied parent, attaching it immediately,
 * and then calls bind on that parent. bind either returns a binding or throws when the button is
 * absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateButton;

public final class LoginButtonRegisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiStateButton registerButton;

  private LoginButtonRegisterBinding(@NonNull View rootView,
      @NonNull MultiStateButton registerButton) {
    this.rootView = rootView;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.login_button_register, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginButtonRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.register_button;
      MultiStateButton registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      return new LoginButtonRegisterBinding(rootView, registerButton);
    }
    // Reached only after a break, so id still holds the ID that failed and the message ends with
    // its resource name in the form package:id/register_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
