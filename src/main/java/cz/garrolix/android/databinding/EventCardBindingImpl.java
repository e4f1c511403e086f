/*
 * Concrete binding for event_card. It maps the layout's views into a five-slot array, casts them
 * into EventCardBinding's fields, and wraps the included overlay with ShadowOverlayBinding. The
 * layout has no variables or observed fields, so the single dirty flag is all the state:
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class EventCardBindingImpl extends EventCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 up, and the root takes slot 0 in the array filled by
        // mapBindings.
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put(R.id.shadow_overlay, 2);
        sViewsWithIds.put(R.id.event_progress, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EventCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 5 slots: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by id: progress 3, poster 1, overlay 2, title 4. When slot 2
        // holds a view it goes through ShadowOverlayBinding.bind, which throws if any required
        // overlay child is missing.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (bindings[2] != null) ? ShadowOverlayBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        // The root FrameLayout is kept privately because EventCardBinding declares no field for
        // it. Its tag is cleared after mapping, and setRootTag then links this binding to the
        // root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block.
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

    @Override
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
            // The only work done on a rebind is resetting the flag, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
