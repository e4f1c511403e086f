/*
 * Holds the views of the shadow_overlay layout: the FrameLayout root, a countdown row with its
 * time text, and two status texts. These are resolved once with findViewById. The inflate
 * overloads build the tree and then call bind, so bind is the single place where views are looked
 * up, and it throws as soon as one is missing. No state changes after construction.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

/**
 * Binding for shadow_overlay, included in event_card. Its FrameLayout root is also exposed as
 * container.
 */
public final class ShadowOverlayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, and it is the same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final TextView purchasableView;

  @NonNull
  public final TextView unavailableView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ShadowOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout countdownContainer, @NonNull TextView countdownTime,
      @NonNull TextView purchasableView, @NonNull TextView unavailableView) {
    this.rootView = rootView;
    this.container = container;
    this.countdownContainer = countdownContainer;
    this.countdownTime = countdownTime;
    this.purchasableView = purchasableView;
    this.unavailableView = unavailableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and adds the view explicitly. That requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowOverlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The root itself serves as container, so it needs no lookup and cannot be reported missing.
      // The cast fails if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // The lookups run in a fixed order, and the first missing view breaks out of the labeled
      // block.
      id = R.id.countdown_container;
      LinearLayout countdownContainer = rootView.findViewById(id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_time;
      TextView countdownTime = rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.purchasable_view;
      TextView purchasableView = rootView.findViewById(id);
      if (purchasableView == null) {
        break missingId;
      }

      id = R.id.unavailable_view;
      TextView unavailableView = rootView.findViewById(id);
      if (unavailableView == null) {
        break missingId;
      }

      // The same root object fills both rootView and container.
      return new ShadowOverlayBinding((FrameLayout) rootView, container, countdownContainer,
          countdownTime, purchasableView, unavailableView);
    }
    // Reached only through a break. The message gives the full resource name of the missing view,
    // and getResourceName throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
