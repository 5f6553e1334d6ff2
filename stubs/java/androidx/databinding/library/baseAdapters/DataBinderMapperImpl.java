// Stand-in for the mapper of androidx.databinding:databinding-adapters, which the registry does not serve.
// The adapters library has no layouts; it only names BR._all.
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int id) { return null; }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int id) { return null; }
  @Override public int getLayoutId(String tag) { return 0; }
  @Override public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
