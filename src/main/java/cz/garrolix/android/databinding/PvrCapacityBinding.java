/*
 * Binds the pvr_capacity layout: a LinearLayout root with the pvr_capacity_available and
 * pvr_capacity_stored TextViews and a ProgressBar with ID pvr_progress. inflate builds the tree
 * detached, attaches it only when attachToParent is set, and calls bind. bind resolves the three
 * views in that order and throws NullPointerException naming the first ID it cannot find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class PvrCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvrCapacityAvailable;

  @NonNull
  public final TextView pvrCapacityStored;

  @NonNull
  public final ProgressBar pvrProgress;

  private PvrCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvrCapacityAvailable, @NonNull TextView pvrCapacityStored,
      @NonNull ProgressBar pvrProgress) {
    this.rootView = rootView;
    this.pvrCapacityAvailable = pvrCapacityAvailable;
    this.pvrCapacityStored = pvrCapacityStored;
    this.pvrProgress = pvrProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind searches the inflated root, not parent, so the lookups cover only this layout even when
    // parent already contains views with the same IDs.
    View root = inflater.inflate(R.layout.pvr_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrCapacityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pvr_capacity_available;
      TextView pvrCapacityAvailable = rootView.findViewById(id);
      if (pvrCapacityAvailable == null) {
        break missingId;
      }

      id = R.id.pvr_capacity_stored;
      TextView pvrCapacityStored = rootView.findViewById(id);
      if (pvrCapacityStored == null) {
        break missingId;
      }

      // Reached only when both TextViews were found. A missing progress bar leaves id at
      // R.id.pvr_progress, and the message names pvr_progress.
      id = R.id.pvr_progress;
      ProgressBar pvrProgress = rootView.findViewById(id);
      if (pvrProgress == null) {
        break missingId;
      }

      return new PvrCapacityBinding((LinearLayout) rootView, pvrCapacityAvailable,
          pvrCapacityStored, pvrProgress);
    }
    // getResourceName turns the int ID back into a name in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
