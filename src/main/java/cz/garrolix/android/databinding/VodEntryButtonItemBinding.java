/*
 * Binds the vod_entry_button_item layout, a FrameLayout root holding one FloatingActionButton
 * under vod_entry_fab. The inflate overloads inflate without attaching and pass the root to bind,
 * which makes the single lookup and throws with the ID's resource name when it is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.garrolix.android.R;

public final class VodEntryButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; the binding sets no click listener or icon on it.
   */
  @NonNull
  public final FloatingActionButton vodEntryFab;

  private VodEntryButtonItemBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton vodEntryFab) {
    this.rootView = rootView;
    this.vodEntryFab = vodEntryFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vod_entry_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block can only come from the vod_entry_fab lookup.
    missingId: {
      id = R.id.vod_entry_fab;
      FloatingActionButton vodEntryFab = rootView.findViewById(id);
      if (vodEntryFab == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new VodEntryButtonItemBinding((FrameLayout) rootView, vodEntryFab);
    }
    // The resource name is looked up only on this failure path, so a successful bind never
    // resolves resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
