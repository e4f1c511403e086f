/*
 * Butter Knife binding for VodEntriesFragment. It looks up the list, the empty-state view and the
 * progress bar in a view tree and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class VodEntriesFragment_ViewBinding implements Unbinder {
  private VodEntriesFragment target;

  public VodEntriesFragment_ViewBinding(VodEntriesFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is missing, and the AsType
    // variant also checks the view's class.
    target.content = Utils.findRequiredViewAsType(source, R.id.vod_category_entries_list, "field 'content'", RecyclerView.class);
    target.emptyContent = Utils.findRequiredView(source, R.id.vod_category_entries_no_items, "field 'emptyContent'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VodEntriesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.emptyContent = null;
    target.progressBar = null;
  }
}
