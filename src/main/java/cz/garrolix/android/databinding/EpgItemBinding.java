/*
 * Binds the epg_item layout, a LinearLayout root with epg_time and epg_title text views. It
 * resolves the same ids as EpgElementBinding, but against views inflated from epg_item. bind
 * checks each id in turn and builds the binding only when both are found; otherwise it throws with
 * the first missing name.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class EpgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epgTime;

  @NonNull
  public final TextView epgTitle;

  private EpgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView epgTime,
      @NonNull TextView epgTitle) {
    this.rootView = rootView;
    this.epgTime = epgTime;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching is the explicit addView that
    // follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.epg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epg_time;
      TextView epgTime = rootView.findViewById(id);
      if (epgTime == null) {
        break missingId;
      }

      id = R.id.epg_title;
      TextView epgTitle = rootView.findViewById(id);
      if (epgTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of the wrong
      // class surfaces here as ClassCastException.
      return new EpgItemBinding((LinearLayout) rootView, epgTime, epgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
