/*
 * Binds the fragment_right_drawer_episodes layout, a FrameLayout root with a header text and an
 * expandable episodes list. inflate loads the layout and passes its root to bind. bind finds both
 * children by id, header first. A missing child raises a NullPointerException naming its resource.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentRightDrawerEpisodesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rightDrawerEpisodesHeader;

  @NonNull
  public final ExpandableListView rightDrawerEpisodesList;

  private FragmentRightDrawerEpisodesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rightDrawerEpisodesHeader,
      @NonNull ExpandableListView rightDrawerEpisodesList) {
    this.rootView = rootView;
    this.rightDrawerEpisodesHeader = rightDrawerEpisodesHeader;
    this.rightDrawerEpisodesList = rightDrawerEpisodesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightDrawerEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightDrawerEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params. attachToParent true then
    // adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_right_drawer_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightDrawerEpisodesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that was not found. If
    // the header is missing, the list is never looked up.
    missingId: {
      id = R.id.right_drawer_episodes_header;
      TextView rightDrawerEpisodesHeader = rootView.findViewById(id);
      if (rightDrawerEpisodesHeader == null) {
        break missingId;
      }

      id = R.id.right_drawer_episodes_list;
      ExpandableListView rightDrawerEpisodesList = rootView.findViewById(id);
      if (rightDrawerEpisodesList == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a FrameLayout.
      return new FragmentRightDrawerEpisodesBinding((FrameLayout) rootView,
          rightDrawerEpisodesHeader, rightDrawerEpisodesList);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
