/*
 * Holds typed references to the save-address bottom sheet's views: its save button, four text
 * fields, back icon, progress bar, labels and separator views. It also offers static factories
 * that inflate or bind the fragment_save_address_bottom_sheet layout. Each overload without a
 * component argument forwards to its twin, passing DataBindingUtil.getDefaultComponent(), and that
 * twin calls ViewDataBinding.inflateInternal or bind with the layout id. The constructor is
 * protected, so instances come from a subclass such as FragmentSaveAddressBottomSheetBindingImpl,
 * which locates every view in the inflated tree and passes it in.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;

public abstract class FragmentSaveAddressBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btSaveNewAddress;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final AppCompatEditText etFlatNo;

    @NonNull
    public final AppCompatEditText etLandmark;

    @NonNull
    public final AppCompatEditText etOtherLabel;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar progressDialog;

    @NonNull
    public final AppCompatTextView tvAddressLabel;

    @NonNull
    public final AppCompatTextView tvFlatLabel;

    @NonNull
    public final AppCompatTextView tvHome;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvLabelUploadCSV;

    @NonNull
    public final AppCompatTextView tvLandMarkLabel;

    @NonNull
    public final AppCompatTextView tvOther;

    @NonNull
    public final AppCompatTextView tvOtherLabel;

    @NonNull
    public final AppCompatTextView tvWork;

    @NonNull
    public final View view;

    @NonNull
    public final View vwLabel;

    @NonNull
    public final View vwLabelFlat;

    @NonNull
    public final View vwLabelLandMark;

    @NonNull
    public final View vwOtherLabel;

    /**
     * The parameter order is the contract with the subclass, which casts each slot of its bindings
     * array into the matching position, so reordering parameters here without changing the
     * subclass would put views into the wrong fields.
     */
    protected FragmentSaveAddressBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btSaveNewAddress, AppCompatEditText etAddress,
            AppCompatEditText etFlatNo, AppCompatEditText etLandmark,
            AppCompatEditText etOtherLabel, AppCompatImageView ivBack, ProgressBar progressDialog,
            AppCompatTextView tvAddressLabel, AppCompatTextView tvFlatLabel,
            AppCompatTextView tvHome, AppCompatTextView tvLabel, AppCompatTextView tvLabelUploadCSV,
            AppCompatTextView tvLandMarkLabel, AppCompatTextView tvOther,
            AppCompatTextView tvOtherLabel, AppCompatTextView tvWork, View view, View vwLabel,
            View vwLabelFlat, View vwLabelLandMark, View vwOtherLabel) {
        // The third argument is the number of observable local fields the binding tracks; the
        // subclass passes 0 because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btSaveNewAddress = btSaveNewAddress;
        this.etAddress = etAddress;
        this.etFlatNo = etFlatNo;
        this.etLandmark = etLandmark;
        this.etOtherLabel = etOtherLabel;
        this.ivBack = ivBack;
        this.progressDialog = progressDialog;
        this.tvAddressLabel = tvAddressLabel;
        this.tvFlatLabel = tvFlatLabel;
        this.tvHome = tvHome;
        this.tvLabel = tvLabel;
        this.tvLabelUploadCSV = tvLabelUploadCSV;
        this.tvLandMarkLabel = tvLandMarkLabel;
        this.tvOther = tvOther;
        this.tvOtherLabel = tvOtherLabel;
        this.tvWork = tvWork;
        this.view = view;
        this.vwLabel = vwLabel;
        this.vwLabelFlat = vwLabelFlat;
        this.vwLabelLandMark = vwLabelLandMark;
        this.vwOtherLabel = vwOtherLabel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned binding's
     * root is left unattached; with true the inflated layout is added to root.
     */
    @NonNull
    public static FragmentSaveAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaveAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to fragment_save_address_bottom_sheet, and the result is
        // typed to this class so callers get the view fields directly.
        return ViewDataBinding.<FragmentSaveAddressBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_save_address_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view has no parent and no parent-supplied
     * layout parameters until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentSaveAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaveAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false matches the single-argument overload: nothing is
        // attached.
        return ViewDataBinding.<FragmentSaveAddressBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_save_address_bottom_sheet, null, false, component);
    }

    /**
     * Used when the layout was already inflated elsewhere; the given view should be the root of
     * fragment_save_address_bottom_sheet.
     */
    public static FragmentSaveAddressBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSaveAddressBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed along with the view so the binding lookup picks the binding
        // class for this layout; the result is cast to this type.
        return (FragmentSaveAddressBottomSheetBinding)bind(component, view, R.layout.fragment_save_address_bottom_sheet);
    }
}
