/*
 * Resolves data binding for this module's nine layouts: it turns a layout resource id plus an
 * inflated root view into the matching generated binding, turns a root tag string back into a
 * layout id, and names numeric variable ids. Layout ids are first folded into local constants 1 to
 * 9 through INTERNAL_LAYOUT_ID_LOOKUP, and the switch in getDataBinder picks the binding class
 * from that constant after confirming that the root view carries the expected tag.
 * InnerLayoutIdLookup runs the other way, keyed by the same tag strings the switch checks, so a
 * new layout must be added to both tables and to the switch. InnerBrLookup names the variable ids
 * the bindings compare against, such as 81 in ActivityMainBindingImpl, and collectDependencies
 * lists mappers from other packages whose layouts this class does not cover.
 */
package cn.seldenor.shiquancx.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.shiquancx.driver.databinding.ActivityMainBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.ActivitySplashBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.DialogCheckUpdateBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.DialogTheGuideToOrderBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.DialogTheLocationTipBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.FragmentMessageBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.FragmentMessageItemImageBgBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.FragmentMessageItemSpeciallyOrderRunningBindingImpl;
import cn.seldenor.shiquancx.driver.databinding.LayoutTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this module does not own.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 1;

  public static final int LAYOUT_ACTIVITYSPLASH = 2;

  public static final int LAYOUT_DIALOGCHECKUPDATE = 3;

  public static final int LAYOUT_DIALOGTHEGUIDETOORDER = 4;

  public static final int LAYOUT_DIALOGTHELOCATIONTIP = 5;

  public static final int LAYOUT_FRAGMENTMESSAGE = 6;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG = 7;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING = 8;

  public static final int LAYOUT_LAYOUTTOP = 9;

  /**
   * Maps R.layout ids to the local constants above; the initial capacity of 9 matches the nine
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_the_guide_to_order, LAYOUT_DIALOGTHEGUIDETOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_the_location_tip, LAYOUT_DIALOGTHELOCATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_image_bg, LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_specially_order_running, LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top, LAYOUT_LAYOUTTOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 and falls through to the null return, leaving that
    // layout to some other mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is how the layout file variant is recognised; a root without a tag cannot
      // be matched, and this is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag. For example, R.layout.layout_top folds
      // to 9 and requires "layout/layout_top_0". Any other tag, including one from a different
      // layout file, throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKUPDATE: {
          if ("layout/dialog_check_update_0".equals(tag)) {
            return new DialogCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEGUIDETOORDER: {
          if ("layout/dialog_the_guide_to_order_0".equals(tag)) {
            return new DialogTheGuideToOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_the_guide_to_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHELOCATIONTIP: {
          if ("layout/dialog_the_location_tip_0".equals(tag)) {
            return new DialogTheLocationTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_the_location_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG: {
          if ("layout/fragment_message_item_image_bg_0".equals(tag)) {
            return new FragmentMessageItemImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING: {
          if ("layout/fragment_message_item_specially_order_running_0".equals(tag)) {
            return new FragmentMessageItemSpeciallyOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_specially_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant handles roots made of several views; a null or empty array yields no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for known layouts. A missing tag throws;
    // otherwise this mapper returns null for every one of its layouts, since none is bound from a
    // view array here.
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
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the reverse table, so "layout/activity_splash_0" gives
    // R.layout.activity_splash. The null check before unboxing makes a miss return 0 instead of
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a numeric id, so 81 gives "vm_main" and 0 gives "_all". An id
    // outside 0 to 81 gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list of new mapper instances. The capacity of 11 matches the eleven
    // mappers added, which come from other packages whose layouts and variable ids this class does
    // not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.mlogin.DataBinderMapperImpl());
    result.add(new cn.seldenor.mspecially.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new cn.seldenor.speciallycert.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new com.bellano.module_person.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 through 81 are contiguous, one name per id. These are the numbers generated bindings
     * test in setVariable and notifyPropertyChanged, so this table is how to read them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cert_vm_auth_two");
      sKeys.put(2, "cert_vm_city");
      sKeys.put(3, "cert_vm_main");
      sKeys.put(4, "cert_vm_bool");
      sKeys.put(5, "cert_activity_brand_item_bean");
      sKeys.put(6, "cert_vm_color");
      sKeys.put(7, "cert_vm_license_plate");
      sKeys.put(8, "cert_item_license_number_bean");
      sKeys.put(9, "cert_vm_reauth_detail");
      sKeys.put(10, "cert_vm_model");
      sKeys.put(11, "top");
      sKeys.put(12, "cert_vm_brand");
      sKeys.put(13, "cert_activity_model_item_bean");
      sKeys.put(14, "cert_vm_seats");
      sKeys.put(15, "cert_activity_brand_item_letter_bean");
      sKeys.put(16, "cert_vm_reauth");
      sKeys.put(17, "cert_vm_auth_one");
      sKeys.put(18, "cert_vm_time_picker");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "baidu_vm_address");
      sKeys.put(21, "baidu_vm_main");
      sKeys.put(22, "item_baidu_vm_address");
      sKeys.put(23, "baidu_vm_map");
      sKeys.put(24, "item_order_entity");
      sKeys.put(25, "item_withdraw_entity");
      sKeys.put(26, "item_payment_entity");
      sKeys.put(27, "item_orderprice_entity");
      sKeys.put(28, "item_record_entity");
      sKeys.put(29, "login_vm_password");
      sKeys.put(30, "login_vm_password_set");
      sKeys.put(31, "vm_user_agreement");
      sKeys.put(32, "login_vm_image_auth");
      sKeys.put(33, "login_vm_auth_code");
      sKeys.put(34, "login_vm_main");
      sKeys.put(35, "specially_vm_order_detail");
      sKeys.put(36, "specially_fragment_main_item_order_running_bean");
      sKeys.put(37, "specially_item_push_prompt_bg");
      sKeys.put(38, "specially_fragment_main_item_order_bean");
      sKeys.put(39, "specially_vm_main");
      sKeys.put(40, "specially_item_push_image_bg");
      sKeys.put(41, "order_vm_pool");
      sKeys.put(42, "order_vm_order_cancle_reason");
      sKeys.put(43, "order_item_route_detailed");
      sKeys.put(44, "intercity_vm_collection_tip");
      sKeys.put(45, "order_vm_evaluation");
      sKeys.put(46, "order_fragment_main_item_order_bean");
      sKeys.put(47, "order_vm_confirm_bill");
      sKeys.put(48, "specially_vm_order_cancle");
      sKeys.put(49, "type_style");
      sKeys.put(50, "intercity_vm_payment_mode");
      sKeys.put(51, "order_vm_evaluation_detail");
      sKeys.put(52, "specially_vm_prompt_booking_form");
      sKeys.put(53, "order_vm_bill_detail");
      sKeys.put(54, "order_vm_pop_pool");
      sKeys.put(55, "order_activity_evaluation_detail_item");
      sKeys.put(56, "specially_vm_order_running");
      sKeys.put(57, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(58, "order_activity_evaluation_item_bean");
      sKeys.put(59, "order_vm_order_push");
      sKeys.put(60, "order_vm_route_detail");
      sKeys.put(61, "order_vm_set_address");
      sKeys.put(62, "cert_activity_city_item_hot_item_bean");
      sKeys.put(63, "cert_activity_city_item_hot_bean");
      sKeys.put(64, "cert_activity_city_item_current_bean");
      sKeys.put(65, "cert_activity_city_item_bean");
      sKeys.put(66, "cert_vm_auth");
      sKeys.put(67, "model_withdraw");
      sKeys.put(68, "vm_order_guide");
      sKeys.put(69, "car_entity");
      sKeys.put(70, "vm_cannot_receive_code");
      sKeys.put(71, "model");
      sKeys.put(72, "vm_update");
      sKeys.put(73, "main");
      sKeys.put(74, "person_vm_servicetype");
      sKeys.put(75, "vm_check_update");
      sKeys.put(76, "fragment_message_item_specially_order_running_bean");
      sKeys.put(77, "vm_message");
      sKeys.put(78, "vm_guide_to_order");
      sKeys.put(79, "fragment_message_item_image_bg_bean");
      sKeys.put(80, "vm_splash");
      sKeys.put(81, "vm_main");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the root tags tested in getDataBinder and values are their layout resource
     * ids; this table and the switch must list the same nine layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_check_update_0", R.layout.dialog_check_update);
      sKeys.put("layout/dialog_the_guide_to_order_0", R.layout.dialog_the_guide_to_order);
      sKeys.put("layout/dialog_the_location_tip_0", R.layout.dialog_the_location_tip);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_item_image_bg_0", R.layout.fragment_message_item_image_bg);
      sKeys.put("layout/fragment_message_item_specially_order_running_0", R.layout.fragment_message_item_specially_order_running);
      sKeys.put("layout/layout_top_0", R.layout.layout_top);
    }
  }
}
