// Stand-in for the data-binding mapper of the maker's own chat SDK (com.hippo), which is not rebuilt here; it has no layouts.
package com.hippo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int id) { return null; }
    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int id) { return null; }
    @Override public int getLayoutId(String tag) { return 0; }
    @Override public String convertBrIdToString(int id) { return null; }
}
