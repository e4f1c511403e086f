/*
 * Binds the fragment_vod_shopping_items layout: a content LinearLayout, an entry name text view,
 * an AutofitRecyclerView item list, a no_items text view and a progress bar, all under a
 * FrameLayout root. Callers either inflate through this class or pass an already inflated root to
 * bind. Both paths end in bind, which checks the ids in a fixed order and builds the object only
 * when none is missing.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodShoppingItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView entryName;

  @NonNull
  public final AutofitRecyclerView itemsList;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private and reached only from bind, whose argument order must follow these parameters. content
   * and itemsList differ in type, but noItems and entryName are both TextView, so swapping those
   * two would still compile.
   */
  private FragmentVodShoppingItemsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView entryName,
      @NonNull AutofitRecyclerView itemsList, @NonNull TextView noItems,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.entryName = entryName;
    this.itemsList = itemsList;
    this.noItems = noItems;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the returned root is what bind
    // searches.
    View root = inflater.inflate(R.layout.fragment_vod_shopping_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content is the first id checked, so a layout missing both content and progress_bar reports
      // content.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entry_name;
      TextView entryName = rootView.findViewById(id);
      if (entryName == null) {
        break missingId;
      }

      id = R.id.items_list;
      AutofitRecyclerView itemsList = rootView.findViewById(id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.no_items;
      TextView noItems = rootView.findViewById(id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // All five lookups passed. The root is cast here, so the layout's top element must be a
      // FrameLayout.
      return new FragmentVodShoppingItemsBinding((FrameLayout) rootView, content, entryName,
          itemsList, noItems, progressBar);
    }
    // id still holds the lookup that broke out of the block, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
