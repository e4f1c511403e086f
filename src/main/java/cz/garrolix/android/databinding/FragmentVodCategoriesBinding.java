/*
 * Binds fragment_vod_categories, rooted in a FrameLayout, to a ListView of categories, a
 * ProgressBar and a ViewStub for the no-data state. Both inflate overloads hand a detached tree to
 * bind. bind checks the children in the order list, progress bar, stub, and builds the holder only
 * when all three exist.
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

public final class FragmentVodCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoriesList;

  @NonNull
  public final ProgressBar categoriesRefresh;

  /**
   * findViewById returns the first match in this root's subtree, so the same no_data id can also
   * appear in other layouts.
   */
  @NonNull
  public final ViewStub noData;

  private FragmentVodCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView categoriesList, @NonNull ProgressBar categoriesRefresh,
      @NonNull ViewStub noData) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.categoriesRefresh = categoriesRefresh;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated FrameLayout as the returned view; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_vod_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Each break leaves this block for the exception below; only the full run of three lookups
    // reaches the return.
    missingId: {
      id = R.id.categories_list;
      ListView categoriesList = rootView.findViewById(R.id.categories_list);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.categories_refresh;
      ProgressBar categoriesRefresh = rootView.findViewById(R.id.categories_refresh);
      if (categoriesRefresh == null) {
        break missingId;
      }

      id = R.id.no_data;
      ViewStub noData = rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentVodCategoriesBinding((FrameLayout) rootView, categoriesList,
          categoriesRefresh, noData);
    }
    // If the list and the stub are both absent, the message names categories_list, because that
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
