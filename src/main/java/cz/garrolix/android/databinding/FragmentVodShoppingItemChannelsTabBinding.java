/*
 * Binds the fragment_vod_shopping_item_channels_tab layout, whose FrameLayout root holds an
 * AutofitRecyclerView grid and a no_items text view. bind finds both views by id under the root
 * and only then builds the object. inflate inflates the layout and hands its root to bind.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodShoppingItemChannelsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutofitRecyclerView channelsGrid;

  @NonNull
  public final TextView noItems;

  private FragmentVodShoppingItemChannelsTabBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitRecyclerView channelsGrid, @NonNull TextView noItems) {
    this.rootView = rootView;
    this.channelsGrid = channelsGrid;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to get layout parameters; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vod_shopping_item_channels_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channels_grid;
      AutofitRecyclerView channelsGrid = rootView.findViewById(id);
      if (channelsGrid == null) {
        break missingId;
      }

      // no_items is also an id in the shopping items layout. The two never mix, because the lookup
      // stays under this rootView.
      id = R.id.no_items;
      TextView noItems = rootView.findViewById(id);
      if (noItems == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException even when both children are present.
      return new FragmentVodShoppingItemChannelsTabBinding((FrameLayout) rootView, channelsGrid,
          noItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
