/*
 * Abstract data-binding type for the fragment_player_controls layout. It declares seventeen public
 * view fields, from the constraint root mediaController to the seek, preview, time and button
 * views. Creating an instance is left to the data-binding runtime: inflate and bind call
 * ViewDataBinding's inflateInternal or bind with this layout's id, which build the concrete
 * binding. A subclass must pass every view to the protected constructor. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), while the ones taking an explicit component
 * are marked deprecated.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.seekbarpreview.PreviewSeekBarStv;
import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;

public abstract class FragmentPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton aspectRatio;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton lock;

  /**
   * The layout's root view, as the concrete subclass fills it from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final PreviewSeekBarStv mediaControllerProgress;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PreviewSeekLayout previewSeekBarLayout;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final Guideline seekGuideline;

  @NonNull
  public final ImageView seekLeft;

  @NonNull
  public final ImageView seekRight;

  @NonNull
  public final ProgressBar seekbarProgressbar;

  @NonNull
  public final ImageButton subtitlesAndAudio;

  @NonNull
  public final TextView timeCurrent;

  /**
   * The views arrive already resolved. _localFieldCount tells the base class how many observable
   * fields the subclass will track.
   */
  protected FragmentPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton aspectRatio, Barrier barrier, TextView endTime, ImageButton lock,
      ConstraintLayout mediaController, PreviewSeekBarStv mediaControllerProgress, ImageView pause,
      FrameLayout previewFrameLayout, ImageView previewImage, PreviewSeekLayout previewSeekBarLayout,
      ImageView replay, Guideline seekGuideline, ImageView seekLeft, ImageView seekRight,
      ProgressBar seekbarProgressbar, ImageButton subtitlesAndAudio, TextView timeCurrent) {
    // The base class must be set up with the component, root and field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatio = aspectRatio;
    this.barrier = barrier;
    this.endTime = endTime;
    this.lock = lock;
    this.mediaController = mediaController;
    this.mediaControllerProgress = mediaControllerProgress;
    this.pause = pause;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImage = previewImage;
    this.previewSeekBarLayout = previewSeekBarLayout;
    this.replay = replay;
    this.seekGuideline = seekGuideline;
    this.seekLeft = seekLeft;
    this.seekRight = seekRight;
    this.seekbarProgressbar = seekbarProgressbar;
    this.subtitlesAndAudio = subtitlesAndAudio;
    this.timeCurrent = timeCurrent;
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the runtime creates for
    // it. attachToRoot is forwarded as given, unlike the view-binding classes that attach by hand.
    return ViewDataBinding.<FragmentPlayerControlsBinding>inflateInternal(inflater, R.layout.fragment_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller gets a detached root without parent layout params.
    return ViewDataBinding.<FragmentPlayerControlsBinding>inflateInternal(inflater, R.layout.fragment_player_controls, null, false, component);
  }

  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime binds the existing view as this layout. The cast assumes what comes back is a
    // binding for fragment_player_controls.
    return (FragmentPlayerControlsBinding)bind(component, view, R.layout.fragment_player_controls);
  }
}
