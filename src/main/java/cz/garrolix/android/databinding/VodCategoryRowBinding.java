/*
 * Binds the vod_category_row layout, a FrameLayout root with one TextView, pvr_category_title. The
 * inflate overloads inflate without attaching and pass the root to bind, which makes one lookup
 * and throws with the resource name if it fails.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodCategoryRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the pvr_category_title ID even though the class binds vod_category_row.
   */
  @NonNull
  public final TextView pvrCategoryTitle;

  private VodCategoryRowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pvrCategoryTitle) {
    this.rootView = rootView;
    this.pvrCategoryTitle = pvrCategoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's own root because attaching is done separately with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodCategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break out of this block means pvr_category_title was not found.
    missingId: {
      id = R.id.pvr_category_title;
      TextView pvrCategoryTitle = rootView.findViewById(id);
      if (pvrCategoryTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new VodCategoryRowBinding((FrameLayout) rootView, pvrCategoryTitle);
    }
    // The numeric ID is turned into its resource name so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
