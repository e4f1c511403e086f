/*
 * Binds fragment_dialog_program, whose LinearLayout root holds two image buttons, a TextViewEx
 * description, an androidx Toolbar and two check boxes. Both inflate overloads produce the tree
 * and pass its root to bind. bind looks up the six ids in the order button_play, button_schedule,
 * program_description, program_toolbar, record, record_serial. It stops at the first absent id and
 * throws naming it; otherwise it fills the public final fields through the private constructor.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.TextViewEx;

public final class FragmentDialogProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ImageButton buttonSchedule;

  @NonNull
  public final TextViewEx programDescription;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this id
   * would fail the cast and bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar programToolbar;

  @NonNull
  public final CheckBox record;

  @NonNull
  public final CheckBox recordSerial;

  private FragmentDialogProgramBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonPlay, @NonNull ImageButton buttonSchedule,
      @NonNull TextViewEx programDescription, @NonNull Toolbar programToolbar,
      @NonNull CheckBox record, @NonNull CheckBox recordSerial) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonSchedule = buttonSchedule;
    this.programDescription = programDescription;
    this.programToolbar = programToolbar;
    this.record = record;
    this.recordSerial = recordSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProgramBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_play;
      ImageButton buttonPlay = rootView.findViewById(id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_schedule;
      ImageButton buttonSchedule = rootView.findViewById(id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = R.id.program_description;
      // The view found is cast to TextViewEx, so the layout element with this id must be that
      // class or a subclass of it.
      TextViewEx programDescription = rootView.findViewById(id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_toolbar;
      Toolbar programToolbar = rootView.findViewById(id);
      if (programToolbar == null) {
        break missingId;
      }

      id = R.id.record;
      CheckBox record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_serial;
      // record_serial is checked last, so it is named only when every earlier view was found.
      CheckBox recordSerial = rootView.findViewById(id);
      if (recordSerial == null) {
        break missingId;
      }

      // The holder is created only after all six lookups pass, so a partly filled binding is never
      // returned.
      return new FragmentDialogProgramBinding((LinearLayout) rootView, buttonPlay, buttonSchedule,
          programDescription, programToolbar, record, recordSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
