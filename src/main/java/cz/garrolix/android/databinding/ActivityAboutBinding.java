/*
 * Holds typed references to the views of the activity_about layout, whose root is a LinearLayout
 * holding two TextViews and a Toolbar. Callers get an instance from either inflate overload or by
 * calling bind on a view that is already inflated. Both inflate paths end in bind, which finds all
 * three children once, so later code reads fields instead of repeating findViewById.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final Toolbar toolbarAbout;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUser,
      @NonNull TextView aboutVersion, @NonNull Toolbar toolbarAbout) {
    this.rootView = rootView;
    this.aboutUser = aboutUser;
    this.aboutVersion = aboutVersion;
    this.toolbarAbout = toolbarAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the returned
    // root is the layout's own root and not parent, while parent still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Example: if about_user and about_version are found but toolbar_about is not, id holds
    // R.id.toolbar_about at the break and the exception names that resource. When several views
    // are missing, the lookup order decides which id is reported.
    missingId: {
      id = R.id.about_user;
      TextView aboutUser = rootView.findViewById(id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.toolbar_about;
      Toolbar toolbarAbout = rootView.findViewById(id);
      if (toolbarAbout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutUser, aboutVersion,
          toolbarAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
