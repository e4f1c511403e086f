/*
 * Binds fragment_dialog_pin, a LinearLayout with negative and positive buttons and an EditText
 * pin. bind resolves negative, pin and positive in order. It either returns a holder with all
 * three or throws a NullPointerException whose message names the first missing id. inflate only
 * builds the tree and forwards it to bind.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentDialogPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final EditText pin;

  @NonNull
  public final Button positive;

  private FragmentDialogPinBinding(@NonNull LinearLayout rootView, @NonNull Button negative,
      @NonNull EditText pin, @NonNull Button positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.pin = pin;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated layout detached; with no parent, the root's layout attributes are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.negative;
      Button negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.pin;
      // A view of another type registered under R.id.pin makes this assignment throw
      // ClassCastException.
      EditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: negative, pin, positive. Swapping the two Button
      // arguments would still compile but would exchange the fields.
      return new FragmentDialogPinBinding((LinearLayout) rootView, negative, pin, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
