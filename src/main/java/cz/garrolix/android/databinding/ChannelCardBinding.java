/*
 * Exposes the four views of the channel_card layout as final fields and offers static inflate and
 * bind entry points. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.channel_card, and those return the concrete subclass that fills the fields. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, so the layout id is named in one place per pair.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data binding for channel_card, a favourite channel card on the home screen.
 */
public abstract class ChannelCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout channelBackground;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final TextView eventTitle;

  /**
   * Only subclasses call this. Each field is whatever view the subclass passes, and because the
   * fields are final the references stay fixed for the binding's lifetime.
   */
  protected ChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout channelBackground, ImageView channelLogo, ProgressBar eventProgress, TextView
      eventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelBackground = channelBackground;
    this.channelLogo = channelLogo;
    this.eventProgress = eventProgress;
    this.eventTitle = eventTitle;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates, so both overloads inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root, so root must then be non-null.
    return ViewDataBinding.<ChannelCardBinding>inflateInternal(inflater, R.layout.channel_card, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so no parent layout params are applied and the
    // caller must add the root view itself.
    return ViewDataBinding.<ChannelCardBinding>inflateInternal(inflater, R.layout.channel_card, null, false, component);
  }

  public static ChannelCardBinding bind(@NonNull View view) {
    // For a view that was already inflated; it uses the default component, as the parameterless
    // inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from channel_card, because the lookup is keyed on
    // that layout id.
    return (ChannelCardBinding)bind(component, view, R.layout.channel_card);
  }
}
