/*
 * Binds the program_group_row layout: a FrameLayout root with a LinearLayout programGroup, an
 * indicator ImageView, and TextViews for time and title. inflate returns a detached tree unless
 * attachToParent asks for addView, then hands the root to bind. bind resolves the four views by ID
 * one after another. At the first ID with no match it leaves the labeled block and throws
 * NullPointerException naming that ID.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ProgramGroupRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout programGroup;

  @NonNull
  public final ImageView programGroupIndicator;

  @NonNull
  public final TextView programGroupTime;

  @NonNull
  public final TextView programGroupTitle;

  private ProgramGroupRowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout programGroup,
      @NonNull ImageView programGroupIndicator, @NonNull TextView programGroupTime,
      @NonNull TextView programGroupTitle) {
    this.rootView = rootView;
    this.programGroup = programGroup;
    this.programGroupIndicator = programGroupIndicator;
    this.programGroupTime = programGroupTime;
    this.programGroupTitle = programGroupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups are confined to the new row.
    return bind(root);
  }

  @NonNull
  public static ProgramGroupRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. If program_group_time and program_group_title are both
      // absent, the break happens at time and the message names program_group_time, not title.
      id = R.id.program_group;
      LinearLayout programGroup = rootView.findViewById(id);
      if (programGroup == null) {
        break missingId;
      }

      id = R.id.program_group_indicator;
      ImageView programGroupIndicator = rootView.findViewById(id);
      if (programGroupIndicator == null) {
        break missingId;
      }

      id = R.id.program_group_time;
      TextView programGroupTime = rootView.findViewById(id);
      if (programGroupTime == null) {
        break missingId;
      }

      id = R.id.program_group_title;
      TextView programGroupTitle = rootView.findViewById(id);
      if (programGroupTitle == null) {
        break missingId;
      }

      // The binding is built only after all four lookups succeed, so it never holds a null view.
      // The FrameLayout cast throws ClassCastException for any other root type.
      return new ProgramGroupRowBinding((FrameLayout) rootView, programGroup,
          programGroupIndicator, programGroupTime, programGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
