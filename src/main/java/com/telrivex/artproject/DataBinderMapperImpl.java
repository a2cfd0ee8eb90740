/*
 * Turns a layout resource id plus an inflated view into a binding object for three item layouts,
 * and answers the reverse lookups the binding runtime asks for. getDataBinder maps the resource id
 * to a small local constant, checks that the root view's tag names the same layout, and builds the
 * matching binding. getLayoutId goes from tag text back to the resource id, and
 * convertBrIdToString turns a variable id into its name. The tag strings and ids here must stay in
 * step with the layouts and with BR.
 */
package com.telrivex.artproject;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrivex.artproject.databinding.CustomPagerItemBindingImpl;
import com.telrivex.artproject.databinding.GalleryPagerItemBindingImpl;
import com.telrivex.artproject.databinding.PreviewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMPAGERITEM=1;

  private static final int LAYOUT_GALLERYPAGERITEM=2;

  private static final int LAYOUT_PREVIEWITEM=3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * "not a layout this mapper knows".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP=new android.util.SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrivex.artproject.R.layout.custom_pager_item, LAYOUT_CUSTOMPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrivex.artproject.R.layout.gallery_pager_item, LAYOUT_GALLERYPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrivex.artproject.R.layout.preview_item, LAYOUT_PREVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId=INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId looks up as 0, skips this block and ends in return null.
    if(localizedLayoutId > 0) {
      final Object tag=view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMPAGERITEM: {
          // The tag must be exactly the layout's "_0" string; a tag on a known layout that doesn't
          // match throws instead of returning null.
          if("layout/custom_pager_item_0".equals(tag)) {
            return new CustomPagerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYPAGERITEM: {
          if("layout/gallery_pager_item_0".equals(tag)) {
            return new GalleryPagerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWITEM: {
          if("layout/preview_item_0".equals(tag)) {
            return new PreviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty view array yields null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId=INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these three layouts, a known id only has its first view's tag checked for null; every
    // path through this method then returns null.
    if(localizedLayoutId > 0) {
      final Object tag=view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/preview_item_0" gives R.layout.preview_item, while an unknown tag gives
    // 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "dataModel"; an id with no entry comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names match the BR constants one for one, keyed by the same numbers.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "dataModel");
      sKeys.put(3, "index");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/custom_pager_item_0", com.telrivex.artproject.R.layout.custom_pager_item);
      sKeys.put("layout/gallery_pager_item_0", com.telrivex.artproject.R.layout.gallery_pager_item);
      sKeys.put("layout/preview_item_0", com.telrivex.artproject.R.layout.preview_item);
    }
  }
}
