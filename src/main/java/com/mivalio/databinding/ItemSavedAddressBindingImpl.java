/*
 * Binds the saved-address row through the data binding runtime. The public constructor has
 * mapBindings collect the root and four id-mapped views into a five-slot array, and the private
 * constructor casts those slots and hands them to the superclass. Variables arrive through
 * setVariable or the typed setters. mDirtyFlags, read and written under the instance lock, records
 * whether a bind is pending until executeBindings resets it.
 */
package com.mivalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalio.R;

public class ItemSavedAddressBindingImpl extends ItemSavedAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 5 slots and bindings[0] becomes clParent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAddressIcon, 1);
        sViewsWithIds.put(R.id.tvAddressType, 2);
        sViewsWithIds.put(R.id.ibOtherOptions, 3);
        sViewsWithIds.put(R.id.tvSavedAddress, 4);
    }

    public ItemSavedAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSavedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.clParent.setTag(null);
        // The root's own tag is replaced with this binding, so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // Makes the flags nonzero and schedules the first bind, so a new instance always reports
        // pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller knows this layout does not use it. A null
        // value for id 2 throws NullPointerException when the Integer is unboxed for setPos.
        boolean variableSet = true;
        // variable id 1 is modelData, 2 is pos
        if (1 == variableId) {
            setModelData((com.mivalio.models.favLocations.Locations) variable);
        }
        else if (2 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.mivalio.models.favLocations.Locations ModelData) {
        this.mModelData = ModelData;
    }
    @Override
    public void setPos(int Pos) {
        this.mPos = Pos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
