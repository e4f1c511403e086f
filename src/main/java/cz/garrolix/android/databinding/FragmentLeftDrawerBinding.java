/*
 * Binds the fragment_left_drawer layout, a LinearLayout root whose children include tabs, a search
 * field, TV and radio grids, search and PVR expandable lists, and a nested VOD categories layout.
 * inflate loads the layout and passes its root to bind. bind resolves twelve children in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names its
 * resource. The VOD child is not kept as a plain view: bind wraps it in its own
 * FragmentVodCategoriesBinding, so this binding carries a second binding inside it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.SlidingTabStrip;

public final class FragmentLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton gridSwitch;

  @NonNull
  public final FrameLayout leftDrawerContainer;

  @NonNull
  public final ExpandableListView leftDrawerListPvrContent;

  @NonNull
  public final FrameLayout leftDrawerListPvrLayout;

  @NonNull
  public final ProgressBar leftDrawerListPvrProgressBar;

  @NonNull
  public final GridView leftDrawerListRadio;

  @NonNull
  public final ExpandableListView leftDrawerListSearch;

  @NonNull
  public final GridView leftDrawerListTv;

  /**
   * A nested binding rather than a view. Its root and children come from
   * FragmentVodCategoriesBinding.bind run on the view found under left_drawer_list_vod.
   */
  @NonNull
  public final FragmentVodCategoriesBinding leftDrawerListVod;

  @NonNull
  public final SearchView leftDrawerSearch;

  @NonNull
  public final SlidingTabStrip leftDrawerTabs;

  /**
   * Separate from leftDrawerListPvrProgressBar. This field comes from the progress_bar id, the
   * other from left_drawer_list_pvr_progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentLeftDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton gridSwitch,
      @NonNull FrameLayout leftDrawerContainer,
      @NonNull ExpandableListView leftDrawerListPvrContent,
      @NonNull FrameLayout leftDrawerListPvrLayout,
      @NonNull ProgressBar leftDrawerListPvrProgressBar, @NonNull GridView leftDrawerListRadio,
      @NonNull ExpandableListView leftDrawerListSearch, @NonNull GridView leftDrawerListTv,
      @NonNull FragmentVodCategoriesBinding leftDrawerListVod,
      @NonNull SearchView leftDrawerSearch, @NonNull SlidingTabStrip leftDrawerTabs,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gridSwitch = gridSwitch;
    this.leftDrawerContainer = leftDrawerContainer;
    this.leftDrawerListPvrContent = leftDrawerListPvrContent;
    this.leftDrawerListPvrLayout = leftDrawerListPvrLayout;
    this.leftDrawerListPvrProgressBar = leftDrawerListPvrProgressBar;
    this.leftDrawerListRadio = leftDrawerListRadio;
    this.leftDrawerListSearch = leftDrawerListSearch;
    this.leftDrawerListTv = leftDrawerListTv;
    this.leftDrawerListVod = leftDrawerListVod;
    this.leftDrawerSearch = leftDrawerSearch;
    this.leftDrawerTabs = leftDrawerTabs;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of lookups decides which id is reported when several are missing, because id is
    // overwritten just before each findViewById and the first failure breaks out.
    missingId: {
      id = R.id.grid_switch;
      ImageButton gridSwitch = rootView.findViewById(id);
      if (gridSwitch == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FrameLayout leftDrawerContainer = rootView.findViewById(id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_pvr_content;
      ExpandableListView leftDrawerListPvrContent = rootView.findViewById(id);
      if (leftDrawerListPvrContent == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_pvr_layout;
      FrameLayout leftDrawerListPvrLayout = rootView.findViewById(id);
      if (leftDrawerListPvrLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_pvr_progress_bar;
      ProgressBar leftDrawerListPvrProgressBar = rootView.findViewById(id);
      if (leftDrawerListPvrProgressBar == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_radio;
      GridView leftDrawerListRadio = rootView.findViewById(id);
      if (leftDrawerListRadio == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_search;
      ExpandableListView leftDrawerListSearch = rootView.findViewById(id);
      if (leftDrawerListSearch == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_tv;
      GridView leftDrawerListTv = rootView.findViewById(id);
      if (leftDrawerListTv == null) {
        break missingId;
      }

      id = R.id.left_drawer_list_vod;
      // Fetched as a plain View, because what is kept is a binding for the nested layout rather
      // than the view itself.
      View leftDrawerListVod = rootView.findViewById(id);
      if (leftDrawerListVod == null) {
        break missingId;
      }
      // The nested bind checks the nested layout's own required children. A missing child there
      // raises that class's error, not one naming an id from this layout.
      FragmentVodCategoriesBinding binding_leftDrawerListVod = FragmentVodCategoriesBinding.bind(leftDrawerListVod);

      id = R.id.left_drawer_search;
      SearchView leftDrawerSearch = rootView.findViewById(id);
      if (leftDrawerSearch == null) {
        break missingId;
      }

      id = R.id.left_drawer_tabs;
      SlidingTabStrip leftDrawerTabs = rootView.findViewById(id);
      if (leftDrawerTabs == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a LinearLayout for the
      // cast to hold.
      return new FragmentLeftDrawerBinding((LinearLayout) rootView, gridSwitch, leftDrawerContainer,
          leftDrawerListPvrContent, leftDrawerListPvrLayout, leftDrawerListPvrProgressBar,
          leftDrawerListRadio, leftDrawerListSearch, leftDrawerListTv, binding_leftDrawerListVod,
          leftDrawerSearch, leftDrawerTabs, progressBar);
    }
    // id still holds the failed lookup, so the message names that view's resource, such as
    // left_drawer_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
