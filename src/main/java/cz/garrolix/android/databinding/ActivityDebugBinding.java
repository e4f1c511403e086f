/*
 * Binds the activity_debug layout, whose root is a ScrollView with a single required Button.
 * inflate creates the view tree and passes its root to bind, which checks for the button and casts
 * the root to ScrollView before building the binding. getRoot then returns that same ScrollView.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button debugRestart;

  private ActivityDebugBinding(@NonNull ScrollView rootView, @NonNull Button debugRestart) {
    this.rootView = rootView;
    this.debugRestart = debugRestart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the ScrollView itself. When
    // attachToParent is true the ScrollView is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.debug_restart;
      Button debugRestart = rootView.findViewById(id);
      if (debugRestart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ScrollView.
      return new ActivityDebugBinding(((ScrollView) rootView), debugRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
