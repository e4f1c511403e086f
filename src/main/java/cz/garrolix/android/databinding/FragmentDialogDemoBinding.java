/*
 * Binds fragment_dialog_demo, a LinearLayout root with a TextView demo_buy and a Button positive.
 * Both inflate overloads end in bind, which requires both ids and throws naming the first one not
 * found, checking demo_buy before positive.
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

public final class FragmentDialogDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so a Button or any other TextView subclass with this id also satisfies
   * the lookup.
   */
  @NonNull
  public final TextView demoBuy;

  @NonNull
  public final Button positive;

  private FragmentDialogDemoBinding(@NonNull LinearLayout rootView, @NonNull TextView demoBuy,
      @NonNull Button positive) {
    this.rootView = rootView;
    this.demoBuy = demoBuy;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment; the result has no parent until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDemoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demo_buy;
      TextView demoBuy = rootView.findViewById(id);
      if (demoBuy == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      return new FragmentDialogDemoBinding((LinearLayout) rootView, demoBuy, positive);
    }
    // This point is reached when a lookup returns null, and id still holds that lookup's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
