/*
 * Exposes the event_card layout's progress bar, poster and title as views, plus its included
 * overlay as a ShadowOverlayBinding rather than as a plain view. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.event_card. The variants without a component pass DataBindingUtil.getDefaultComponent()
 * to the ones that take it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data binding for event_card, a programme card on the home screen; shadowOverlay is the included
 * shadow_overlay.
 */
public abstract class EventCardBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ShadowOverlayBinding shadowOverlay;

  @NonNull
  public final TextView title;

  /**
   * shadowOverlay is a nested binding object whose child views are reached through its own fields.
   * Like the other fields it is set once by the subclass and never replaced.
   */
  protected EventCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar eventProgress, ImageView poster, ShadowOverlayBinding shadowOverlay, TextView
      title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventProgress = eventProgress;
    this.poster = poster;
    this.shadowOverlay = shadowOverlay;
    this.title = title;
  }

  @NonNull
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both root-taking overloads stay on the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root, so root must be non-null in that case.
    return ViewDataBinding.<EventCardBinding>inflateInternal(inflater, R.layout.event_card, root, attachToRoot, component);
  }

  @NonNull
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so parent layout params are never applied and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<EventCardBinding>inflateInternal(inflater, R.layout.event_card, null, false, component);
  }

  public static EventCardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from event_card, because the lookup is
    // keyed on that layout id.
    return (EventCardBinding)bind(component, view, R.layout.event_card);
  }
}
