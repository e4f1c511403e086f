/*
 * Binds the pvr_section_row layout, a LinearLayout root holding a CheckBox and a TextView, to
 * typed final fields. The inflate overloads inflate without attaching and pass the root to bind.
 * bind resolves pvr_record_serial and then pvr_section, and throws on the first that is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class PvrSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox found under pvr_record_serial; the binding only exposes it and sets no listener
   * or state.
   */
  @NonNull
  public final CheckBox pvrRecordSerial;

  @NonNull
  public final TextView pvrSection;

  private PvrSectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox pvrRecordSerial, @NonNull TextView pvrSection) {
    this.rootView = rootView;
    this.pvrRecordSerial = pvrRecordSerial;
    this.pvrSection = pvrSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds the returned root
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; adding it to parent afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pvr_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrSectionRowBinding bind(@NonNull View rootView) {
    int id;
    // All lookup failures share one exit from this block, and the last value assigned to id shows
    // which lookup failed.
    missingId: {
      id = R.id.pvr_record_serial;
      CheckBox pvrRecordSerial = rootView.findViewById(id);
      if (pvrRecordSerial == null) {
        break missingId;
      }

      id = R.id.pvr_section;
      TextView pvrSection = rootView.findViewById(id);
      if (pvrSection == null) {
        break missingId;
      }

      // The root is cast without a check, so a different root type throws ClassCastException
      // instead of the missing-ID error.
      return new PvrSectionRowBinding((LinearLayout) rootView, pvrRecordSerial, pvrSection);
    }
    // For example, if pvr_section is absent, the CheckBox lookup succeeds, id holds pvr_section's
    // ID, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
