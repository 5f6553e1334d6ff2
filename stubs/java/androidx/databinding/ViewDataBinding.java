// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve:
// the API surface that generated *Binding / *BindingImpl classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
  private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

  private final View mRoot;
  private ViewDataBinding mContainingBinding;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private final Runnable mRebindRunnable = () -> { mPendingRebind = false; executePendingBindings(); };

  /**
   * bindingComponent and localFieldCount are ignored here; the library keeps the component and
   * creates one observer per local field, which is what calls onFieldChange.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  @Override public View getRoot() { return mRoot; }

  // Nothing here observes LiveData, so the owner is not kept.
  public void setLifecycleOwner(LifecycleOwner owner) {}

  public abstract void invalidateAll();
  public abstract boolean hasPendingBindings();
  public abstract boolean setVariable(int variableId, Object value);
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
  protected abstract void executeBindings();

  public void executePendingBindings() {
    if (mContainingBinding != null) { mContainingBinding.executePendingBindings(); return; }
    executeBindingsInternal();
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) { requestRebind(); return; }
    if (!hasPendingBindings()) return;
    mIsExecutingPendingBindings = true;
    try { executeBindings(); } finally { mIsExecutingPendingBindings = false; }
  }

  protected static void executeBindingsOn(ViewDataBinding other) { other.executeBindingsInternal(); }

  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) binding.mContainingBinding = this;
  }

  protected void requestRebind() {
    if (mContainingBinding != null) { mContainingBinding.requestRebind(); return; }
    if (mPendingRebind) return;
    mPendingRebind = true;
    // Posted through the root view; on API 16 and up the library schedules the rebind with a
    // Choreographer frame callback instead.
    mRoot.post(mRebindRunnable);
  }

  /**
   * Kept in a weak map keyed by view; the library stores the binding as a tag on the view itself.
   */
  protected void setRootTag(View view) { BINDINGS.put(view, this); }

  static ViewDataBinding getBinding(View v) { return v == null ? null : BINDINGS.get(v); }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static Object[] mapBindings(DataBindingComponent c, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(c, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent c, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return;
    String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
    boolean isBound = false;
    int indexInIncludes = -1;
    // Only root tags starting with layout and views found by id are mapped here; the library also
    // maps views tagged binding_ followed by an index.
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int index = tagIndex(tag, tag.lastIndexOf('_') + 1);
      if (index >= 0) {
        if (bindings[index] == null) bindings[index] = view;
        indexInIncludes = includes == null ? -1 : index;
        isBound = true;
      }
    }
    if (!isBound && viewsWithIds != null && view.getId() > 0) {
      int index = viewsWithIds.get(view.getId(), -1);
      if (index >= 0 && bindings[index] == null) bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      boolean isInclude = false;
      if (indexInIncludes >= 0 && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
          String name = childTag.substring(7, childTag.length() - 2);
          String[] names = includes.layouts[indexInIncludes];
          for (int j = 0; names != null && j < names.length; j++) {
            if (names[j].equals(name)) {
              int index = includes.indexes[indexInIncludes][j];
              if (bindings[index] == null) bindings[index] = DataBindingUtil.bind(c, child, includes.layoutIds[indexInIncludes][j]);
              isInclude = true;
              break;
            }
          }
        }
      }
      if (!isInclude) mapBindings(c, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static int tagIndex(String tag, int start) {
    if (start <= 0 || start >= tag.length()) return -1;
    int v = 0;
    for (int i = start; i < tag.length(); i++) {
      char ch = tag.charAt(i);
      if (ch < '0' || ch > '9') return -1;
      v = v * 10 + (ch - '0');
    }
    return v;
  }

  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
