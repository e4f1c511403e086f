/*
 * Binds the fragment_home_content layout, whose LinearLayout root has one required child,
 * rate_app_msg. inflate loads the layout and passes the root to bind. bind throws a
 * NullPointerException naming the id when that child is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rateAppMsg;

  private FragmentHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rateAppMsg) {
    this.rootView = rootView;
    this.rateAppMsg = rateAppMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent true adds it afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // With only one view to find, bind skips the labeled-block pattern and checks this single
    // lookup directly.
    LinearLayout rateAppMsg = rootView.findViewById(R.id.rate_app_msg);
    if (rateAppMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rate_app_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
    // thrown.
    return new FragmentHomeContentBinding((LinearLayout) rootView, rateAppMsg);
  }
}
