/*
 * Binds the dialog_preference_list_header layout, a single TextView root with no bound children,
 * so the binding holds only the root returned by getRoot.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class DialogPreferenceListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogPreferenceListHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferenceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferenceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_preference_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferenceListHeaderBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently and yield a binding with a null root, so null is rejected
    // here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPreferenceListHeaderBinding((TextView) rootView);
  }
}
