/*
 * Binds the vod_category layout: a LinearLayout root holding two TextViews, a RecyclerView and a
 * ProgressBar. Both inflate overloads inflate the layout without attaching and pass the root to
 * bind; callers that already hold a root can call bind directly. bind looks the four children up
 * in a fixed order and throws on the first that is absent, so a binding either holds every view or
 * is never created. The fields are final and only expose the views; nothing here sets an adapter,
 * text or progress.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDetail;

  /**
   * Exposed as a RecyclerView; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView categoryEntriesList;

  @NonNull
  public final TextView categoryName;

  /**
   * Found under progress_bar; the binding does not change its visibility or progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  private VodCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryDetail,
      @NonNull RecyclerView categoryEntriesList, @NonNull TextView categoryName,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.categoryDetail = categoryDetail;
    this.categoryEntriesList = categoryEntriesList;
    this.categoryName = categoryName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added by hand below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.vod_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so after a break it names the child that
    // failed.
    missingId: {
      id = R.id.category_detail;
      TextView categoryDetail = rootView.findViewById(id);
      if (categoryDetail == null) {
        break missingId;
      }

      id = R.id.category_entries_list;
      RecyclerView categoryEntriesList = rootView.findViewById(id);
      if (categoryEntriesList == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both category_name and progress_bar is reported as
      // missing category_name.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than a LinearLayout throws ClassCastException.
      return new VodCategoryBinding((LinearLayout) rootView, categoryDetail, categoryEntriesList,
          categoryName, progressBar);
    }
    // For example, a layout without category_entries_list passes the category_detail lookup,
    // breaks with id at category_entries_list, and the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
