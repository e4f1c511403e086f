/*
 * Exposes the single ImageView of the partner_logo layout and provides static inflate and bind
 * entry points. Each entry point resolves through ViewDataBinding with R.layout.partner_logo. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data binding for partner_logo, the partner logo card on the home screen.
 */
public abstract class PartnerLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerLogo;

  /**
   * Only subclasses construct this, and partnerLogo is the view they pass in; it is final and
   * fixed from then on.
   */
  protected PartnerLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView partnerLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerLogo = partnerLogo;
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both root-taking overloads stay identical in
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, so root must be non-null in that case.
    return ViewDataBinding.<PartnerLogoBinding>inflateInternal(inflater, R.layout.partner_logo, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller must add the root itself.
    return ViewDataBinding.<PartnerLogoBinding>inflateInternal(inflater, R.layout.partner_logo, null, false, component);
  }

  public static PartnerLogoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from partner_logo, because the lookup is keyed on that layout
    // id.
    return (PartnerLogoBinding)bind(component, view, R.layout.partner_logo);
  }
}
