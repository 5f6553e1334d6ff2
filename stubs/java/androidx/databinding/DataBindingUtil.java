// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  // As in the real runtime: a compile-time reference to the class the app module provides.
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private DataBindingUtil() {}

  /**
   * Always null in this stub, which has no setter; the library returns the component last passed
   * to setDefaultComponent, null until that is called.
   */
  public static DataBindingComponent getDefaultComponent() { return null; }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent c) {
    boolean useChildren = parent != null && attachToParent;
    int start = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      int end = parent.getChildCount();
      if (end - start == 1) return bind(c, parent.getChildAt(start), layoutId);
      View[] children = new View[end - start];
      for (int i = 0; i < children.length; i++) children[i] = parent.getChildAt(i + start);
      return bind(c, children, layoutId);
    }
    return bind(c, view, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent c, View root, int layoutId) {
    return (T) sMapper.getDataBinder(c, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent c, View[] roots, int layoutId) {
    return (T) sMapper.getDataBinder(c, roots, layoutId);
  }
}
