/*
 * Maps six layout resource ids to their binding classes and back, and maps binding variable ids to
 * names. In getDataBinder, a layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then matched against the one tag string accepted
 * for that layout before its binding class is built. getLayoutId runs the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup, and layouts not listed here are left to the
 * mappers returned by collectDependencies.
 */
package com.mivalio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivalio.databinding.ActivityChangePasswordBindingImpl;
import com.mivalio.databinding.ActivityRescheduleBindingImpl;
import com.mivalio.databinding.FragmentAddAddressBottomSheetBindingImpl;
import com.mivalio.databinding.FragmentSaveAddressBottomSheetBindingImpl;
import com.mivalio.databinding.ItemSavedAddressBindingImpl;
import com.mivalio.databinding.LayoutHeaderCommonNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is free
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYRESCHEDULE = 2;

  private static final int LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET = 3;

  private static final int LAYOUT_FRAGMENTSAVEADDRESSBOTTOMSHEET = 4;

  private static final int LAYOUT_ITEMSAVEDADDRESS = 5;

  private static final int LAYOUT_LAYOUTHEADERCOMMONNEW = 6;

  /**
   * Capacity 6 matches the six puts below; each resource id must appear once, since a second put
   * for the same key replaces the first.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule, LAYOUT_ACTIVITYRESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address_bottom_sheet, LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_address_bottom_sheet, LAYOUT_FRAGMENTSAVEADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_address, LAYOUT_ITEMSAVEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_common_new, LAYOUT_LAYOUTHEADERCOMMONNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_saved_address yields 5, while any unlisted layout id yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so a missing tag fails the same way for all six layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // Only this exact tag, ending in _0, is accepted; any other tag on a view of this layout
          // throws instead of returning null.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESCHEDULE: {
          if ("layout/activity_reschedule_0".equals(tag)) {
            return new ActivityRescheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reschedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDADDRESSBOTTOMSHEET: {
          if ("layout/fragment_add_address_bottom_sheet_0".equals(tag)) {
            return new FragmentAddAddressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEADDRESSBOTTOMSHEET: {
          if ("layout/fragment_save_address_bottom_sheet_0".equals(tag)) {
            return new FragmentSaveAddressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDADDRESS: {
          if ("layout/item_saved_address_0".equals(tag)) {
            return new ItemSavedAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERCOMMONNEW: {
          if ("layout/layout_header_common_new_0".equals(tag)) {
            return new LayoutHeaderCommonNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_common_new is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of the six above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and the method returns null whether
    // or not the layout is known.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0, the same value that means "no layout"
    // in the lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, so any id other than 0, 1 or 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; capacity 2 matches the two added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hippo.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "modelData");
      sKeys.put(2, "pos");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each key must equal the tag checked in getDataBinder for the same layout, or a layout
      // could be found by tag here yet rejected when bound.
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_reschedule_0", R.layout.activity_reschedule);
      sKeys.put("layout/fragment_add_address_bottom_sheet_0", R.layout.fragment_add_address_bottom_sheet);
      sKeys.put("layout/fragment_save_address_bottom_sheet_0", R.layout.fragment_save_address_bottom_sheet);
      sKeys.put("layout/item_saved_address_0", R.layout.item_saved_address);
      sKeys.put("layout/layout_header_common_new_0", R.layout.layout_header_common_new);
    }
  }
}
