/*
 * Concrete binding for row_track, with no variables and no observed fields, so its only state is
 * mDirtyFlags. The public constructor collects the views with mapBindings, stores the binding on
 * the root, and calls invalidateAll, which marks it dirty and requests a rebind. executeBindings
 * has no expressions to evaluate and only clears the flag, so hasPendingBindings is true from
 * construction until that runs.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class RowTrackBindingImpl extends RowTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array mapBindings returns: slot 0 is the root,
        // trackText is 1 and trackIcon is 2, giving the array size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trackText, 1);
        sViewsWithIds.put(R.id.trackIcon, 2);
    }

    public RowTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's view tree using sViewsWithIds, and
        // the private constructor then reads those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change; the slot
        // indices follow sViewsWithIds, so the icon is taken from slot 2 and the text from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.trackBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit is enough to make hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // No bindings are evaluated; clearing the flag is all that marks the rebind as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
