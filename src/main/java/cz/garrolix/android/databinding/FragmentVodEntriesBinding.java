/*
 * Binds fragment_vod_entries, rooted in a FrameLayout, to a ProgressBar, an AutofitRecyclerView of
 * category entries and a TextView for the no-items state. Both inflate overloads create a detached
 * tree and pass it to bind. bind resolves the three children in order and returns an immutable
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodEntriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own AutofitRecyclerView, so the layout must use that class for this id. Any
   * other view class under the id fails with ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final AutofitRecyclerView vodCategoryEntriesList;

  @NonNull
  public final TextView vodCategoryEntriesNoItems;

  private FragmentVodEntriesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AutofitRecyclerView vodCategoryEntriesList,
      @NonNull TextView vodCategoryEntriesNoItems) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vodCategoryEntriesList = vodCategoryEntriesList;
    this.vodCategoryEntriesNoItems = vodCategoryEntriesNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root; addView then attaches it on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vod_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodEntriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any break leaves this labeled block for the exception below; only when all three views are
    // found does the constructor run.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vod_category_entries_list;
      AutofitRecyclerView vodCategoryEntriesList = rootView.findViewById(R.id.vod_category_entries_list);
      if (vodCategoryEntriesList == null) {
        break missingId;
      }

      id = R.id.vod_category_entries_no_items;
      TextView vodCategoryEntriesNoItems = rootView.findViewById(R.id.vod_category_entries_no_items);
      if (vodCategoryEntriesNoItems == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-FrameLayout root throws ClassCastException here.
      return new FragmentVodEntriesBinding((FrameLayout) rootView, progressBar,
          vodCategoryEntriesList, vodCategoryEntriesNoItems);
    }
    // For example, with only the no-items text absent, id holds R.id.vod_category_entries_no_items
    // and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
