/*
 * Declares the data-binding class for the row_track layout and its three view fields: the root
 * LinearLayout, an icon and a text. The static inflate and bind overloads without a component fill
 * in DataBindingUtil's default component and pass the layout ID row_track to ViewDataBinding,
 * which creates the concrete binding. The constructor is protected and only stores the views after
 * handing root and field count to ViewDataBinding.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public abstract class RowTrackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout trackBackground;

  @NonNull
  public final ImageView trackIcon;

  @NonNull
  public final TextView trackText;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
   */
  protected RowTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout trackBackground, ImageView trackIcon, TextView trackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackBackground = trackBackground;
    this.trackIcon = trackIcon;
    this.trackText = trackText;
  }

  @NonNull
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Unlike the view-binding classes, attaching is left to ViewDataBinding.inflateInternal
    // together with the layout ID.
    return ViewDataBinding.<RowTrackBinding>inflateInternal(inflater, R.layout.row_track, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no root and no attach flag on to the component overload, which supplies null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<RowTrackBinding>inflateInternal(inflater, R.layout.row_track, null, false, component);
  }

  public static RowTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackBinding bind(@NonNull View view, @NonNull Object component) {
    // Calls the inherited static ViewDataBinding.bind with the row_track layout ID and casts the
    // result.
    return (RowTrackBinding)bind(component, view, R.layout.row_track);
  }
}
