/*
 * Gives typed access to the fragment_dialog_activate_voucher layout: two buttons, negative and
 * positive, an image button read_qr_button and an EditText voucher_code, all inside a LinearLayout
 * root. bind checks the four ids in a fixed order and creates the holder only if all are present.
 * Callers then wire listeners and read input through the public final fields, and getRoot returns
 * the LinearLayout that the caller places into a container.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentDialogActivateVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final ImageButton readQrButton;

  @NonNull
  public final EditText voucherCode;

  private FragmentDialogActivateVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull Button negative, @NonNull Button positive, @NonNull ImageButton readQrButton,
      @NonNull EditText voucherCode) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.readQrButton = readQrButton;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogActivateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters declared on the root element are not turned into
    // LayoutParams; the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogActivateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_activate_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogActivateVoucherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // When several ids are missing, the exception follows this order of checks: negative first,
      // then positive, read_qr_button and voucher_code.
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

      id = R.id.read_qr_button;
      ImageButton readQrButton = rootView.findViewById(id);
      if (readQrButton == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      EditText voucherCode = rootView.findViewById(id);
      if (voucherCode == null) {
        break missingId;
      }

      return new FragmentDialogActivateVoucherBinding((LinearLayout) rootView, negative, positive,
          readQrButton, voucherCode);
    }
    // getResourceName yields the full package:type/entry name of the id that was being looked up
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
