/*
 * Looks up nine views by id, stores them in a MainActivity's fields, and clears those fields on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. unbind may run only once: a second call throws because target is
 * already null.
 */
package cz.garrolix.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.FrameLockLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // getDecorView only holds these views after the content view is set, so this constructor must
    // run after setContentView or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class, and the
    // error message names the field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mContainer = Utils.findRequiredView(source, R.id.content_fragment_container, "field 'mContainer'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDisconnectedOverlay = Utils.findRequiredViewAsType(source, R.id.disconnected_overlay, "field 'mDisconnectedOverlay'", FrameLayout.class);
    target.mResourcesInfo = Utils.findRequiredViewAsType(source, R.id.resources_info_text, "field 'mResourcesInfo'", TextView.class);
    target.mRightDrawerProgramsWrapper = Utils.findRequiredViewAsType(source, R.id.right_drawer_programs_wrapper, "field 'mRightDrawerProgramsWrapper'", FrameLayout.class);
    target.mRightDrawerEpisodesWrapper = Utils.findRequiredViewAsType(source, R.id.right_drawer_episodes_wrapper, "field 'mRightDrawerEpisodesWrapper'", FrameLayout.class);
    target.mMainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mMainFrame'", FrameLockLayout.class);
    target.mMobileDataWarningPipView = Utils.findRequiredView(source, R.id.mobile_data_warning_pip_view, "field 'mMobileDataWarningPipView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mContainer = null;
    target.mToolbar = null;
    target.mDisconnectedOverlay = null;
    target.mResourcesInfo = null;
    target.mRightDrawerProgramsWrapper = null;
    target.mRightDrawerEpisodesWrapper = null;
    target.mMainFrame = null;
    target.mMobileDataWarningPipView = null;
  }
}
