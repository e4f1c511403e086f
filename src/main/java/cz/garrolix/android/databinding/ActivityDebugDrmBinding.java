/*
 * Binds the activity_debug_drm layout, which holds two Buttons, by inflating it into a required
 * parent that then acts as the binding root. bind finds both buttons by id under that root and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding always
 * holds both buttons.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugDrmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button debugRegisterToDrm;

  @NonNull
  public final Button debugUnregisterFromDrm;

  private ActivityDebugDrmBinding(@NonNull View rootView, @NonNull Button debugRegisterToDrm,
      @NonNull Button debugUnregisterFromDrm) {
    this.rootView = rootView;
    this.debugRegisterToDrm = debugRegisterToDrm;
    this.debugUnregisterFromDrm = debugUnregisterFromDrm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugDrmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; a null parent fails here with
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_debug_drm, parent);
    // The root passed to bind is parent, so the search covers every child of parent and not only
    // the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugDrmBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.debug_register_to_drm;
      Button debugRegisterToDrm = rootView.findViewById(id);
      if (debugRegisterToDrm == null) {
        break missingId;
      }

      id = R.id.debug_unregister_from_drm;
      Button debugUnregisterFromDrm = rootView.findViewById(id);
      if (debugUnregisterFromDrm == null) {
        break missingId;
      }

      return new ActivityDebugDrmBinding(rootView, debugRegisterToDrm, debugUnregisterFromDrm);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
