/*
 * Binds the vod_entry_content layout: a LinearLayout root holding a poster ImageView and two
 * TextViews for title and year. Both inflate overloads inflate without attaching and end in bind,
 * which can also wrap an existing root. bind resolves entry_poster, entry_title and entry_year in
 * that order and throws on the first that is absent, so no partly filled binding is ever returned.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodEntryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView found under entry_poster; the binding loads no image into it.
   */
  @NonNull
  public final ImageView entryPoster;

  @NonNull
  public final TextView entryTitle;

  /**
   * A TextView like entryTitle; the binding sets no text on either.
   */
  @NonNull
  public final TextView entryYear;

  private VodEntryContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView entryPoster,
      @NonNull TextView entryTitle, @NonNull TextView entryYear) {
    this.rootView = rootView;
    this.entryPoster = entryPoster;
    this.entryTitle = entryTitle;
    this.entryYear = entryYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vod_entry_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so the shared error path after this block reports
    // the right one.
    missingId: {
      id = R.id.entry_poster;
      ImageView entryPoster = rootView.findViewById(id);
      if (entryPoster == null) {
        break missingId;
      }

      id = R.id.entry_title;
      TextView entryTitle = rootView.findViewById(id);
      if (entryTitle == null) {
        break missingId;
      }

      id = R.id.entry_year;
      TextView entryYear = rootView.findViewById(id);
      if (entryYear == null) {
        break missingId;
      }

      // The root cast is unchecked; a different root type throws ClassCastException.
      return new VodEntryContentBinding((LinearLayout) rootView, entryPoster, entryTitle,
          entryYear);
    }
    // For example, if entry_year is absent, the poster and title lookups succeed, id is left at
    // entry_year's ID, and the exception names entry_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
