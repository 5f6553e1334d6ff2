// Stand-in for androidx.databinding.MergedDataBinderMapper of the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve.
package androidx.databinding;

import android.view.View;
import java.util.*;

public class MergedDataBinderMapper extends DataBinderMapper {
  private final List<DataBinderMapper> mappers = new ArrayList<>();

  /**
   * Unlike the library, which skips a mapper class it already holds, this adds repeats, so a
   * dependency shared by two mappers is listed and asked twice.
   */
  public void addMapper(DataBinderMapper mapper) {
    mappers.add(mapper);
    for (DataBinderMapper dep : mapper.collectDependencies()) addMapper(dep);
  }

  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    for (DataBinderMapper m : mappers) { ViewDataBinding b = m.getDataBinder(c, view, layoutId); if (b != null) return b; }
    return null;
  }

  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
    for (DataBinderMapper m : mappers) { ViewDataBinding b = m.getDataBinder(c, views, layoutId); if (b != null) return b; }
    return null;
  }

  @Override public int getLayoutId(String tag) {
    for (DataBinderMapper m : mappers) { int id = m.getLayoutId(tag); if (id != 0) return id; }
    return 0;
  }

  @Override public String convertBrIdToString(int id) {
    for (DataBinderMapper m : mappers) { String s = m.convertBrIdToString(id); if (s != null) return s; }
    return null;
  }
}
