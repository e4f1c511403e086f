/*
 * Binds the activity_debug_collector layout: three EditTexts, each paired with a save Button. The
 * layout is inflated straight into a parent the caller supplies, and that parent becomes the root,
 * so getRoot returns the parent and bind searches its whole subtree. inflate requires a parent and
 * has no overload without one.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugCollectorBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent or view was handed to bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText debugCollectorHttpsUrl;

  @NonNull
  public final EditText debugCollectorPlaybackTimeoutPeriodS;

  @NonNull
  public final EditText debugCollectorReportPeriodS;

  @NonNull
  public final Button debugSaveCollectorHttpsUrl;

  @NonNull
  public final Button debugSaveCollectorPlaybackTimeoutPeriodS;

  @NonNull
  public final Button debugSaveCollectorReportPeriodS;

  private ActivityDebugCollectorBinding(@NonNull View rootView,
      @NonNull EditText debugCollectorHttpsUrl,
      @NonNull EditText debugCollectorPlaybackTimeoutPeriodS,
      @NonNull EditText debugCollectorReportPeriodS, @NonNull Button debugSaveCollectorHttpsUrl,
      @NonNull Button debugSaveCollectorPlaybackTimeoutPeriodS,
      @NonNull Button debugSaveCollectorReportPeriodS) {
    this.rootView = rootView;
    this.debugCollectorHttpsUrl = debugCollectorHttpsUrl;
    this.debugCollectorPlaybackTimeoutPeriodS = debugCollectorPlaybackTimeoutPeriodS;
    this.debugCollectorReportPeriodS = debugCollectorReportPeriodS;
    this.debugSaveCollectorHttpsUrl = debugSaveCollectorHttpsUrl;
    this.debugSaveCollectorPlaybackTimeoutPeriodS = debugSaveCollectorPlaybackTimeoutPeriodS;
    this.debugSaveCollectorReportPeriodS = debugSaveCollectorReportPeriodS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a null
    // parent a NullPointerException with message "parent" before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // the new views become children of parent at once; the return value is not needed.
    inflater.inflate(R.layout.activity_debug_collector, parent);
    // Binds on parent, not on an inflated root. If parent already holds views with these ids,
    // findViewById returns the first match in its tree, which may not be a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugCollectorBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Each id is written to id just before its lookup, so at a break id names exactly the view
    // that failed. With all six views present, control reaches the return and skips the throw
    // below.
    missingId: {
      id = R.id.debug_collector_https_url;
      EditText debugCollectorHttpsUrl = rootView.findViewById(id);
      if (debugCollectorHttpsUrl == null) {
        break missingId;
      }

      id = R.id.debug_collector_playback_timeout_period_s;
      EditText debugCollectorPlaybackTimeoutPeriodS = rootView.findViewById(id);
      if (debugCollectorPlaybackTimeoutPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_collector_report_period_s;
      EditText debugCollectorReportPeriodS = rootView.findViewById(id);
      if (debugCollectorReportPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_https_url;
      Button debugSaveCollectorHttpsUrl = rootView.findViewById(id);
      if (debugSaveCollectorHttpsUrl == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_playback_timeout_period_s;
      Button debugSaveCollectorPlaybackTimeoutPeriodS = rootView.findViewById(id);
      if (debugSaveCollectorPlaybackTimeoutPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_report_period_s;
      Button debugSaveCollectorReportPeriodS = rootView.findViewById(id);
      if (debugSaveCollectorReportPeriodS == null) {
        break missingId;
      }

      // Arguments follow the constructor order, text fields first and then buttons. Swapping two
      // Button or two EditText arguments would still compile but would bind the wrong view to a
      // field.
      return new ActivityDebugCollectorBinding(rootView, debugCollectorHttpsUrl,
          debugCollectorPlaybackTimeoutPeriodS, debugCollectorReportPeriodS,
          debugSaveCollectorHttpsUrl, debugSaveCollectorPlaybackTimeoutPeriodS,
          debugSaveCollectorReportPeriodS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
