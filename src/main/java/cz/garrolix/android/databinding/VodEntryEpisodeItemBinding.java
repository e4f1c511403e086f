/*
 * Binds the vod_entry_episode_item layout: a LinearLayout root with an ImageButton, a name
 * TextView and a ProgressBar. The inflate overloads inflate without attaching and pass the root to
 * bind. bind looks the three children up in declaration order and throws with the resource name of
 * the first one that is absent; otherwise it builds an immutable holder of all four views.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodEntryEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageButton under entry_play_episode; the binding sets no listener on it.
   */
  @NonNull
  public final ImageButton entryPlayEpisode;

  @NonNull
  public final TextView episodeName;

  /**
   * Found under episode_progress; its progress value is left to callers.
   */
  @NonNull
  public final ProgressBar episodeProgress;

  private VodEntryEpisodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton entryPlayEpisode, @NonNull TextView episodeName,
      @NonNull ProgressBar episodeProgress) {
    this.rootView = rootView;
    this.entryPlayEpisode = entryPlayEpisode;
    this.episodeName = episodeName;
    this.episodeProgress = episodeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.vod_entry_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryEpisodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, keeping the ID it was checking in id.
    missingId: {
      id = R.id.entry_play_episode;
      ImageButton entryPlayEpisode = rootView.findViewById(id);
      if (entryPlayEpisode == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      // Checked last, so a layout missing both episode_name and episode_progress is reported as
      // missing episode_name.
      id = R.id.episode_progress;
      ProgressBar episodeProgress = rootView.findViewById(id);
      if (episodeProgress == null) {
        break missingId;
      }

      // Casting the root is the only check on its type; a root other than a LinearLayout throws
      // ClassCastException.
      return new VodEntryEpisodeItemBinding((LinearLayout) rootView, entryPlayEpisode, episodeName,
          episodeProgress);
    }
    // For example, without entry_play_episode the very first lookup breaks, and the message names
    // entry_play_episode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
