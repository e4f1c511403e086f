/*
 * Binds the activity_debug_delete_cache layout, which supplies three Buttons. The content is
 * inflated into a required parent, and that parent serves as the binding's root, so afterwards
 * callers hold the parent and three button fields. bind finds the buttons in a fixed order and
 * stops at the first one that is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityDebugDeleteCacheBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button debugDeleteCache;

  @NonNull
  public final Button debugDeleteHttpCache;

  @NonNull
  public final Button debugDeletePicassoCache;

  private ActivityDebugDeleteCacheBinding(@NonNull View rootView,
      @NonNull Button debugDeleteCache, @NonNull Button debugDeleteHttpCache,
      @NonNull Button debugDeletePicassoCache) {
    this.rootView = rootView;
    this.debugDeleteCache = debugDeleteCache;
    this.debugDeleteHttpCache = debugDeleteHttpCache;
    this.debugDeletePicassoCache = debugDeletePicassoCache;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugDeleteCacheBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, a null parent would pass inflate, which then returns detached views, and
    // the code would fail later in bind with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_debug_delete_cache, parent);
    // bind receives parent, so getRoot returns the caller's container and not a view created here.
    return bind(parent);
  }

  @NonNull
  public static ActivityDebugDeleteCacheBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Example: if the first two buttons exist but the third is absent, id equals the third
    // button's id at the break and the thrown message names that id.
    missingId: {
      id = R.id.debug_delete_cache;
      Button debugDeleteCache = rootView.findViewById(id);
      if (debugDeleteCache == null) {
        break missingId;
      }

      id = R.id.debug_delete_http_cache;
      Button debugDeleteHttpCache = rootView.findViewById(id);
      if (debugDeleteHttpCache == null) {
        break missingId;
      }

      id = R.id.debug_delete_picasso_cache;
      Button debugDeletePicassoCache = rootView.findViewById(id);
      if (debugDeletePicassoCache == null) {
        break missingId;
      }

      return new ActivityDebugDeleteCacheBinding(rootView, debugDeleteCache, debugDeleteHttpCache,
          debugDeletePicassoCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
