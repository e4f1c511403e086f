/*
 * Binds the episode_row layout, whose LinearLayout root contains a MultiStateButton with id
 * episode_play. inflate builds the view tree and delegates to bind. bind fails with a
 * NullPointerException naming episode_play if that button is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateButton;

public final class EpisodeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateButton episodePlay;

  private EpisodeRowBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateButton episodePlay) {
    this.rootView = rootView;
    this.episodePlay = episodePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row itself, which bind expects;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.episode_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.episode_play;
      // findViewById checks the root itself and then its descendants. If the view found is not a
      // MultiStateButton, the implicit cast throws ClassCastException.
      MultiStateButton episodePlay = rootView.findViewById(id);
      if (episodePlay == null) {
        break missingId;
      }

      return new EpisodeRowBinding((LinearLayout) rootView, episodePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
