/*
 * Concrete binding for the save-address bottom sheet. It maps each view id in the layout to a
 * fixed slot, collects the views into an array with mapBindings and hands them to the parent
 * constructor by slot number. The layout has no variables, observed fields or expressions, so the
 * dirty-flag cycle only sets and clears a flag. The constructor's invalidateAll is followed by
 * executeBindings, which resets mDirtyFlags to zero.
 */
package com.mivalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;

public class FragmentSaveAddressBottomSheetBindingImpl extends FragmentSaveAddressBottomSheetBinding {
    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its index in the bindings array; index 0 is left for the root
     * ConstraintLayout, so the ids use 1 to 21.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressDialog, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvLabelUploadCSV, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.tvHome, 6);
        sViewsWithIds.put(R.id.tvWork, 7);
        sViewsWithIds.put(R.id.tvOther, 8);
        sViewsWithIds.put(R.id.tvOtherLabel, 9);
        sViewsWithIds.put(R.id.etOtherLabel, 10);
        sViewsWithIds.put(R.id.vwOtherLabel, 11);
        sViewsWithIds.put(R.id.tvAddressLabel, 12);
        sViewsWithIds.put(R.id.etAddress, 13);
        sViewsWithIds.put(R.id.vwLabel, 14);
        sViewsWithIds.put(R.id.tvFlatLabel, 15);
        sViewsWithIds.put(R.id.etFlatNo, 16);
        sViewsWithIds.put(R.id.vwLabelFlat, 17);
        sViewsWithIds.put(R.id.tvLandMarkLabel, 18);
        sViewsWithIds.put(R.id.etLandmark, 19);
        sViewsWithIds.put(R.id.vwLabelLandMark, 20);
        sViewsWithIds.put(R.id.btSaveNewAddress, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSaveAddressBottomSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is the 21 id-mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSaveAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot assigned in sViewsWithIds; for example btSaveNewAddress was put
        // at 21, so bindings[21] becomes the first view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views have been mapped, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can look it
        // up instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            // One bit is enough because the layout has no variables; any non-zero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // answer reflects a completed write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored, and true is returned whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the parent was given a count of 0), so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so executing bindings only marks the
        // binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
