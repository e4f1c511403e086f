/*
 * Declares the data-binding holder for the fragment_video layout. It has fifteen view fields
 * covering the video surface container, the subtitle views, overlay texts and images, loading
 * progress, info texts and a lock view. Every static inflate and bind overload funnels into
 * ViewDataBinding with R.layout.fragment_video, and the library then creates the concrete binding,
 * which fills these fields through the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component; the overloads that take one are deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SubtitleView;

import cz.garrolix.android.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final View imageBackground;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View lock;

  @NonNull
  public final FrameLayout subtitleContainer;

  /**
   * The ExoPlayer UI SubtitleView, which renders caption cues; subtitleContainer holds the
   * FrameLayout around it.
   */
  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TextView videoDemoMessage;

  @NonNull
  public final TextView videoInfoTextCodec;

  @NonNull
  public final TextView videoInfoTextCustom;

  @NonNull
  public final TextView videoInfoTextExo;

  /**
   * A ConstraintLayout Group does not contain the info texts. It applies visibility to the views
   * it references, so one change here can show or hide the whole info block.
   */
  @NonNull
  public final Group videoInfoTextLayout;

  @NonNull
  public final TextView videoOverlayError;

  @NonNull
  public final ImageView videoOverlayRadioLogo;

  @NonNull
  public final ImageView videoOverlayVodAudioPoster;

  @NonNull
  public final FrameLayout videoRoot;

  @NonNull
  public final ConstraintLayout videoSurfaceContainer;

  /**
   * _localFieldCount is the number of observable fields the library tracks for this binding. It is
   * passed straight through, and the concrete subclass supplies 0.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageBackground, ProgressBar loadingProgress, View lock, FrameLayout subtitleContainer,
      SubtitleView subtitleView, TextView videoDemoMessage, TextView videoInfoTextCodec,
      TextView videoInfoTextCustom, TextView videoInfoTextExo, Group videoInfoTextLayout,
      TextView videoOverlayError, ImageView videoOverlayRadioLogo,
      ImageView videoOverlayVodAudioPoster, FrameLayout videoRoot,
      ConstraintLayout videoSurfaceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBackground = imageBackground;
    this.loadingProgress = loadingProgress;
    this.lock = lock;
    this.subtitleContainer = subtitleContainer;
    this.subtitleView = subtitleView;
    this.videoDemoMessage = videoDemoMessage;
    this.videoInfoTextCodec = videoInfoTextCodec;
    this.videoInfoTextCustom = videoInfoTextCustom;
    this.videoInfoTextExo = videoInfoTextExo;
    this.videoInfoTextLayout = videoInfoTextLayout;
    this.videoOverlayError = videoOverlayError;
    this.videoOverlayRadioLogo = videoOverlayRadioLogo;
    this.videoOverlayVodAudioPoster = videoOverlayVodAudioPoster;
    this.videoRoot = videoRoot;
    this.videoSurfaceContainer = videoSurfaceContainer;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers of the non-deprecated overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot go straight to the library, which
    // handles attachment itself.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree whose root carries no parent layout params.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  /**
   * For a view already inflated from fragment_video; the default component is supplied as in the
   * inflate overloads.
   */
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build. The cast narrows the general
    // ViewDataBinding it returns to this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
