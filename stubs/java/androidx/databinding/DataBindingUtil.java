// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  // As in the real runtime: a compile-time reference to the class the app module provides.
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {}

  public static void setDefaultComponent(DataBindingComponent c) { sDefaultComponent = c; }
  public static DataBindingComponent getDefaultComponent() { return sDefaultComponent; }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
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

  public static <T extends ViewDataBinding> T bind(View root) { return bind(root, sDefaultComponent); }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent c) {
    T binding = getBinding(root);
    if (binding != null) return binding;
    Object tag = root.getTag();
    if (!(tag instanceof String)) throw new IllegalArgumentException("View is not a binding layout");
    int layoutId = sMapper.getLayoutId((String) tag);
    if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    return (T) sMapper.getDataBinder(c, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent c, View root, int layoutId) {
    return (T) sMapper.getDataBinder(c, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent c, View[] roots, int layoutId) {
    return (T) sMapper.getDataBinder(c, roots, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    return setContentView(activity, layoutId, sDefaultComponent);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId, DataBindingComponent c) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (content.getChildCount() == 1) return bind(c, content.getChildAt(0), layoutId);
    View[] children = new View[content.getChildCount()];
    for (int i = 0; i < children.length; i++) children[i] = content.getChildAt(i);
    return bind(c, children, layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  public static String convertBrIdToString(int id) { return sMapper.convertBrIdToString(id); }
}
