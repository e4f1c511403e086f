/*
 * Binds the activity_debug_mobile_data layout and its two Buttons. The views are inflated into a
 * caller's parent, which also serves as the binding root. bind returns a binding only when both
 * button ids resolve under that root and throws otherwise.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugMobileDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button debugShortMobileDataWarningInterval;

  @NonNull
  public final Button debugSimulateMobileData;

  private ActivityDebugMobileDataBinding(@NonNull View rootView,
      @NonNull Button debugShortMobileDataWarningInterval,
      @NonNull Button debugSimulateMobileData) {
    this.rootView = rootView;
    this.debugShortMobileDataWarningInterval = debugShortMobileDataWarningInterval;
    this.debugSimulateMobileData = debugSimulateMobileData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with message "parent"; otherwise inflate would return
    // detached views and bind would then fail on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_debug_mobile_data, parent);
    // parent is bound, not the inflated view. Calling inflate again on the same parent appends
    // another copy of the layout, and bind then finds the first copy in child order.
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugMobileDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Example: with debug_short_mobile_data_warning_interval present and
    // debug_simulate_mobile_data absent, id ends as R.id.debug_simulate_mobile_data and the
    // message carries that name.
    missingId: {
      id = R.id.debug_short_mobile_data_warning_interval;
      Button debugShortMobileDataWarningInterval = rootView.findViewById(id);
      if (debugShortMobileDataWarningInterval == null) {
        break missingId;
      }

      id = R.id.debug_simulate_mobile_data;
      Button debugSimulateMobileData = rootView.findViewById(id);
      if (debugSimulateMobileData == null) {
        break missingId;
      }

      return new ActivityDebugMobileDataBinding(rootView, debugShortMobileDataWarningInterval,
          debugSimulateMobileData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
