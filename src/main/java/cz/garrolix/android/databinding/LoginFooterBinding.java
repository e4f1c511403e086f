/*
 * Inflates or wraps the login_footer layout and exposes only its FrameLayout root, with no child
 * views looked up. The tree is inflated detached, attached to parent only when attachToParent is
 * true, and the result goes through bind.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoginFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences the root, so this check catches a null root
    // by name. A root that is not a FrameLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginFooterBinding((FrameLayout) rootView);
  }
}
