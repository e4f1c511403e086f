/*
 * Binds the vod_entry_season_item layout, a FrameLayout root with one TextView under season_name.
 * The inflate overloads inflate without attaching and pass the root to bind, which looks up
 * season_name and throws with its resource name if it is absent.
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

public final class VodEntrySeasonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one bound child; the binding sets no text on it.
   */
  @NonNull
  public final TextView seasonName;

  private VodEntrySeasonItemBinding(@NonNull FrameLayout rootView, @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntrySeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntrySeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_entry_season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntrySeasonItemBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without returning is a failed season_name lookup.
    missingId: {
      id = R.id.season_name;
      TextView seasonName = rootView.findViewById(id);
      if (seasonName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VodEntrySeasonItemBinding((FrameLayout) rootView, seasonName);
    }
    // Resolving the ID to its resource name makes the exception name the missing view rather than
    // give a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
