/*
 * Exposes the section layout's title and its RecyclerView of items as final fields, with static
 * inflate and bind entry points. Each one resolves through ViewDataBinding with R.layout.section.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones that accept it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * Data binding for section, one home screen section: a title over a row of cards.
 */
public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this. items and title are set once from the views the subclass passes and
   * never replaced.
   */
  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView items, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
    this.title = title;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the layout id is named in one place for this pair.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the section is added to root, so root must then be non-null.
    return ViewDataBinding.<SectionBinding>inflateInternal(inflater, R.layout.section, root, attachToRoot, component);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller attaches the root.
    return ViewDataBinding.<SectionBinding>inflateInternal(inflater, R.layout.section, null, false, component);
  }

  public static SectionBinding bind(@NonNull View view) {
    // For a view tree that was already inflated; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from section, since the lookup is keyed on that
    // layout id.
    return (SectionBinding)bind(component, view, R.layout.section);
  }
}
