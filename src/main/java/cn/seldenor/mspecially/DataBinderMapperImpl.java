/*
 * Maps this module's seven data-binding layouts to their binding classes and maps binding variable
 * ids to names. A layout resource id is first turned into a local id 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then a switch checks the root view's tag before building the
 * matching binding. InnerLayoutIdLookup works the other way, from a tag string back to the
 * resource id. InnerBrLookup turns variable ids into names. collectDependencies lists the other
 * modules' mappers for layouts and ids not handled here. The three tables and the switch must list
 * the same seven layouts.
 */
package cn.seldenor.mspecially;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.databinding.SpeciallyActivityOrderDetailedNewBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyDialogCarpoolingOrderBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainItemOrderBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainItemOrderRunningBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyItemPushImageBgBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyItemPushPromptBgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and have no gaps. SparseIntArray returns 0 for an absent key, so 0 can
   * safely mean "not one of this module's layouts".
   */
  public static final int LAYOUT_ACTIVITY_ORDER_DETAILED_NEW = 1;

  public static final int LAYOUT_DIALOG_CARPOOLING_ORDER = 2;

  public static final int LAYOUT_FRAGMENT_MAIN = 3;

  public static final int LAYOUT_FRAGMENT_MAIN_ITEMORDER = 4;

  public static final int LAYOUT_FRAGMENT_MAIN_ITEMORDERRUNNING = 5;

  public static final int LAYOUT_ITEMPUSHIMAGEBG = 6;

  public static final int LAYOUT_ITEMPUSHPROMPTBG = 7;

  /**
   * The seven entries put in the static block must match the seven switch cases in getDataBinder
   * and the seven tag keys in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_activity_order_detailed_new, LAYOUT_ACTIVITY_ORDER_DETAILED_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_dialog_carpooling_order, LAYOUT_DIALOG_CARPOOLING_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_fragment_main, LAYOUT_FRAGMENT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_fragment_main_item_order, LAYOUT_FRAGMENT_MAIN_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_fragment_main_item_order_running, LAYOUT_FRAGMENT_MAIN_ITEMORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_item_push_image_bg, LAYOUT_ITEMPUSHIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.seldenor.mspecially.R.layout.specially_item_push_prompt_bg, LAYOUT_ITEMPUSHPROMPTBG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.specially_fragment_main gives 3. A layout id from another module gives
    // 0, which skips everything below and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch. A view with no tag throws RuntimeException even when
      // the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_ORDER_DETAILED_NEW: {
          // The tag must equal "layout/<layout name>_0" exactly. A view whose tag names a
          // different layout throws IllegalArgumentException instead of returning null, so binding
          // the wrong view to a known layout fails at once.
          if ("layout/specially_activity_order_detailed_new_0".equals(tag)) {
            return new SpeciallyActivityOrderDetailedNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_activity_order_detailed_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CARPOOLING_ORDER: {
          if ("layout/specially_dialog_carpooling_order_0".equals(tag)) {
            return new SpeciallyDialogCarpoolingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_dialog_carpooling_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAIN: {
          if ("layout/specially_fragment_main_0".equals(tag)) {
            return new SpeciallyFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAIN_ITEMORDER: {
          if ("layout/specially_fragment_main_item_order_0".equals(tag)) {
            return new SpeciallyFragmentMainItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAIN_ITEMORDERRUNNING: {
          if ("layout/specially_fragment_main_item_order_running_0".equals(tag)) {
            return new SpeciallyFragmentMainItemOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main_item_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHIMAGEBG: {
          if ("layout/specially_item_push_image_bg_0".equals(tag)) {
            return new SpeciallyItemPushImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_item_push_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHPROMPTBG: {
          if ("layout/specially_item_push_prompt_bg_0".equals(tag)) {
            return new SpeciallyItemPushPromptBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_item_push_prompt_bg is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this layout id is not among the seven handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. Every path that does not
    // throw returns null, so no binding is built through this overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 1 gives "viewModel" and 0 gives "_all". An id outside 0 to 39 has no entry, and
    // SparseArray.get then returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This returns six mappers from other modules and the data-binding base adapters. Each call
    // builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 39. Each key is a binding variable id and its value is that
     * variable's name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "baidu_vm_address");
      sKeys.put(3, "top");
      sKeys.put(4, "baidu_vm_main");
      sKeys.put(5, "item_baidu_vm_address");
      sKeys.put(6, "baidu_vm_map");
      sKeys.put(7, "item_order_entity");
      sKeys.put(8, "item_withdraw_entity");
      sKeys.put(9, "item_payment_entity");
      sKeys.put(10, "item_orderprice_entity");
      sKeys.put(11, "item_record_entity");
      sKeys.put(12, "order_vm_pool");
      sKeys.put(13, "order_vm_order_cancle_reason");
      sKeys.put(14, "order_item_route_detailed");
      sKeys.put(15, "intercity_vm_collection_tip");
      sKeys.put(16, "order_vm_evaluation");
      sKeys.put(17, "order_fragment_main_item_order_bean");
      sKeys.put(18, "order_vm_confirm_bill");
      sKeys.put(19, "specially_vm_order_cancle");
      sKeys.put(20, "type_style");
      sKeys.put(21, "intercity_vm_payment_mode");
      sKeys.put(22, "order_vm_evaluation_detail");
      sKeys.put(23, "specially_vm_prompt_booking_form");
      sKeys.put(24, "order_vm_bill_detail");
      sKeys.put(25, "order_vm_pop_pool");
      sKeys.put(26, "order_activity_evaluation_detail_item");
      sKeys.put(27, "specially_vm_order_running");
      sKeys.put(28, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(29, "order_activity_evaluation_item_bean");
      sKeys.put(30, "vm_user_agreement");
      sKeys.put(31, "order_vm_order_push");
      sKeys.put(32, "order_vm_route_detail");
      sKeys.put(33, "order_vm_set_address");
      sKeys.put(34, "specially_vm_order_detail");
      sKeys.put(35, "specially_fragment_main_item_order_running_bean");
      sKeys.put(36, "specially_item_push_prompt_bg");
      sKeys.put(37, "specially_fragment_main_item_order_bean");
      sKeys.put(38, "specially_vm_main");
      sKeys.put(39, "specially_item_push_image_bg");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares. Renaming a layout means
     * changing the static block above, the switch case and this entry together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/specially_activity_order_detailed_new_0", cn.seldenor.mspecially.R.layout.specially_activity_order_detailed_new);
      sKeys.put("layout/specially_dialog_carpooling_order_0", cn.seldenor.mspecially.R.layout.specially_dialog_carpooling_order);
      sKeys.put("layout/specially_fragment_main_0", cn.seldenor.mspecially.R.layout.specially_fragment_main);
      sKeys.put("layout/specially_fragment_main_item_order_0", cn.seldenor.mspecially.R.layout.specially_fragment_main_item_order);
      sKeys.put("layout/specially_fragment_main_item_order_running_0", cn.seldenor.mspecially.R.layout.specially_fragment_main_item_order_running);
      sKeys.put("layout/specially_item_push_image_bg_0", cn.seldenor.mspecially.R.layout.specially_item_push_image_bg);
      sKeys.put("layout/specially_item_push_prompt_bg_0", cn.seldenor.mspecially.R.layout.specially_item_push_prompt_bg);
    }
  }
}
