/*
 * Binds the fragment_subtitles layout, rooted in a ConstraintLayout, to six typed fields: audio
 * and subtitle RecyclerViews with their title TextViews, a divider View and a back ImageView.
 * inflate creates the view tree detached from any parent and hands it to bind. bind resolves each
 * child by id and returns an immutable holder, or stops at the first absent view with a
 * NullPointerException. Callers reach the tree through getRoot.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentSubtitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final TextView audioTitle;

  /**
   * Typed only as View, so any widget may carry the divider id in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView subtitlesList;

  @NonNull
  public final TextView subtitlesTitle;

  @NonNull
  public final ImageView trackBack;

  private FragmentSubtitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioList, @NonNull TextView audioTitle, @NonNull View divider,
      @NonNull RecyclerView subtitlesList, @NonNull TextView subtitlesTitle,
      @NonNull ImageView trackBack) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.audioTitle = audioTitle;
    this.divider = divider;
    this.subtitlesList = subtitlesList;
    this.subtitlesTitle = subtitlesTitle;
    this.trackBack = trackBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is this layout's own root. addView then
    // attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitlesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below. Only the path where all six lookups succeed returns.
    missingId: {
      id = R.id.audioList;
      RecyclerView audioList = rootView.findViewById(R.id.audioList);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = rootView.findViewById(R.id.audioTitle);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitlesList;
      RecyclerView subtitlesList = rootView.findViewById(R.id.subtitlesList);
      if (subtitlesList == null) {
        break missingId;
      }

      id = R.id.subtitlesTitle;
      TextView subtitlesTitle = rootView.findViewById(R.id.subtitlesTitle);
      if (subtitlesTitle == null) {
        break missingId;
      }

      id = R.id.trackBack;
      ImageView trackBack = rootView.findViewById(R.id.trackBack);
      if (trackBack == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, before any
      // holder is built.
      return new FragmentSubtitlesBinding((ConstraintLayout) rootView, audioList, audioTitle,
          divider, subtitlesList, subtitlesTitle, trackBack);
    }
    // Lookups run in declaration order, so if both lists are absent the message names audioList,
    // the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
