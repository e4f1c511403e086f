/*
 * Binds one channel_grid cell: a FrameLayout root that also serves as background, plus two images
 * found under channel_logo and channel_logo_active. inflate creates the cell from channel_grid and
 * hands it to bind. bind checks that both images exist and otherwise throws with the first missing
 * id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ChannelGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view; bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelLogoActive;

  private ChannelGridBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull ImageView channelLogo, @NonNull ImageView channelLogoActive) {
    this.rootView = rootView;
    this.background = background;
    this.channelLogo = channelLogo;
    this.channelLogoActive = channelLogoActive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; attaching is the explicit addView step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so it needs no lookup or missing-id check. A root that is not a
      // FrameLayout fails with ClassCastException instead.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      // Checked second, so when both images are missing the exception names channel_logo.
      id = R.id.channel_logo_active;
      ImageView channelLogoActive = rootView.findViewById(id);
      if (channelLogoActive == null) {
        break missingId;
      }

      return new ChannelGridBinding((FrameLayout) rootView, background, channelLogo,
          channelLogoActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
