/*
 * Binds the activity_debug_info layout, which contributes four Buttons. inflate adds the layout's
 * views to a required parent and binds on that parent, so the parent becomes the root that getRoot
 * returns. bind looks up the buttons in field order and builds the binding only when all four are
 * found.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugInfoBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, with no cast, so any View subclass is accepted as the
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button debugDebugLogsToggle;

  @NonNull
  public final Button debugMemoryDetailsToggle;

  @NonNull
  public final Button debugResourcesInfoToggle;

  @NonNull
  public final Button debugVideoInfoToggle;

  private ActivityDebugInfoBinding(@NonNull View rootView,
      @NonNull Button debugDebugLogsToggle, @NonNull Button debugMemoryDetailsToggle,
      @NonNull Button debugResourcesInfoToggle, @NonNull Button debugVideoInfoToggle) {
    this.rootView = rootView;
    this.debugDebugLogsToggle = debugDebugLogsToggle;
    this.debugMemoryDetailsToggle = debugMemoryDetailsToggle;
    this.debugResourcesInfoToggle = debugResourcesInfoToggle;
    this.debugVideoInfoToggle = debugVideoInfoToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent during
    // inflation, so no addView call is needed.
    inflater.inflate(R.layout.activity_debug_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported. If both debug_memory_details_toggle and
    // debug_video_info_toggle are missing, the break happens at the second lookup and only
    // debug_memory_details_toggle is named.
    missingId: {
      id = R.id.debug_debug_logs_toggle;
      Button debugDebugLogsToggle = rootView.findViewById(id);
      if (debugDebugLogsToggle == null) {
        break missingId;
      }

      id = R.id.debug_memory_details_toggle;
      Button debugMemoryDetailsToggle = rootView.findViewById(id);
      if (debugMemoryDetailsToggle == null) {
        break missingId;
      }

      id = R.id.debug_resources_info_toggle;
      Button debugResourcesInfoToggle = rootView.findViewById(id);
      if (debugResourcesInfoToggle == null) {
        break missingId;
      }

      id = R.id.debug_video_info_toggle;
      Button debugVideoInfoToggle = rootView.findViewById(id);
      if (debugVideoInfoToggle == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null views.
      return new ActivityDebugInfoBinding(rootView, debugDebugLogsToggle, debugMemoryDetailsToggle,
          debugResourcesInfoToggle, debugVideoInfoToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
