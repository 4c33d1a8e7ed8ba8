/*
 * Resolves this module's three data-binding layouts in two steps. A layout id is first mapped to a
 * local constant, then the inflated root view's tag is checked against the expected layout tag
 * before the matching binding class is built. Tag strings map back to layout ids, and BR ids map
 * back to variable names, through two nested lookup holders. Any id this module does not own
 * yields null or 0, and collectDependencies adds the base-adapters mapper.
 */
package com.xy.xframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.databinding.BaseWebViewLayoutBindingImpl;
import com.xy.xframework.databinding.BaseWebViewNativeLayoutBindingImpl;
import com.xy.xframework.databinding.WebBaseFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes, and root tags back to
 * layout ids. An unknown layout id gives null, so the merged mapper can ask the next module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEWEBVIEWLAYOUT = 1;

  private static final int LAYOUT_BASEWEBVIEWNATIVELAYOUT = 2;

  private static final int LAYOUT_WEBBASEFRAGMENT = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3; SparseIntArray.get returns 0 for an id it
   * does not hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_web_view_layout, LAYOUT_BASEWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_web_view_native_layout, LAYOUT_BASEWEBVIEWNATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_base_fragment, LAYOUT_WEBBASEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout belongs to another module, so execution falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding roots carry a tag naming their layout; a view without one cannot be matched to a
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEWEBVIEWLAYOUT: {
          // Example: a view inflated from base_web_view_layout carries
          // "layout/base_web_view_layout_0"; any other tag for that layout id throws rather than
          // building the wrong binding.
          if ("layout/base_web_view_layout_0".equals(tag)) {
            return new BaseWebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_web_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEWEBVIEWNATIVELAYOUT: {
          if ("layout/base_web_view_native_layout_0".equals(tag)) {
            return new BaseWebViewNativeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_web_view_native_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBBASEFRAGMENT: {
          if ("layout/web_base_fragment_0".equals(tag)) {
            return new WebBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_base_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same value an unknown tag gives.
      return 0;
    }
    // E.g. "layout/web_base_fragment_0" gives R.layout.web_base_fragment; a tag not in the table
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // E.g. 1 gives "viewModel"; an id not listed gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper so its bindings are consulted as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/base_web_view_layout_0", R.layout.base_web_view_layout);
      sKeys.put("layout/base_web_view_native_layout_0", R.layout.base_web_view_native_layout);
      sKeys.put("layout/web_base_fragment_0", R.layout.web_base_fragment);
    }
  }
}
