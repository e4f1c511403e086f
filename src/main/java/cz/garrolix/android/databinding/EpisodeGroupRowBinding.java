/*
 * Holds typed references to the four views of the episode_group_row layout under a FrameLayout
 * root. Either inflate overload creates the layout and hands its root to bind. bind looks up each
 * view by id and builds the holder only when every lookup succeeds; otherwise it throws, naming
 * the first missing id. The fields are final and set once in the private constructor, so callers
 * read them directly after binding.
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

public final class EpisodeGroupRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout episodeGroup;

  @NonNull
  public final ImageView episodeGroupIndicator;

  @NonNull
  public final TextView episodeGroupTime;

  @NonNull
  public final TextView episodeGroupTitle;

  private EpisodeGroupRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout episodeGroup, @NonNull ImageView episodeGroupIndicator,
      @NonNull TextView episodeGroupTime, @NonNull TextView episodeGroupTitle) {
    this.rootView = rootView;
    this.episodeGroup = episodeGroup;
    this.episodeGroupIndicator = episodeGroupIndicator;
    this.episodeGroupTime = episodeGroupTime;
    this.episodeGroupTitle = episodeGroupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent only supplies layout parameters, and attaching
    // is done below so that bind receives the row's own root. With true, inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.episode_group_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeGroupRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below. Leaving it
    // normally is impossible, because it ends in a return.
    missingId: {
      id = R.id.episode_group;
      LinearLayout episodeGroup = rootView.findViewById(id);
      if (episodeGroup == null) {
        break missingId;
      }

      id = R.id.episode_group_indicator;
      ImageView episodeGroupIndicator = rootView.findViewById(id);
      if (episodeGroupIndicator == null) {
        break missingId;
      }

      id = R.id.episode_group_time;
      TextView episodeGroupTime = rootView.findViewById(id);
      if (episodeGroupTime == null) {
        break missingId;
      }

      id = R.id.episode_group_title;
      TextView episodeGroupTitle = rootView.findViewById(id);
      if (episodeGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new EpisodeGroupRowBinding((FrameLayout) rootView, episodeGroup,
          episodeGroupIndicator, episodeGroupTime, episodeGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
