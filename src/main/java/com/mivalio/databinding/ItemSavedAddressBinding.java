/*
 * Declares the data-binding class for item_saved_address: five child views as final fields plus
 * two bindable variables, a position and a Locations model. Every static inflate and bind method
 * routes through ViewDataBinding's inflateInternal or bind, using either the default binding
 * component or one passed in. The setters are abstract, so storing and applying pos and modelData
 * is left to a concrete subclass, while the getters only read the protected fields.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;
import com.mivalio.models.favLocations.Locations;

public abstract class ItemSavedAddressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final AppCompatImageButton ibOtherOptions;

    @NonNull
    public final AppCompatImageView ivAddressIcon;

    @NonNull
    public final AppCompatTextView tvAddressType;

    @NonNull
    public final AppCompatTextView tvSavedAddress;

    /**
     * Holds 0 until a subclass's setPos stores a value; getPos reads this field directly.
     */
    @Bindable
    protected int mPos;

    /**
     * Null until setModelData stores a model, so getModelData can return null on a fresh binding.
     */
    @Bindable
    protected Locations mModelData;

    protected ItemSavedAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParent, AppCompatImageButton ibOtherOptions,
                                      AppCompatImageView ivAddressIcon, AppCompatTextView tvAddressType, AppCompatTextView tvSavedAddress) {
        // The child views arrive already resolved, so this constructor performs no lookups. It
        // only forwards the component, root and local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.ibOtherOptions = ibOtherOptions;
        this.ivAddressIcon = ivAddressIcon;
        this.tvAddressType = tvAddressType;
        this.tvSavedAddress = tvSavedAddress;
    }

    public abstract void setPos(int pos);

    public abstract void setModelData(Locations modelData);

    public int getPos() {
        return this.mPos;
    }

    public Locations getModelData() {
        return this.mModelData;
    }

    @NonNull
    public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Supplies DataBindingUtil's default component so callers need not pass one. The
        // four-argument overload does the inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent, @NonNull Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_address, parent, attachToParent, component);
    }

    @NonNull
    public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated root is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_address, null, false, component);
    }

    public static ItemSavedAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSavedAddressBinding bind(@NonNull View view, Object component) {
        // The static ViewDataBinding.bind returns the base type, hence the cast here. The layout
        // id tells it which binding to create for this view.
        return (ItemSavedAddressBinding) bind(component, view, R.layout.item_saved_address);
    }
}
