/*
 * Binds fragment_dialog_api, a LinearLayout holding a message TextView and negative and positive
 * buttons. inflate creates the tree, and bind resolves the three views by id. bind returns a
 * holder with public final references, or throws naming the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentDialogApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private FragmentDialogApiBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button negative, @NonNull Button positive) {
    this.rootView = rootView;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root in both cases, since the inflater was not asked to
    // attach.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogApiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so a negative button nested at any depth under
      // the root is found.
      id = R.id.negative;
      Button negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast fails with
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new FragmentDialogApiBinding((LinearLayout) rootView, message, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
