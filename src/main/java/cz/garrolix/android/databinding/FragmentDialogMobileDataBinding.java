/*
 * Binds fragment_dialog_mobile_data: a message TextView and negative and positive buttons under a
 * LinearLayout root. Construction runs through inflate and then bind. bind checks the ids message,
 * negative and positive in that order, then either builds a holder whose fields never change or
 * throws a NullPointerException naming the missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentDialogMobileDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private FragmentDialogMobileDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull Button negative, @NonNull Button positive) {
    this.rootView = rootView;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMobileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that the root's layout_* attributes become LayoutParams of parent's
    // type, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.fragment_dialog_mobile_data, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children. If parent is null while attachToParent is
      // true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMobileDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      // A missing message view ends binding at once; negative and positive are not looked up.
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      return new FragmentDialogMobileDataBinding((LinearLayout) rootView, message, negative,
          positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
