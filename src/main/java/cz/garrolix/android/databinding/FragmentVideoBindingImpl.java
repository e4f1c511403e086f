/*
 * Concrete binding for fragment_video, with no variables and no observed fields. Its constructor
 * runs mapBindings over the view tree into a 15-slot array, using sViewsWithIds to put each
 * identified view at a fixed index, then passes the slots to the superclass in its parameter
 * order. mDirtyFlags, guarded by the instance monitor, records pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it. With nothing
 * to bind, a rebind only resets the flag.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; for example R.id.loadingProgress goes
    // to 9, which the constructor casts to ProgressBar. Slot 0 has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoRoot, 1);
    sViewsWithIds.put(R.id.subtitleContainer, 2);
    sViewsWithIds.put(R.id.videoDemoMessage, 3);
    sViewsWithIds.put(R.id.subtitleView, 4);
    sViewsWithIds.put(R.id.imageBackground, 5);
    sViewsWithIds.put(R.id.videoOverlayRadioLogo, 6);
    sViewsWithIds.put(R.id.videoOverlayVodAudioPoster, 7);
    sViewsWithIds.put(R.id.videoOverlayError, 8);
    sViewsWithIds.put(R.id.loadingProgress, 9);
    sViewsWithIds.put(R.id.videoInfoTextCustom, 10);
    sViewsWithIds.put(R.id.videoInfoTextCodec, 11);
    sViewsWithIds.put(R.id.videoInfoTextExo, 12);
    sViewsWithIds.put(R.id.videoInfoTextLayout, 13);
    sViewsWithIds.put(R.id.lock, 14);
  }

  /**
   * Starts at -1, which is nonzero, so the binding already counts as pending before the
   * constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: slots 0 through 14, one more than the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order. For example,
    // bindings[5] becomes imageBackground and bindings[0] becomes videoSurfaceContainer; the
    // leading 0 is the local field count, since nothing is observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.ProgressBar) bindings[9]
        , (android.view.View) bindings[14]
        , (android.widget.FrameLayout) bindings[2]
        , (com.google.android.exoplayer2.ui.SubtitleView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The plain tag on the slot-0 view is cleared, and setRootTag then attaches this binding to
    // the root view.
    this.videoSurfaceContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock makes hasPendingBindings report false once the scheduled
      // rebind has run.
      mDirtyFlags = 0;
    }
  }
}
