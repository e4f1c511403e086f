/*
 * Holds the three buttons of the rate_app_dialog layout and its LinearLayout root, looked up once
 * with findViewById. The inflate overloads create the view tree and then call bind, so every
 * lookup happens in bind. Unlike the data binding classes, this one keeps no dirty flag and never
 * rebinds.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

/**
 * Binding for rate_app_dialog, the rate-the-app prompt included in the home screens.
 */
public final class RateAppDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeRateMessageButton;

  @NonNull
  public final Button rateNeverButton;

  @NonNull
  public final Button rateNowButton;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that were found.
   */
  private RateAppDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeRateMessageButton, @NonNull Button rateNeverButton,
      @NonNull Button rateNowButton) {
    this.rootView = rootView;
    this.closeRateMessageButton = closeRateMessageButton;
    this.rateNeverButton = rateNeverButton;
    this.rateNowButton = rateNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the parent only supplies layout params.
    // The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rate_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Running off its end is the failure
    // path, and success returns from inside it.
    missingId: {
      id = R.id.close_rate_message_button;
      ImageButton closeRateMessageButton = rootView.findViewById(id);
      if (closeRateMessageButton == null) {
        break missingId;
      }

      id = R.id.rate_never_button;
      Button rateNeverButton = rootView.findViewById(id);
      if (rateNeverButton == null) {
        break missingId;
      }

      id = R.id.rate_now_button;
      Button rateNowButton = rootView.findViewById(id);
      if (rateNowButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new RateAppDialogBinding((LinearLayout) rootView, closeRateMessageButton,
          rateNeverButton, rateNowButton);
    }
    // getResourceName turns the id into its full resource name for the message, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
