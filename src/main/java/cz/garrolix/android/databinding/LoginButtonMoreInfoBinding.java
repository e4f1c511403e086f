/*
 * Finds the more_info Button in a view tree and keeps it together with the tree's root view.
 * inflate appends the login_button_more_info layout to the given parent and binds the parent
 * itself, so getRoot returns that parent rather than a new view.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginButtonMoreInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button moreInfo;

  private LoginButtonMoreInfoBinding(@NonNull View rootView, @NonNull Button moreInfo) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.login_button_more_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginButtonMoreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.more_info;
      // findViewById searches the whole tree under rootView, so if the parent already holds
      // another view with the same ID, that view can be returned instead.
      Button moreInfo = rootView.findViewById(id);
      if (moreInfo == null) {
        break missingId;
      }

      return new LoginButtonMoreInfoBinding(rootView, moreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
