/*
 * Resolves this module's data-binding layouts in both directions. getDataBinder turns a layout id
 * into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one string that layout expects, and builds the matching binding with the given component.
 * getLayoutId goes back from such a tag to the layout id through InnerLayoutIdLookup.
 * convertBrIdToString names the two binding variables, and collectDependencies hands over one
 * further mapper. The two tables and the switch describe the same 28 layouts and must change
 * together. Ids outside them give null or 0 rather than an error.
 */
package com.zalrotia.xtheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.databinding.ActivityDevToolsBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogDevelopBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogWebBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeEmptyViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemMainTabBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationAcrossBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewBannerBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewMianTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes, and root tags back to
 * layout ids. An unknown layout id gives null, so the merged mapper can ask the next module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 28 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYDEVTOOLS = 1;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERBINDER = 2;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERITEM = 3;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERVIEW = 4;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL = 5;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL = 6;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEITEM = 7;

  private static final int LAYOUT_XTHEMEDIALOGCOMMON = 8;

  private static final int LAYOUT_XTHEMEDIALOGDEVELOP = 9;

  /**
   * LOADING2 and LOADING3 take 10 and 11, while LOADING takes 12. The numbers only need to be
   * distinct and match their case labels; they do not follow layout names.
   */
  private static final int LAYOUT_XTHEMEDIALOGLOADING2 = 10;

  private static final int LAYOUT_XTHEMEDIALOGLOADING3 = 11;

  private static final int LAYOUT_XTHEMEDIALOGLOADING = 12;

  private static final int LAYOUT_XTHEMEDIALOGOPERATION = 13;

  private static final int LAYOUT_XTHEMEDIALOGWEB = 14;

  private static final int LAYOUT_XTHEMEEMPTYVIEW = 15;

  private static final int LAYOUT_XTHEMEITEMMAINTAB = 16;

  private static final int LAYOUT_XTHEMEITEMOPERATIONACROSS = 17;

  private static final int LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN = 18;

  private static final int LAYOUT_XTHEMEITEMOPERATIONH5 = 19;

  private static final int LAYOUT_XTHEMEITEMOPERATIONIMAGE = 20;

  private static final int LAYOUT_XTHEMEITEMOPERATIONTEXT = 21;

  private static final int LAYOUT_XTHEMEITEMOPERATIONVERTICAL = 22;

  private static final int LAYOUT_XTHEMEVIEWBANNER = 23;

  private static final int LAYOUT_XTHEMEVIEWCORNERMARK = 24;

  private static final int LAYOUT_XTHEMEVIEWCOUNTDOWN = 25;

  private static final int LAYOUT_XTHEMEVIEWFLOAT = 26;

  private static final int LAYOUT_XTHEMEVIEWFLOATITEM = 27;

  /**
   * The last number, 28, equals the layout count, which is also the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_XTHEMEVIEWMIANTAB = 28;

  /**
   * Translates this module's layout ids to the local numbers above. It is filled once during class
   * initialization and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout with its constant. A layout left out here makes getDataBinder
    // return null for it, even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_tools, LAYOUT_ACTIVITYDEVTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_binder, LAYOUT_XTHEMECOMPONENTBANNERBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_item, LAYOUT_XTHEMECOMPONENTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_view, LAYOUT_XTHEMECOMPONENTBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_horizontal, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_vertical, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_item, LAYOUT_XTHEMECOMPONENTSHOWCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_common, LAYOUT_XTHEMEDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_develop, LAYOUT_XTHEMEDIALOGDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading2, LAYOUT_XTHEMEDIALOGLOADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading3, LAYOUT_XTHEMEDIALOGLOADING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading, LAYOUT_XTHEMEDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_operation, LAYOUT_XTHEMEDIALOGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_web, LAYOUT_XTHEMEDIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_empty_view, LAYOUT_XTHEMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_main_tab, LAYOUT_XTHEMEITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_across, LAYOUT_XTHEMEITEMOPERATIONACROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_count_down, LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_h5, LAYOUT_XTHEMEITEMOPERATIONH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_image, LAYOUT_XTHEMEITEMOPERATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_text, LAYOUT_XTHEMEITEMOPERATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_vertical, LAYOUT_XTHEMEITEMOPERATIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_banner, LAYOUT_XTHEMEVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_corner_mark, LAYOUT_XTHEMEVIEWCORNERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_count_down, LAYOUT_XTHEMEVIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float, LAYOUT_XTHEMEVIEWFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float_item, LAYOUT_XTHEMEVIEWFLOATITEM);
    // A new layout needs a constant, a put here, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. Leaving out any one breaks either binding creation or tag lookup for
    // that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_mian_tab, LAYOUT_XTHEMEVIEWMIANTAB);
  }

  /**
   * Converts the layout id to a local number and only then reads the view's tag. So a view from
   * another module's layout is never inspected and simply gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module; the lookup table holds no 0 or negative values.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so it fails with
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked trace: a view from xtheme_dialog_web tagged "layout/xtheme_dialog_web_0" maps to
      // 14, matches case 14, and yields XthemeDialogWebBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVTOOLS: {
          // The comparison is exact and case-sensitive. Because equals is called on the literal, a
          // tag that is not a String also counts as a mismatch rather than throwing a cast error.
          if ("layout/activity_dev_tools_0".equals(tag)) {
            return new ActivityDevToolsBindingImpl(component, view);
          }
          // A mismatched tag throws here instead of trying another layout's case, and the message
          // quotes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_dev_tools is invalid. Received: " + tag);
        }
        // Banner binder, item and view (2 to 4) are three separate layouts. A view from one
        // carries a tag the other two cases reject.
        case  LAYOUT_XTHEMECOMPONENTBANNERBINDER: {
          if ("layout/xtheme_component_banner_binder_0".equals(tag)) {
            return new XthemeComponentBannerBinderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_binder is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERITEM: {
          if ("layout/xtheme_component_banner_item_0".equals(tag)) {
            return new XthemeComponentBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERVIEW: {
          if ("layout/xtheme_component_banner_view_0".equals(tag)) {
            return new XthemeComponentBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_view is invalid. Received: " + tag);
        }
        // Horizontal and vertical showcase binders are distinct (5 and 6). A horizontal tag
        // arriving with the vertical layout id throws in case 6.
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL: {
          if ("layout/xtheme_component_showcase_binder_horizontal_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL: {
          if ("layout/xtheme_component_showcase_binder_vertical_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEITEM: {
          if ("layout/xtheme_component_showcase_item_0".equals(tag)) {
            return new XthemeComponentShowcaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGCOMMON: {
          if ("layout/xtheme_dialog_common_0".equals(tag)) {
            return new XthemeDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGDEVELOP: {
          if ("layout/xtheme_dialog_develop_0".equals(tag)) {
            return new XthemeDialogDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_develop is invalid. Received: " + tag);
        }
        // "layout/xtheme_dialog_loading_0" is accepted only by case 12, not by 10 or 11, because
        // equals needs the whole string.
        case  LAYOUT_XTHEMEDIALOGLOADING2: {
          if ("layout/xtheme_dialog_loading2_0".equals(tag)) {
            return new XthemeDialogLoading2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING3: {
          if ("layout/xtheme_dialog_loading3_0".equals(tag)) {
            return new XthemeDialogLoading3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading3 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING: {
          if ("layout/xtheme_dialog_loading_0".equals(tag)) {
            return new XthemeDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGOPERATION: {
          if ("layout/xtheme_dialog_operation_0".equals(tag)) {
            return new XthemeDialogOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGWEB: {
          if ("layout/xtheme_dialog_web_0".equals(tag)) {
            return new XthemeDialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_web is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEEMPTYVIEW: {
          if ("layout/xtheme_empty_view_0".equals(tag)) {
            return new XthemeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_empty_view is invalid. Received: " + tag);
        }
        // The item_main_tab layout at 16 and the view_mian_tab layout at 28 are separate entries
        // with separate tags and binding classes.
        case  LAYOUT_XTHEMEITEMMAINTAB: {
          if ("layout/xtheme_item_main_tab_0".equals(tag)) {
            return new XthemeItemMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_main_tab is invalid. Received: " + tag);
        }
        // The six item_operation layouts take 17 to 22 in a row, and each case accepts only its
        // own tag.
        case  LAYOUT_XTHEMEITEMOPERATIONACROSS: {
          if ("layout/xtheme_item_operation_across_0".equals(tag)) {
            return new XthemeItemOperationAcrossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_across is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN: {
          if ("layout/xtheme_item_operation_count_down_0".equals(tag)) {
            return new XthemeItemOperationCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONH5: {
          if ("layout/xtheme_item_operation_h5_0".equals(tag)) {
            return new XthemeItemOperationH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONIMAGE: {
          if ("layout/xtheme_item_operation_image_0".equals(tag)) {
            return new XthemeItemOperationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_image is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONTEXT: {
          if ("layout/xtheme_item_operation_text_0".equals(tag)) {
            return new XthemeItemOperationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_text is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONVERTICAL: {
          if ("layout/xtheme_item_operation_vertical_0".equals(tag)) {
            return new XthemeItemOperationVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_vertical is invalid. Received: " + tag);
        }
        // xtheme_view_banner (23) is separate from xtheme_component_banner_view (4). Their tags
        // differ, so neither binding is built for the other's view.
        case  LAYOUT_XTHEMEVIEWBANNER: {
          if ("layout/xtheme_view_banner_0".equals(tag)) {
            return new XthemeViewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWCORNERMARK: {
          if ("layout/xtheme_view_corner_mark_0".equals(tag)) {
            return new XthemeViewCornerMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_corner_mark is invalid. Received: " + tag);
        }
        // view_count_down (25) and item_operation_count_down (18) are different layouts despite
        // the shared words in their names.
        case  LAYOUT_XTHEMEVIEWCOUNTDOWN: {
          if ("layout/xtheme_view_count_down_0".equals(tag)) {
            return new XthemeViewCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_count_down is invalid. Received: " + tag);
        }
        // float (26) and float_item (27) differ only by suffix. "layout/xtheme_view_float_item_0"
        // sent with the float layout's id throws here, because the check is exact.
        case  LAYOUT_XTHEMEVIEWFLOAT: {
          if ("layout/xtheme_view_float_0".equals(tag)) {
            return new XthemeViewFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWFLOATITEM: {
          if ("layout/xtheme_view_float_item_0".equals(tag)) {
            return new XthemeViewFloatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float_item is invalid. Received: " + tag);
        }
        // Last case, 28. Every case from 1 to 28 either returns a binding or throws, so a known id
        // never falls out of the switch.
        case  LAYOUT_XTHEMEVIEWMIANTAB: {
          if ("layout/xtheme_view_mian_tab_0".equals(tag)) {
            return new XthemeViewMianTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_mian_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Returns null for every layout id, including this module's own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout id, using the same tag strings that getDataBinder
   * checks. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key, so the null check keeps unboxing from throwing
    // and returns 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name. Ids 0 and 1 give "_all" and "viewModel", matching this
   * module's BR, and any other id, such as 5, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh base-adapters mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, which happens when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table. It is initialized on the first getLayoutId call with a
   * non-null tag, since a null tag returns before touching it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 28 is only an initial capacity hint; further entries would still fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys must equal the tag strings in the switch cases character for character. A key that
      // differs would make getLayoutId return 0 for that layout while getDataBinder still accepts
      // its real tag.
      sKeys.put("layout/activity_dev_tools_0", R.layout.activity_dev_tools);
      sKeys.put("layout/xtheme_component_banner_binder_0", R.layout.xtheme_component_banner_binder);
      sKeys.put("layout/xtheme_component_banner_item_0", R.layout.xtheme_component_banner_item);
      sKeys.put("layout/xtheme_component_banner_view_0", R.layout.xtheme_component_banner_view);
      sKeys.put("layout/xtheme_component_showcase_binder_horizontal_0", R.layout.xtheme_component_showcase_binder_horizontal);
      sKeys.put("layout/xtheme_component_showcase_binder_vertical_0", R.layout.xtheme_component_showcase_binder_vertical);
      sKeys.put("layout/xtheme_component_showcase_item_0", R.layout.xtheme_component_showcase_item);
      sKeys.put("layout/xtheme_dialog_common_0", R.layout.xtheme_dialog_common);
      sKeys.put("layout/xtheme_dialog_develop_0", R.layout.xtheme_dialog_develop);
      sKeys.put("layout/xtheme_dialog_loading2_0", R.layout.xtheme_dialog_loading2);
      sKeys.put("layout/xtheme_dialog_loading3_0", R.layout.xtheme_dialog_loading3);
      sKeys.put("layout/xtheme_dialog_loading_0", R.layout.xtheme_dialog_loading);
      sKeys.put("layout/xtheme_dialog_operation_0", R.layout.xtheme_dialog_operation);
      sKeys.put("layout/xtheme_dialog_web_0", R.layout.xtheme_dialog_web);
      sKeys.put("layout/xtheme_empty_view_0", R.layout.xtheme_empty_view);
      sKeys.put("layout/xtheme_item_main_tab_0", R.layout.xtheme_item_main_tab);
      sKeys.put("layout/xtheme_item_operation_across_0", R.layout.xtheme_item_operation_across);
      sKeys.put("layout/xtheme_item_operation_count_down_0", R.layout.xtheme_item_operation_count_down);
      sKeys.put("layout/xtheme_item_operation_h5_0", R.layout.xtheme_item_operation_h5);
      sKeys.put("layout/xtheme_item_operation_image_0", R.layout.xtheme_item_operation_image);
      sKeys.put("layout/xtheme_item_operation_text_0", R.layout.xtheme_item_operation_text);
      sKeys.put("layout/xtheme_item_operation_vertical_0", R.layout.xtheme_item_operation_vertical);
      sKeys.put("layout/xtheme_view_banner_0", R.layout.xtheme_view_banner);
      sKeys.put("layout/xtheme_view_corner_mark_0", R.layout.xtheme_view_corner_mark);
      sKeys.put("layout/xtheme_view_count_down_0", R.layout.xtheme_view_count_down);
      sKeys.put("layout/xtheme_view_float_0", R.layout.xtheme_view_float);
      sKeys.put("layout/xtheme_view_float_item_0", R.layout.xtheme_view_float_item);
      // These entries match INTERNAL_LAYOUT_ID_LOOKUP one for one, 28 each, so every tag
      // getDataBinder accepts also resolves here to its layout id.
      sKeys.put("layout/xtheme_view_mian_tab_0", R.layout.xtheme_view_mian_tab);
    }
  }
}
