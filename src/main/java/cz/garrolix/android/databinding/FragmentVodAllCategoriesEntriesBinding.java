/*
 * Binds fragment_vod_all_categories_entries, rooted in a FrameLayout, to a ViewStub for the
 * no-data state, a ProgressBar and a ListView of entries. inflate builds a detached tree and
 * passes it to bind. bind looks up the three children in order and either returns the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentVodAllCategoriesEntriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub replaces itself with its content when inflated, so this field keeps pointing at the
   * stub, not at the inflated no-data view.
   */
  @NonNull
  public final ViewStub noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView vodAllCategoriesEntriesList;

  private FragmentVodAllCategoriesEntriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub noData, @NonNull ProgressBar progressBar,
      @NonNull ListView vodAllCategoriesEntriesList) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressBar = progressBar;
    this.vodAllCategoriesEntriesList = vodAllCategoriesEntriesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own FrameLayout rather than the parent. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vod_all_categories_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Breaking from this block jumps past the return to the exception, so reaching the constructor
    // requires all three lookups to succeed.
    missingId: {
      id = R.id.no_data;
      ViewStub noData = rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vod_all_categories_entries_list;
      ListView vodAllCategoriesEntriesList = rootView.findViewById(R.id.vod_all_categories_entries_list);
      if (vodAllCategoriesEntriesList == null) {
        break missingId;
      }

      // The unchecked cast means a root other than FrameLayout ends in ClassCastException here.
      return new FragmentVodAllCategoriesEntriesBinding((FrameLayout) rootView, noData, progressBar,
          vodAllCategoriesEntriesList);
    }
    // For example, with only the progress bar absent, id holds R.id.progress_bar and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
