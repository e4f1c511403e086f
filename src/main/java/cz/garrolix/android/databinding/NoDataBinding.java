/*
 * Binds the no_data layout, a RelativeLayout root holding an ImageView with ID noDataImage.
 * inflate creates the view tree without attaching it, adds it to parent if attachToParent is set,
 * and then binds it. bind throws if the image is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noDataImage;

  private NoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noDataImage) {
    this.rootView = rootView;
    this.noDataImage = noDataImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is non-null, it supplies the layout parameters for the root, even though
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noDataImage;
      ImageView noDataImage = rootView.findViewById(id);
      if (noDataImage == null) {
        break missingId;
      }

      return new NoDataBinding((RelativeLayout) rootView, noDataImage);
    }
    // A missing noDataImage leads here, and the message ends with the ID's resource name in the
    // form package:id/noDataImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
