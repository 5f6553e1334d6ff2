/*
 * Supplies the concrete binding for the layout_header_common_new header, mapping the root and four
 * id'd children into the inherited fields. The constructor runs mapBindings over the root to fill
 * an array of five slots, then hands the slots to the abstract parent in field order. Because the
 * layout binds no variables and observes no fields, the dirty-flag cycle is short: invalidateAll
 * sets one bit, executeBindings clears it, and hasPendingBindings reports whether a bit is still
 * set. All access to the flags happens inside blocks synchronized on this instance.
 */
package com.mivalio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;

public class LayoutHeaderCommonNewBindingImpl extends LayoutHeaderCommonNewBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the array built by mapBindings; slot 0 is
        // not listed here because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.header_option, 3);
        sViewsWithIds.put(R.id.sc_header_option, 4);
    }

    public LayoutHeaderCommonNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids above at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderCommonNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, for example slot 3, header_option,
        // becomes headerOption and slot 0, the root, becomes rlActionBar; local field count 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[1]
            , (RelativeLayout) bindings[0]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared here and then setRootTag records this binding on the root
        // view.
        this.rlActionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the lowest bit is enough because this binding has a single dirty
                // state; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value, including the all-ones starting value, counts as pending.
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
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since the layout has no expressions to
            // evaluate; afterwards hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
