/*
 * Concrete data binding for fragment_player_controls, with no variables and no included layouts. A
 * static table maps sixteen child view ids to slot numbers. mapBindings fills a seventeen-slot
 * array from the root, which the constructor casts slot by slot into the base-class fields. The
 * dirty-flag methods follow the usual rebind cycle: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings just clears the flags, because there are no expressions
 * to evaluate.
 */
package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class FragmentPlayerControlsBindingImpl extends FragmentPlayerControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included sub-layouts to bind.
        sIncludes = null;
        // Each entry gives a view id the slot it fills in the bindings array. Slot 0 is left to
        // the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pause, 1);
        sViewsWithIds.put(R.id.replay, 2);
        sViewsWithIds.put(R.id.seekGuideline, 3);
        sViewsWithIds.put(R.id.seekLeft, 4);
        sViewsWithIds.put(R.id.seekRight, 5);
        sViewsWithIds.put(R.id.timeCurrent, 6);
        sViewsWithIds.put(R.id.previewSeekBarLayout, 7);
        sViewsWithIds.put(R.id.previewFrameLayout, 8);
        sViewsWithIds.put(R.id.previewImage, 9);
        sViewsWithIds.put(R.id.seekbarProgressbar, 10);
        sViewsWithIds.put(R.id.mediaControllerProgress, 11);
        sViewsWithIds.put(R.id.endTime, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.subtitlesAndAudio, 14);
        sViewsWithIds.put(R.id.lock, 15);
        sViewsWithIds.put(R.id.aspectRatio, 16);
    }

    public FragmentPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each index matches the table
        // above; for example, R.id.aspectRatio was put at 16, so bindings[16] becomes aspectRatio.
        // Slot 0, the root, becomes mediaController.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cz.garrolix.android.seekbarpreview.PreviewSeekBarStv) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // The root carries a layout tag the runtime uses while mapping. It is cleared so
        // setRootTag can store this binding on the root instead.
        this.mediaController.setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables needing separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The lock keeps the read consistent with writes from
            // the other synchronized methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
