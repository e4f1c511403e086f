/*
 * Binds fragment_dialog_voucher_activated: a positive Button and six TextViews, all under a
 * LinearLayout root. The TextView ids pair a title view with a content view for each of service
 * name, length and description. inflate creates the layout and passes it to bind. bind resolves
 * the seven ids in a fixed order and throws a NullPointerException naming the first missing one.
 * On success the private constructor stores each view in a public final field, and getRoot returns
 * the root given to bind.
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

public final class FragmentDialogVoucherActivatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView serviceDescriptionContent;

  @NonNull
  public final TextView serviceDescriptionTitle;

  @NonNull
  public final TextView serviceLengthContent;

  @NonNull
  public final TextView serviceLengthTitle;

  @NonNull
  public final TextView serviceNameContent;

  @NonNull
  public final TextView serviceNameTitle;

  /**
   * Parameters follow alphabetical field order rather than title before content, so callers pass
   * each content view before its title. All six are TextViews, so a mix-up still compiles.
   */
  private FragmentDialogVoucherActivatedBinding(@NonNull LinearLayout rootView,
      @NonNull Button positive, @NonNull TextView serviceDescriptionContent,
      @NonNull TextView serviceDescriptionTitle, @NonNull TextView serviceLengthContent,
      @NonNull TextView serviceLengthTitle, @NonNull TextView serviceNameContent,
      @NonNull TextView serviceNameTitle) {
    this.rootView = rootView;
    this.positive = positive;
    this.serviceDescriptionContent = serviceDescriptionContent;
    this.serviceDescriptionTitle = serviceDescriptionTitle;
    this.serviceLengthContent = serviceLengthContent;
    this.serviceLengthTitle = serviceLengthTitle;
    this.serviceNameContent = serviceNameContent;
    this.serviceNameTitle = serviceNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVoucherActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout whose root has no layout parameters from a parent until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVoucherActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_voucher_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVoucherActivatedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // positive is checked first, so a layout lacking both the button and any service text view
      // reports positive.
      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.service_description_content;
      TextView serviceDescriptionContent = rootView.findViewById(id);
      if (serviceDescriptionContent == null) {
        break missingId;
      }

      id = R.id.service_description_title;
      TextView serviceDescriptionTitle = rootView.findViewById(id);
      if (serviceDescriptionTitle == null) {
        break missingId;
      }

      // The lookups keep the same content-before-title pattern, first for length and then for
      // name.
      id = R.id.service_length_content;
      TextView serviceLengthContent = rootView.findViewById(id);
      if (serviceLengthContent == null) {
        break missingId;
      }

      id = R.id.service_length_title;
      TextView serviceLengthTitle = rootView.findViewById(id);
      if (serviceLengthTitle == null) {
        break missingId;
      }

      id = R.id.service_name_content;
      TextView serviceNameContent = rootView.findViewById(id);
      if (serviceNameContent == null) {
        break missingId;
      }

      id = R.id.service_name_title;
      TextView serviceNameTitle = rootView.findViewById(id);
      if (serviceNameTitle == null) {
        break missingId;
      }

      // The six TextView arguments share one type, so the compiler cannot catch a swapped pair;
      // the order here matches the constructor's parameters one to one.
      return new FragmentDialogVoucherActivatedBinding((LinearLayout) rootView, positive,
          serviceDescriptionContent, serviceDescriptionTitle, serviceLengthContent,
          serviceLengthTitle, serviceNameContent, serviceNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
