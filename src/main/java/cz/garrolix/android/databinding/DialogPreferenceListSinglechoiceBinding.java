/*
 * Binds dialog_preference_list_singlechoice, whose root is a CheckedTextView also exposed as
 * text1. bind only rejects a null root and casts; it makes no id lookups, so it never fails with a
 * missing-view error.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class DialogPreferenceListSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as the root returned by getRoot, stored under its own field name.
   */
  @NonNull
  public final CheckedTextView text1;

  private DialogPreferenceListSinglechoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferenceListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferenceListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params only come from the parent; the explicit addView attaches and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_preference_list_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferenceListSinglechoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new DialogPreferenceListSinglechoiceBinding((CheckedTextView) rootView, text1);
  }
}
