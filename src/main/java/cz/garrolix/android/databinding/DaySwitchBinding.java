/*
 * Binds the day_switch layout: a LinearLayout root holding two image buttons and a title text
 * view. inflate inflates the layout and hands it to bind, which finds the three children by id in
 * order. The first child that is absent stops the search, and its resource name goes into a
 * NullPointerException.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class DaySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dayBack;

  @NonNull
  public final ImageButton dayNext;

  @NonNull
  public final TextView dayTitle;

  private DaySwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton dayBack,
      @NonNull ImageButton dayNext, @NonNull TextView dayTitle) {
    this.rootView = rootView;
    this.dayBack = dayBack;
    this.dayNext = dayNext;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when it is non-null, even though attachToRoot is false;
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.day_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySwitchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are missing: day_back
    // before day_next before day_title.
    missingId: {
      id = R.id.day_back;
      ImageButton dayBack = rootView.findViewById(id);
      if (dayBack == null) {
        break missingId;
      }

      id = R.id.day_next;
      ImageButton dayNext = rootView.findViewById(id);
      if (dayNext == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = rootView.findViewById(id);
      if (dayTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong class
      // surfaces here as ClassCastException.
      return new DaySwitchBinding((LinearLayout) rootView, dayBack, dayNext, dayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
