/*
 * Binds one channel row: two logo images, a view under left_line, a progress bar and a program
 * title text, inside a FrameLayout root that is also exposed as channelRowBackground. inflate
 * creates the row from channel_row and passes it to bind. bind looks up the five child ids in
 * order and returns a binding only when all are present; otherwise it throws with the first
 * missing id's resource name.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ChannelRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelLogoActive;

  @NonNull
  public final FrameLayout channelRowBackground;

  /**
   * Typed only as View, so any view class placed under left_line in the layout satisfies it.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final ProgressBar programProgress;

  @NonNull
  public final TextView programTitle;

  private ChannelRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelLogo,
      @NonNull ImageView channelLogoActive, @NonNull FrameLayout channelRowBackground,
      @NonNull View leftLine, @NonNull ProgressBar programProgress,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelLogoActive = channelLogoActive;
    this.channelRowBackground = channelRowBackground;
    this.leftLine = leftLine;
    this.programProgress = programProgress;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_logo_active;
      ImageView channelLogoActive = rootView.findViewById(id);
      if (channelLogoActive == null) {
        break missingId;
      }

      // Not looked up: the root itself is the background. Taking it between the logo and line
      // lookups leaves id unchanged, so a later failure still reports the child that was missing.
      FrameLayout channelRowBackground = (FrameLayout) rootView;

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.program_progress;
      ProgressBar programProgress = rootView.findViewById(id);
      if (programProgress == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      return new ChannelRowBinding((FrameLayout) rootView, channelLogo, channelLogoActive,
          channelRowBackground, leftLine, programProgress, programTitle);
    }
    // Example: if program_progress is absent, id still holds R.id.program_progress and
    // program_title is never searched, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
