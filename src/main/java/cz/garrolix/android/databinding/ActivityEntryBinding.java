/*
 * Binds the activity_entry layout: a FrameLayout root holding a LinearLayout, a ProgressBar and a
 * Button. Both inflate overloads inflate the layout unattached and pass its root to bind. bind
 * finds the three children and casts the root to FrameLayout, so callers get the root for display
 * and direct handles on the three children.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout connectToInternetView;

  @NonNull
  public final ProgressBar entryProgressBar;

  @NonNull
  public final Button retryConnection;

  private ActivityEntryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout connectToInternetView, @NonNull ProgressBar entryProgressBar,
      @NonNull Button retryConnection) {
    this.rootView = rootView;
    this.connectToInternetView = connectToInternetView;
    this.entryProgressBar = entryProgressBar;
    this.retryConnection = retryConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that bind gets the FrameLayout itself.
    // Attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.connect_to_internet_view;
      // The container is found by id like any other view. findViewById searches the whole tree
      // under rootView, so these views need not be direct children.
      LinearLayout connectToInternetView = rootView.findViewById(id);
      if (connectToInternetView == null) {
        break missingId;
      }

      id = R.id.entry_progress_bar;
      ProgressBar entryProgressBar = rootView.findViewById(id);
      if (entryProgressBar == null) {
        break missingId;
      }

      id = R.id.retry_connection;
      Button retryConnection = rootView.findViewById(id);
      if (retryConnection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityEntryBinding((FrameLayout) rootView, connectToInternetView,
          entryProgressBar, retryConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
