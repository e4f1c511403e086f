/*
 * Binds the program_row layout: a RelativeLayout root holding a TextViewEx description, a
 * MultiStateButton play control, and two AppCompatCheckBox views, program_record and
 * program_record_serial. inflate creates the row detached, attaches it to parent only on request,
 * and binds it. bind finds the four views in a fixed order and throws NullPointerException naming
 * the first one absent. A binding object therefore exists only when every view was found.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateButton;
import cz.garrolix.android.ui.TextViewEx;

public final class ProgramRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewEx programDescription;

  @NonNull
  public final MultiStateButton programPlay;

  @NonNull
  public final AppCompatCheckBox programRecord;

  @NonNull
  public final AppCompatCheckBox programRecordSerial;

  private ProgramRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewEx programDescription, @NonNull MultiStateButton programPlay,
      @NonNull AppCompatCheckBox programRecord,
      @NonNull AppCompatCheckBox programRecordSerial) {
    this.rootView = rootView;
    this.programDescription = programDescription;
    this.programPlay = programPlay;
    this.programRecord = programRecord;
    this.programRecordSerial = programRecordSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout parameters from a container and is left unattached
    // for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.program_description;
      TextViewEx programDescription = rootView.findViewById(id);
      if (programDescription == null) {
        break missingId;
      }

      // Worked case: if program_description is found but program_play is not, id holds
      // R.id.program_play at the break and the message names program_play. The description found
      // before is discarded.
      id = R.id.program_play;
      MultiStateButton programPlay = rootView.findViewById(id);
      if (programPlay == null) {
        break missingId;
      }

      id = R.id.program_record;
      AppCompatCheckBox programRecord = rootView.findViewById(id);
      if (programRecord == null) {
        break missingId;
      }

      id = R.id.program_record_serial;
      AppCompatCheckBox programRecordSerial = rootView.findViewById(id);
      if (programRecordSerial == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. Any other root type throws ClassCastException
      // here rather than during the lookups.
      return new ProgramRowBinding((RelativeLayout) rootView, programDescription, programPlay,
          programRecord, programRecordSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
