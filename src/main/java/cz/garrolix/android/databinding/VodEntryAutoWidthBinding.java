/*
 * Wraps the vod_entry_auto_width layout, whose root is a CardView with no children that need
 * binding. bind only checks the root for null and exposes it both through getRoot and as cardView.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodEntryAutoWidthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final CardView cardView;

  private VodEntryAutoWidthBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryAutoWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryAutoWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_entry_auto_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryAutoWidthBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only case rejected with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException.
    CardView cardView = (CardView) rootView;

    return new VodEntryAutoWidthBinding((CardView) rootView, cardView);
  }
}
