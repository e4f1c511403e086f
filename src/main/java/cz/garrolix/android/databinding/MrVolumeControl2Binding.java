/*
 * Binds the mr_volume_control_2 layout: a LinearLayout root holding a Button with ID
 * mr_group_expand_collapse and a SeekBar with ID mr_volume_slider. Both inflate paths produce a
 * detached tree, attach it to parent only when attachToParent is true, and pass it to bind. bind
 * finds the button first and the slider second. It throws NullPointerException with the resource
 * name of whichever lookup fails first.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class MrVolumeControl2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mrGroupExpandCollapse;

  @NonNull
  public final SeekBar mrVolumeSlider;

  private MrVolumeControl2Binding(@NonNull LinearLayout rootView,
      @NonNull Button mrGroupExpandCollapse, @NonNull SeekBar mrVolumeSlider) {
    this.rootView = rootView;
    this.mrGroupExpandCollapse = mrGroupExpandCollapse;
    this.mrVolumeSlider = mrVolumeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrVolumeControl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrVolumeControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached even when it will be attached. addView below does the attaching,
    // and the returned root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.mr_volume_control_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrVolumeControl2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mr_group_expand_collapse;
      Button mrGroupExpandCollapse = rootView.findViewById(id);
      if (mrGroupExpandCollapse == null) {
        break missingId;
      }

      id = R.id.mr_volume_slider;
      SeekBar mrVolumeSlider = rootView.findViewById(id);
      if (mrVolumeSlider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new MrVolumeControl2Binding((LinearLayout) rootView, mrGroupExpandCollapse,
          mrVolumeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
