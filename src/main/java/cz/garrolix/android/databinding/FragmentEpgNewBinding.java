/*
 * Holds typed references to the views of the fragment_epg_new layout. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up the close button, the progress bar,
 * the content frame and the two-way scroll view by id, and passes them to the private constructor.
 * The root must be a FrameLayout, because bind casts it to one. If a required child is absent,
 * bind stops at the first missing one and throws a NullPointerException that names its resource.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;

public final class FragmentEpgNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton epgNewClose;

  @NonNull
  public final ContentLoadingProgressBar epgProgressBar;

  @NonNull
  public final FrameLayout twoDContent;

  @NonNull
  public final TwoDScrollView twoDScrollView;

  private FragmentEpgNewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton epgNewClose,
      @NonNull ContentLoadingProgressBar epgProgressBar, @NonNull FrameLayout twoDContent,
      @NonNull TwoDScrollView twoDScrollView) {
    this.rootView = rootView;
    this.epgNewClose = epgNewClose;
    this.epgProgressBar = epgProgressBar;
    this.twoDContent = twoDContent;
    this.twoDScrollView = twoDScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from any container; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still lets the parent build layout params
    // for the root. Attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_epg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before calling findViewById, so breaking out of this block leaves id
    // holding exactly the view that failed. Later lookups are then skipped.
    missingId: {
      id = R.id.epg_new_close;
      ImageButton epgNewClose = rootView.findViewById(id);
      if (epgNewClose == null) {
        break missingId;
      }

      id = R.id.epg_progress_bar;
      ContentLoadingProgressBar epgProgressBar = rootView.findViewById(id);
      if (epgProgressBar == null) {
        break missingId;
      }

      id = R.id.twoDContent;
      FrameLayout twoDContent = rootView.findViewById(id);
      if (twoDContent == null) {
        break missingId;
      }

      id = R.id.twoDScrollView;
      TwoDScrollView twoDScrollView = rootView.findViewById(id);
      if (twoDScrollView == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // root view is not a FrameLayout.
      return new FragmentEpgNewBinding((FrameLayout) rootView, epgNewClose, epgProgressBar,
          twoDContent, twoDScrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
