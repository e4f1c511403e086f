/*
 * Binds the fragment_vod_shopping_item layout: a FrameLayout root that holds a FloatingTextButton
 * buy button, a ViewPager, a TabLayout and a progress bar. inflate creates the tree and passes it
 * to bind. bind finds all four children by id, in field order, before it calls the private
 * constructor, and turns the first id not found into a NullPointerException that names it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.garrolix.android.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public final class FragmentVodShoppingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingTextButton buyButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout viewPagerTab;

  /**
   * Only bind calls this, after checking every argument. The parameters follow the same order as
   * the lookups.
   */
  private FragmentVodShoppingItemBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingTextButton buyButton, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.pager = pager;
    this.progressBar = progressBar;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching set to false gives the root layout parameters from that
    // parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_vod_shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // FloatingTextButton comes from an outside library. If the layout declares a different class
      // under buy_button, the implicit cast on this assignment throws ClassCastException.
      id = R.id.buy_button;
      FloatingTextButton buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = rootView.findViewById(id);
      if (viewPagerTab == null) {
        break missingId;
      }

      return new FragmentVodShoppingItemBinding((FrameLayout) rootView, buyButton, pager,
          progressBar, viewPagerTab);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
