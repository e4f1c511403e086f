/*
 * Binds the views of the fragment_right_drawer_programs layout, whose root must be a FrameLayout,
 * to typed fields: a ProgressBar, a header TextView and an ExpandableListView. Both inflate
 * overloads end in bind. bind looks up the three children in a fixed order and either builds the
 * immutable holder or throws, naming the first id it could not find. getRoot returns the inflated
 * FrameLayout for the caller to place on screen.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentRightDrawerProgramsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the platform id android.R.id.empty rather than an app id, so the layout must
   * give this ProgressBar that framework id.
   */
  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final TextView rightDrawerProgramsHeader;

  @NonNull
  public final ExpandableListView rightDrawerProgramsList;

  private FragmentRightDrawerProgramsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar empty, @NonNull TextView rightDrawerProgramsHeader,
      @NonNull ExpandableListView rightDrawerProgramsList) {
    this.rootView = rootView;
    this.empty = empty;
    this.rightDrawerProgramsHeader = rightDrawerProgramsHeader;
    this.rightDrawerProgramsList = rightDrawerProgramsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only, so the view returned is the
    // inflated FrameLayout itself. It is attached by hand when asked, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_right_drawer_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(android.R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.right_drawer_programs_header;
      TextView rightDrawerProgramsHeader = rootView.findViewById(R.id.right_drawer_programs_header);
      if (rightDrawerProgramsHeader == null) {
        break missingId;
      }

      id = R.id.right_drawer_programs_list;
      ExpandableListView rightDrawerProgramsList = rootView.findViewById(R.id.right_drawer_programs_list);
      if (rightDrawerProgramsList == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new FragmentRightDrawerProgramsBinding((FrameLayout) rootView, empty,
          rightDrawerProgramsHeader, rightDrawerProgramsList);
    }
    // For example, if only the header is absent, id still holds R.id.right_drawer_programs_header
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
