/*
 * Supplies the concrete binding for activity_change_password. A static table maps the root
 * LinearLayout, the included header and ten views with ids to twelve slots, and mapBindings fills
 * those slots from the inflated tree. The constructor passes the slots to the abstract parent and
 * registers the header as a contained binding. A dirty-flag word, guarded by synchronizing on
 * this, tracks pending work: invalidateAll and header changes set bits, hasPendingBindings reads
 * them, and executeBindings clears them and forwards execution to the header.
 */
package com.mivalio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. setIncludes on slot 0 says the root contains the
        // layout_header_common_new include, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_common_new"},
            new int[] {1},
            new int[] {com.mivalio.R.layout.layout_header_common_new});
        // Maps each view id to its slot, 2 through 11, so mapBindings knows where to place each
        // view it finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivalio.R.id.rlOldPassword, 2);
        sViewsWithIds.put(com.mivalio.R.id.etOldPassword, 3);
        sViewsWithIds.put(com.mivalio.R.id.ibViewOldPassword, 4);
        sViewsWithIds.put(com.mivalio.R.id.rlNewPassword, 5);
        sViewsWithIds.put(com.mivalio.R.id.etNewPassword, 6);
        sViewsWithIds.put(com.mivalio.R.id.ibViewNewPassword, 7);
        sViewsWithIds.put(com.mivalio.R.id.rlConfirmPassword, 8);
        sViewsWithIds.put(com.mivalio.R.id.etConfirmPassword, 9);
        sViewsWithIds.put(com.mivalio.R.id.ibViewConfirmPassword, 10);
        sViewsWithIds.put(com.mivalio.R.id.btnChangePassword, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object array of length 12 filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 declares one observed local field, the header at local id 0. The slots
        // follow the tables above; for example, slot 11 becomes btnChangePassword and slot 3
        // becomes etOldPassword.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.mivalio.plugin.MaterialEditText) bindings[9]
            , (com.mivalio.plugin.MaterialEditText) bindings[6]
            , (com.mivalio.plugin.MaterialEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mivalio.databinding.LayoutHeaderCommonNewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag below then links the binding to
        // the root view.
        this.mboundView0.setTag(null);
        // Registers the header as a child binding of this one in the base class.
        setContainedBinding(this.vChangePassHeader);
        setRootTag(root);
        // Schedules the first bind, so the header is executed on the next pass even before any
        // change is seen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 1 (0x2); the instance initializer first sets every
                // bit, and this call narrows the value to 0x2.
                mDirtyFlags = 0x2L;
        }
        vChangePassHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here too, even when this binding's own
        // flags are zero.
        if (vChangePassHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored; true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the header so both bindings observe under one lifecycle.
        vChangePassHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled; any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVChangePassHeader(((com.mivalio.databinding.LayoutHeaderCommonNewBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVChangePassHeader(com.mivalio.databinding.LayoutHeaderCommonNewBinding VChangePassHeader, int fieldId) {
        // Only fieldId 0 sets bit 0. For example, flags of 0x2 after construction become 0x3 after
        // such a change, and an executeBindings pass resets them to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a change that arrives during execution
            // sets a bit again and is picked up on a later pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this one's execution.
        executeBindingsOn(vChangePassHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vChangePassHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
