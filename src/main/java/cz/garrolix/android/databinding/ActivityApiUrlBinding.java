/*
 * Binds the activity_api_url layout: a LinearLayout root holding a plain Button, an
 * AutoCompleteTextView and a MultiStateActionProcessButton. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the three children by id and either returns a
 * binding with every field set or throws, naming the first missing id. Fields are final and set
 * only in the private constructor, so a binding never changes which views it points at.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.MultiStateActionProcessButton;

public final class ActivityApiUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apiDefaultButton;

  @NonNull
  public final MultiStateActionProcessButton apiSaveButton;

  @NonNull
  public final AutoCompleteTextView apiUrlTextView;

  private ActivityApiUrlBinding(@NonNull LinearLayout rootView, @NonNull Button apiDefaultButton,
      @NonNull MultiStateActionProcessButton apiSaveButton,
      @NonNull AutoCompleteTextView apiUrlTextView) {
    this.rootView = rootView;
    this.apiDefaultButton = apiDefaultButton;
    this.apiSaveButton = apiSaveButton;
    this.apiUrlTextView = apiUrlTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view as the layout root;
    // passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_api_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiUrlBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.api_default_button;
      Button apiDefaultButton = rootView.findViewById(id);
      if (apiDefaultButton == null) {
        break missingId;
      }

      id = R.id.api_save_button;
      // The view is found by id only. The assignment to MultiStateActionProcessButton compiles
      // through findViewById's generic return type, so a view of another class under this id fails
      // here with ClassCastException.
      MultiStateActionProcessButton apiSaveButton = rootView.findViewById(id);
      if (apiSaveButton == null) {
        break missingId;
      }

      id = R.id.api_url_text_view;
      AutoCompleteTextView apiUrlTextView = rootView.findViewById(id);
      if (apiUrlTextView == null) {
        break missingId;
      }

      return new ActivityApiUrlBinding((LinearLayout) rootView, apiDefaultButton, apiSaveButton,
          apiUrlTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
