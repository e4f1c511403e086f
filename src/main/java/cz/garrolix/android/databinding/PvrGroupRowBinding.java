/*
 * Keeps typed references to the views of the pvr_group_row layout so callers need no repeated
 * lookups. Both inflate methods inflate the layout and hand its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each required child by ID in a fixed order
 * and throws as soon as one is absent, naming that ID. The root FrameLayout is exposed twice:
 * privately through getRoot and publicly as pvrGroupRowBackground. All fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class PvrGroupRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView pvrGroupDetail;

  @NonNull
  public final ImageView pvrGroupIndicator;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout pvrGroupRowBackground;

  @NonNull
  public final TextView pvrGroupTitle;

  private PvrGroupRowBinding(@NonNull FrameLayout rootView, @NonNull View leftLine,
      @NonNull TextView pvrGroupDetail, @NonNull ImageView pvrGroupIndicator,
      @NonNull FrameLayout pvrGroupRowBackground, @NonNull TextView pvrGroupTitle) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.pvrGroupDetail = pvrGroupDetail;
    this.pvrGroupIndicator = pvrGroupIndicator;
    this.pvrGroupRowBackground = pvrGroupRowBackground;
    this.pvrGroupTitle = pvrGroupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root and not the parent; the view is
    // added by hand afterwards, so with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pvr_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrGroupRowBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path, and id
    // always holds the ID that was being looked up when it broke.
    missingId: {
      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.pvr_group_detail;
      TextView pvrGroupDetail = rootView.findViewById(id);
      if (pvrGroupDetail == null) {
        break missingId;
      }

      id = R.id.pvr_group_indicator;
      ImageView pvrGroupIndicator = rootView.findViewById(id);
      if (pvrGroupIndicator == null) {
        break missingId;
      }

      // No lookup happens here, so a root that is not a FrameLayout fails with ClassCastException
      // rather than with the missing-ID error.
      FrameLayout pvrGroupRowBackground = (FrameLayout) rootView;

      id = R.id.pvr_group_title;
      TextView pvrGroupTitle = rootView.findViewById(id);
      if (pvrGroupTitle == null) {
        break missingId;
      }

      return new PvrGroupRowBinding((FrameLayout) rootView, leftLine, pvrGroupDetail,
          pvrGroupIndicator, pvrGroupRowBackground, pvrGroupTitle);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if only
    // pvr_group_indicator is absent, the left_line and pvr_group_detail lookups succeed, id is
    // left at the indicator's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
