/*
 * Binds the dialog_preference_list layout, whose root is itself the ListView. bind makes no child
 * lookups; it only rejects a null root and casts it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class DialogPreferenceListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same object as the root; the layout has no separate child list.
   */
  @NonNull
  public final ListView list;

  private DialogPreferenceListBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preference_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferenceListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root and list
    // would be built. This is the only guard bind has.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView fails here with ClassCastException.
    ListView list = (ListView) rootView;
    return new DialogPreferenceListBinding((ListView) rootView, list);
  }
}
