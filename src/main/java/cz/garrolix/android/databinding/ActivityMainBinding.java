/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order. It stops at the first one that is absent
 * and throws with that id's resource name, so an instance exists only when every looked-up view
 * was found. The root also serves as mainFrame, and the mobile data warning view is wrapped in its
 * own nested binding.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.shamanland.fab.FloatingActionButton;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.FrameLockLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLockLayout rootView;

  @NonNull
  public final RelativeLayout containerWrapper;

  @NonNull
  public final FrameLayout contentFragmentContainer;

  @NonNull
  public final FrameLayout disconnectedOverlay;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLockLayout mainFrame;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Nested binding over the view found under mobile_data_warning_pip_view, built by that binding's
   * own bind.
   */
  @NonNull
  public final FragmentDialogMobileDataBinding mobileDataWarningPipView;

  @NonNull
  public final TextView resourcesInfoText;

  @NonNull
  public final FrameLayout rightDrawerEpisodesWrapper;

  @NonNull
  public final FrameLayout rightDrawerProgramsWrapper;

  @NonNull
  public final FloatingActionButton unlock;

  private ActivityMainBinding(@NonNull FrameLockLayout rootView,
      @NonNull RelativeLayout containerWrapper,
      @NonNull FrameLayout contentFragmentContainer, @NonNull FrameLayout disconnectedOverlay,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLockLayout mainFrame,
      @NonNull Toolbar mainToolbar,
      @NonNull FragmentDialogMobileDataBinding mobileDataWarningPipView,
      @NonNull TextView resourcesInfoText, @NonNull FrameLayout rightDrawerEpisodesWrapper,
      @NonNull FrameLayout rightDrawerProgramsWrapper, @NonNull FloatingActionButton unlock) {
    this.rootView = rootView;
    this.containerWrapper = containerWrapper;
    this.contentFragmentContainer = contentFragmentContainer;
    this.disconnectedOverlay = disconnectedOverlay;
    this.drawerLayout = drawerLayout;
    this.mainFrame = mainFrame;
    this.mainToolbar = mainToolbar;
    this.mobileDataWarningPipView = mobileDataWarningPipView;
    this.resourcesInfoText = resourcesInfoText;
    this.rightDrawerEpisodesWrapper = rightDrawerEpisodesWrapper;
    this.rightDrawerProgramsWrapper = rightDrawerProgramsWrapper;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public FrameLockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view's layout_ attributes get no parent to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating and binding an existing root report missing views
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing view's id, and
    // the code after the block turns that into an exception. Reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.container_wrapper;
      RelativeLayout containerWrapper = rootView.findViewById(id);
      if (containerWrapper == null) {
        break missingId;
      }

      id = R.id.content_fragment_container;
      FrameLayout contentFragmentContainer = rootView.findViewById(id);
      if (contentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.disconnected_overlay;
      FrameLayout disconnectedOverlay = rootView.findViewById(id);
      if (disconnectedOverlay == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The root itself is exposed as mainFrame with no lookup. A root that is not a
      // FrameLockLayout fails with ClassCastException rather than the missing-view exception.
      FrameLockLayout mainFrame = (FrameLockLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.mobile_data_warning_pip_view;
      View mobileDataWarningPipView = rootView.findViewById(id);
      if (mobileDataWarningPipView == null) {
        break missingId;
      }
      // Runs only for a non-null view; any exception the nested bind throws propagates out of this
      // bind.
      FragmentDialogMobileDataBinding binding_mobileDataWarningPipView = FragmentDialogMobileDataBinding.bind(mobileDataWarningPipView);

      id = R.id.resources_info_text;
      TextView resourcesInfoText = rootView.findViewById(id);
      if (resourcesInfoText == null) {
        break missingId;
      }

      id = R.id.right_drawer_episodes_wrapper;
      FrameLayout rightDrawerEpisodesWrapper = rootView.findViewById(id);
      if (rightDrawerEpisodesWrapper == null) {
        break missingId;
      }

      id = R.id.right_drawer_programs_wrapper;
      FrameLayout rightDrawerProgramsWrapper = rootView.findViewById(id);
      if (rightDrawerProgramsWrapper == null) {
        break missingId;
      }

      id = R.id.unlock;
      FloatingActionButton unlock = rootView.findViewById(id);
      if (unlock == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLockLayout) rootView, containerWrapper,
          contentFragmentContainer, disconnectedOverlay, drawerLayout, mainFrame, mainToolbar,
          binding_mobileDataWarningPipView, resourcesInfoText, rightDrawerEpisodesWrapper,
          rightDrawerProgramsWrapper, unlock);
    }
    // Turns the numeric id into its resource name for the message, for example
    // cz.garrolix.android:id/unlock when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
