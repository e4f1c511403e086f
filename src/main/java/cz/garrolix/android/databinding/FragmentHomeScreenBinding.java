/*
 * Exposes the home screen layout's views as final fields. These are the content frame, progress
 * bar, rate message row, section list and swipe-refresh container, plus the included rate dialog
 * as a RateAppDialogBinding. Static inflate and bind overloads all resolve through ViewDataBinding
 * with R.layout.fragment_home_screen. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.garrolix.android.R;

/**
 * Data binding for fragment_home_screen, the home screen; rateAppDialog is the included
 * rate_app_dialog.
 */
public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RateAppDialogBinding rateAppDialog;

  @NonNull
  public final LinearLayout rateAppMsg;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * rateAppDialog is a nested binding, so its buttons are reached through its own fields and not
   * through this class. Each field here is set once by the subclass and stays fixed.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ProgressBar progressBar, RateAppDialogBinding rateAppDialog,
      LinearLayout rateAppMsg, RecyclerView sections, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.rateAppDialog = rateAppDialog;
    this.rateAppMsg = rateAppMsg;
    this.sections = sections;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated screen is added to root, so root must not be null
    // then.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller receives a detached view tree and must
    // place the root itself.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    // For a view tree that was already inflated; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being inflated from fragment_home_screen, since the lookup uses
    // that layout id.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
