/*
 * Binds the epg_element layout: a LinearLayout root holding a time text view and a title text
 * view. inflate creates the views from the layout and passes the root to bind. bind finds
 * epg_time, then epg_title, by id and throws with the missing id's resource name if either is
 * absent. Its fields and lookups match EpgItemBinding, but it inflates a different layout.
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

public final class EpgElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epgTime;

  @NonNull
  public final TextView epgTitle;

  private EpgElementBinding(@NonNull LinearLayout rootView, @NonNull TextView epgTime,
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
  public static EpgElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.epg_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both text views are missing the message names epg_time.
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

      return new EpgElementBinding((LinearLayout) rootView, epgTime, epgTitle);
    }
    // id holds whichever lookup broke out of the block, for example R.id.epg_title when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
