/*
 * Binds the app_logo ImageView after the logo layout is added to a parent. inflate attaches the
 * layout to that parent straight away and uses the parent as root, so getRoot hands back the
 * caller's own container. bind works on any tree that holds app_logo.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LogoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appLogo;

  private LogoBinding(@NonNull View rootView, @NonNull ImageView appLogo) {
    this.rootView = rootView;
    this.appLogo = appLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the layout could not be attached and bind would have
    // no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.logo, parent);
    return bind(parent);
  }

  @NonNull
  public static LogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      return new LogoBinding(rootView, appLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
