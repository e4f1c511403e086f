/*
 * Binds the activity_debug_start_count_rate_dialog layout: one EditText and four Buttons. The
 * layout is inflated into a required parent, which is then used as the root. bind pulls out the
 * five views in a fixed order and either returns a binding holding all five or throws a
 * NullPointerException naming the first id not found. Fields are public and final, so callers read
 * the views directly but cannot replace them.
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

public final class ActivityDebugStartCountRateDialogBinding implements ViewBinding {
  /**
   * The root is the view given to bind; after inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button debugDontDisplayRateDialogToggle;

  @NonNull
  public final Button debugResetStartCount;

  @NonNull
  public final Button debugSaveStartCount;

  @NonNull
  public final Button debugShowRateDialogOnNextStart;

  @NonNull
  public final EditText debugStartCount;

  private ActivityDebugStartCountRateDialogBinding(@NonNull View rootView,
      @NonNull Button debugDontDisplayRateDialogToggle, @NonNull Button debugResetStartCount,
      @NonNull Button debugSaveStartCount, @NonNull Button debugShowRateDialogOnNextStart,
      @NonNull EditText debugStartCount) {
    this.rootView = rootView;
    this.debugDontDisplayRateDialogToggle = debugDontDisplayRateDialogToggle;
    this.debugResetStartCount = debugResetStartCount;
    this.debugSaveStartCount = debugSaveStartCount;
    this.debugShowRateDialogOnNextStart = debugShowRateDialogOnNextStart;
    this.debugStartCount = debugStartCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugStartCountRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, since the annotation alone does not stop a null from reaching
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent during inflation, so bind on parent can find them.
    inflater.inflate(R.layout.activity_debug_start_count_rate_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugStartCountRateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Buttons are looked up before the EditText, so when a button and debug_start_count are both
    // missing, the button's id is reported. For example, a missing debug_reset_start_count breaks
    // at the second lookup before debug_start_count is checked.
    missingId: {
      id = R.id.debug_dont_display_rate_dialog_toggle;
      Button debugDontDisplayRateDialogToggle = rootView.findViewById(id);
      if (debugDontDisplayRateDialogToggle == null) {
        break missingId;
      }

      id = R.id.debug_reset_start_count;
      Button debugResetStartCount = rootView.findViewById(id);
      if (debugResetStartCount == null) {
        break missingId;
      }

      id = R.id.debug_save_start_count;
      Button debugSaveStartCount = rootView.findViewById(id);
      if (debugSaveStartCount == null) {
        break missingId;
      }

      id = R.id.debug_show_rate_dialog_on_next_start;
      Button debugShowRateDialogOnNextStart = rootView.findViewById(id);
      if (debugShowRateDialogOnNextStart == null) {
        break missingId;
      }

      id = R.id.debug_start_count;
      // The assignment to EditText is an implicit cast of findViewById's generic result, so a view
      // of a different class under this id throws ClassCastException and is not treated as
      // missing.
      EditText debugStartCount = rootView.findViewById(id);
      if (debugStartCount == null) {
        break missingId;
      }

      // Constructor parameters are positional: four Buttons, then the EditText, matching the
      // lookup order above.
      return new ActivityDebugStartCountRateDialogBinding(rootView,
          debugDontDisplayRateDialogToggle, debugResetStartCount, debugSaveStartCount,
          debugShowRateDialogOnNextStart, debugStartCount);
    }
    // If id is not a valid resource, getResourceName throws Resources.NotFoundException instead of
    // building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
