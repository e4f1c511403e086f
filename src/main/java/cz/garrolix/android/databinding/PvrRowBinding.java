/*
 * Gives typed access to the two MultiStateButton children of the pvr_row layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere.
 * bind looks up the delete button first and then the play button, and stops at the first one it
 * cannot find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateButton;

public final class PvrRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateButton pvrDelete;

  @NonNull
  public final MultiStateButton pvrPlay;

  private PvrRowBinding(@NonNull LinearLayout rootView, @NonNull MultiStateButton pvrDelete,
      @NonNull MultiStateButton pvrPlay) {
    this.rootView = rootView;
    this.pvrDelete = pvrDelete;
    this.pvrPlay = pvrPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on only after inflation, through addView, so when it is true parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pvr_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block it still holds
    // the ID that failed.
    missingId: {
      id = R.id.pvr_delete;
      MultiStateButton pvrDelete = rootView.findViewById(id);
      if (pvrDelete == null) {
        break missingId;
      }

      id = R.id.pvr_play;
      MultiStateButton pvrPlay = rootView.findViewById(id);
      if (pvrPlay == null) {
        break missingId;
      }

      // Casting the root is the only check on its type; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PvrRowBinding((LinearLayout) rootView, pvrDelete, pvrPlay);
    }
    // For example, a layout without pvr_play passes the pvr_delete lookup and then breaks out of
    // the block with id set to pvr_play, which the message reports by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
