/*
 * Maps this module's layout resources to their binding classes, so an inflated view can get its
 * typed binding. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number from 1 to 24. The switch in getDataBinder then checks the root view's tag against
 * the one string expected for that layout before it builds the binding. InnerLayoutIdLookup runs
 * the reverse path from a tag string to a layout id, and InnerBrLookup turns binding variable ids
 * into names. collectDependencies names the mappers of the other modules this one builds on, and
 * all tables are filled once in static initializers and only read by the methods here.
 */
package cn.seldenor.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.databinding.OrderActivitBillDetailBindingImpl;
import cn.seldenor.order.databinding.OrderActivityConfirmBillBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderCancleReasonBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderCancleReasonItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderOverBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderPoolBindingImpl;
import cn.seldenor.order.databinding.OrderActivityRouteDetailedBindingImpl;
import cn.seldenor.order.databinding.OrderDialogCollectionTipBindingImpl;
import cn.seldenor.order.databinding.OrderDialogDriverSetaddressBindingImpl;
import cn.seldenor.order.databinding.OrderDialogGpsTipBindingImpl;
import cn.seldenor.order.databinding.OrderDialogOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderDialogOrderRunningBindingImpl;
import cn.seldenor.order.databinding.OrderDialogPromptBookingFormBindingImpl;
import cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderDialogSelectModeOfPaymentBindingImpl;
import cn.seldenor.order.databinding.OrderFragmentMainItemOrderPoolBindingImpl;
import cn.seldenor.order.databinding.OrderFragmentOrderPushBindingImpl;
import cn.seldenor.order.databinding.OrderItemActivityOrderOverBindingImpl;
import cn.seldenor.order.databinding.OrderItemRouteDetailedBindingImpl;
import cn.seldenor.order.databinding.OrderPopwindowOrderPoolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown key,
   * so 0 must stay free to mean not found; each constant serves both as a lookup value and as a
   * switch label.
   */
  public static final int LAYOUT_ORDERACTIVITBILLDETAIL = 1;

  public static final int LAYOUT_ORDERACTIVITYCONFIRMBILL = 2;

  public static final int LAYOUT_ORDERACTIVITYEVALUATION = 3;

  public static final int LAYOUT_ORDERACTIVITYEVALUATIONDETAIL = 4;

  public static final int LAYOUT_ORDERACTIVITYEVALUATIONDETAILITEM = 5;

  public static final int LAYOUT_ORDERACTIVITYEVALUATIONITEM = 6;

  public static final int LAYOUT_ORDERACTIVITYORDERCANCLEREASON = 7;

  public static final int LAYOUT_ORDERACTIVITYORDERCANCLEREASONITEM = 8;

  public static final int LAYOUT_ORDERACTIVITYORDEROVER = 9;

  public static final int LAYOUT_ORDERACTIVITYORDERPOOL = 10;

  public static final int LAYOUT_ORDERACTIVITYROUTEDETAILED = 11;

  public static final int LAYOUT_ORDERDIALOGCOLLECTIONTIP = 12;

  public static final int LAYOUT_ORDERDIALOGDRIVERSETADDRESS = 13;

  public static final int LAYOUT_ORDERDIALOGGPSTIP = 14;

  public static final int LAYOUT_ORDERDIALOGORDERCANCLE = 15;

  public static final int LAYOUT_ORDERDIALOGORDERRUNNING = 16;

  public static final int LAYOUT_ORDERDIALOGPROMPTBOOKINGFORM = 17;

  public static final int LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE = 18;

  public static final int LAYOUT_ORDERDIALOGSELECTMODEOFPAYMENT = 19;

  public static final int LAYOUT_ORDERFRAGMENTMAINITEMORDERPOOL = 20;

  public static final int LAYOUT_ORDERFRAGMENTORDERPUSH = 21;

  public static final int LAYOUT_ORDERITEMACTIVITYORDEROVER = 22;

  public static final int LAYOUT_ORDERITEMROUTEDETAILED = 23;

  /**
   * Highest local number; the lookup table, the switch in getDataBinder and InnerLayoutIdLookup
   * each hold 24 entries that must stay in step.
   */
  public static final int LAYOUT_ORDERPOPWINDOWORDERPOOL = 24;

  /**
   * Keyed by R.layout id and valued by the local constant; 24 is only the starting capacity,
   * matching the puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource with its own constant. Adding a layout needs an entry here, a new
    // constant, a switch case and a tag entry in InnerLayoutIdLookup, or one of the lookup paths
    // will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activit_bill_detail, LAYOUT_ORDERACTIVITBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_confirm_bill, LAYOUT_ORDERACTIVITYCONFIRMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_evaluation, LAYOUT_ORDERACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_evaluation_detail, LAYOUT_ORDERACTIVITYEVALUATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_evaluation_detail_item, LAYOUT_ORDERACTIVITYEVALUATIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_evaluation_item, LAYOUT_ORDERACTIVITYEVALUATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_order_cancle_reason, LAYOUT_ORDERACTIVITYORDERCANCLEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_order_cancle_reason_item, LAYOUT_ORDERACTIVITYORDERCANCLEREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_order_over, LAYOUT_ORDERACTIVITYORDEROVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_order_pool, LAYOUT_ORDERACTIVITYORDERPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_route_detailed, LAYOUT_ORDERACTIVITYROUTEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_collection_tip, LAYOUT_ORDERDIALOGCOLLECTIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_driver_setaddress, LAYOUT_ORDERDIALOGDRIVERSETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_gps_tip, LAYOUT_ORDERDIALOGGPSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_order_cancle, LAYOUT_ORDERDIALOGORDERCANCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_order_running, LAYOUT_ORDERDIALOGORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_prompt_booking_form, LAYOUT_ORDERDIALOGPROMPTBOOKINGFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_receive_order_cancle, LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_select_mode_of_payment, LAYOUT_ORDERDIALOGSELECTMODEOFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment_main_item_order_pool, LAYOUT_ORDERFRAGMENTMAINITEMORDERPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment_order_push, LAYOUT_ORDERFRAGMENTORDERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_activity_order_over, LAYOUT_ORDERITEMACTIVITYORDEROVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_route_detailed, LAYOUT_ORDERITEMROUTEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_popwindow_order_pool, LAYOUT_ORDERPOPWINDOWORDERPOOL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout of another module the key is absent and the result is 0, which skips the tag
    // check and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a view without one fails for any layout of this
      // module before its name is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from one of these layouts cannot be matched to a binding without its tag, so this
        // throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the exact string for its layout, the
      // same string keyed in InnerLayoutIdLookup, or an IllegalArgumentException names the layout
      // and the tag received. No case falls through, since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERACTIVITBILLDETAIL: {
          // equals is called on the literal, so a tag of any type compares without a cast; a
          // String with other text, or a non-String tag, ends in the exception below.
          if ("layout/order_activit_bill_detail_0".equals(tag)) {
            return new OrderActivitBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activit_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYCONFIRMBILL: {
          if ("layout/order_activity_confirm_bill_0".equals(tag)) {
            return new OrderActivityConfirmBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_confirm_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYEVALUATION: {
          if ("layout/order_activity_evaluation_0".equals(tag)) {
            return new OrderActivityEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYEVALUATIONDETAIL: {
          if ("layout/order_activity_evaluation_detail_0".equals(tag)) {
            return new OrderActivityEvaluationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYEVALUATIONDETAILITEM: {
          if ("layout/order_activity_evaluation_detail_item_0".equals(tag)) {
            return new OrderActivityEvaluationDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYEVALUATIONITEM: {
          if ("layout/order_activity_evaluation_item_0".equals(tag)) {
            return new OrderActivityEvaluationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYORDERCANCLEREASON: {
          if ("layout/order_activity_order_cancle_reason_0".equals(tag)) {
            return new OrderActivityOrderCancleReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_cancle_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYORDERCANCLEREASONITEM: {
          if ("layout/order_activity_order_cancle_reason_item_0".equals(tag)) {
            return new OrderActivityOrderCancleReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_cancle_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYORDEROVER: {
          if ("layout/order_activity_order_over_0".equals(tag)) {
            return new OrderActivityOrderOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYORDERPOOL: {
          if ("layout/order_activity_order_pool_0".equals(tag)) {
            return new OrderActivityOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYROUTEDETAILED: {
          if ("layout/order_activity_route_detailed_0".equals(tag)) {
            return new OrderActivityRouteDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_route_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGCOLLECTIONTIP: {
          if ("layout/order_dialog_collection_tip_0".equals(tag)) {
            return new OrderDialogCollectionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_collection_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGDRIVERSETADDRESS: {
          if ("layout/order_dialog_driver_setaddress_0".equals(tag)) {
            return new OrderDialogDriverSetaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_driver_setaddress is invalid. Received: " + tag);
        }
        // Traced: layoutId R.layout.order_dialog_gps_tip gives local number 14, which is this
        // case; a root tagged "layout/order_dialog_gps_tip_0" gets an
        // OrderDialogGpsTipBindingImpl, and any other tag throws.
        case  LAYOUT_ORDERDIALOGGPSTIP: {
          if ("layout/order_dialog_gps_tip_0".equals(tag)) {
            return new OrderDialogGpsTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_gps_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGORDERCANCLE: {
          if ("layout/order_dialog_order_cancle_0".equals(tag)) {
            return new OrderDialogOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGORDERRUNNING: {
          if ("layout/order_dialog_order_running_0".equals(tag)) {
            return new OrderDialogOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGPROMPTBOOKINGFORM: {
          if ("layout/order_dialog_prompt_booking_form_0".equals(tag)) {
            return new OrderDialogPromptBookingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_prompt_booking_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE: {
          if ("layout/order_dialog_receive_order_cancle_0".equals(tag)) {
            return new OrderDialogReceiveOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_receive_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGSELECTMODEOFPAYMENT: {
          if ("layout/order_dialog_select_mode_of_payment_0".equals(tag)) {
            return new OrderDialogSelectModeOfPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_select_mode_of_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTMAINITEMORDERPOOL: {
          if ("layout/order_fragment_main_item_order_pool_0".equals(tag)) {
            return new OrderFragmentMainItemOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_main_item_order_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTORDERPUSH: {
          if ("layout/order_fragment_order_push_0".equals(tag)) {
            return new OrderFragmentOrderPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_order_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMACTIVITYORDEROVER: {
          if ("layout/order_item_activity_order_over_0".equals(tag)) {
            return new OrderItemActivityOrderOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_activity_order_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMROUTEDETAILED: {
          if ("layout/order_item_route_detailed_0".equals(tag)) {
            return new OrderItemRouteDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_route_detailed is invalid. Received: " + tag);
        }
        // Last of the 24 cases; a local number with no case would leave the switch and reach
        // return null.
        case  LAYOUT_ORDERPOPWINDOWORDERPOOL: {
          if ("layout/order_popwindow_order_pool_0".equals(tag)) {
            return new OrderPopwindowOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_popwindow_order_pool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first view must carry a tag, but no binding is built from a
    // view array for any layout here; every path ends in null or the exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view overload, so a missing tag reads the same from either
        // path.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching HashMap.get, giving the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/order_dialog_gps_tip_0" gives
    // R.layout.order_dialog_gps_tip. The null test on the next line guards the unboxing for
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so an unknown id such as 34 or
    // -1 yields null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is a new mapper instance from another package, kept in the order it is added; 5
    // is the initial capacity, equal to the adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids 0 to 33, read only through convertBrIdToString; 0 maps to
   * "_all" and 1 to "viewModel". The capacity 35 is a starting size, one more than the entries
   * put.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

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
      sKeys.put(18, "specially_vm_order_cancle");
      sKeys.put(19, "type_style");
      sKeys.put(20, "order_vm_confirm_bill");
      sKeys.put(21, "intercity_vm_payment_mode");
      sKeys.put(22, "order_vm_evaluation_detail");
      sKeys.put(23, "specially_vm_prompt_booking_form");
      sKeys.put(24, "order_vm_bill_detail");
      sKeys.put(25, "order_vm_pop_pool");
      sKeys.put(26, "order_activity_evaluation_detail_item");
      sKeys.put(27, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(28, "specially_vm_order_running");
      sKeys.put(29, "order_activity_evaluation_item_bean");
      sKeys.put(30, "vm_user_agreement");
      sKeys.put(31, "order_vm_order_push");
      sKeys.put(32, "order_vm_route_detail");
      sKeys.put(33, "order_vm_set_address");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, for getLayoutId. Each key is the same literal that
     * getDataBinder's switch accepts for that layout, so the two must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/order_activit_bill_detail_0", R.layout.order_activit_bill_detail);
      sKeys.put("layout/order_activity_confirm_bill_0", R.layout.order_activity_confirm_bill);
      sKeys.put("layout/order_activity_evaluation_0", R.layout.order_activity_evaluation);
      sKeys.put("layout/order_activity_evaluation_detail_0", R.layout.order_activity_evaluation_detail);
      sKeys.put("layout/order_activity_evaluation_detail_item_0", R.layout.order_activity_evaluation_detail_item);
      sKeys.put("layout/order_activity_evaluation_item_0", R.layout.order_activity_evaluation_item);
      sKeys.put("layout/order_activity_order_cancle_reason_0", R.layout.order_activity_order_cancle_reason);
      sKeys.put("layout/order_activity_order_cancle_reason_item_0", R.layout.order_activity_order_cancle_reason_item);
      sKeys.put("layout/order_activity_order_over_0", R.layout.order_activity_order_over);
      sKeys.put("layout/order_activity_order_pool_0", R.layout.order_activity_order_pool);
      sKeys.put("layout/order_activity_route_detailed_0", R.layout.order_activity_route_detailed);
      sKeys.put("layout/order_dialog_collection_tip_0", R.layout.order_dialog_collection_tip);
      sKeys.put("layout/order_dialog_driver_setaddress_0", R.layout.order_dialog_driver_setaddress);
      sKeys.put("layout/order_dialog_gps_tip_0", R.layout.order_dialog_gps_tip);
      sKeys.put("layout/order_dialog_order_cancle_0", R.layout.order_dialog_order_cancle);
      sKeys.put("layout/order_dialog_order_running_0", R.layout.order_dialog_order_running);
      sKeys.put("layout/order_dialog_prompt_booking_form_0", R.layout.order_dialog_prompt_booking_form);
      sKeys.put("layout/order_dialog_receive_order_cancle_0", R.layout.order_dialog_receive_order_cancle);
      sKeys.put("layout/order_dialog_select_mode_of_payment_0", R.layout.order_dialog_select_mode_of_payment);
      sKeys.put("layout/order_fragment_main_item_order_pool_0", R.layout.order_fragment_main_item_order_pool);
      sKeys.put("layout/order_fragment_order_push_0", R.layout.order_fragment_order_push);
      sKeys.put("layout/order_item_activity_order_over_0", R.layout.order_item_activity_order_over);
      sKeys.put("layout/order_item_route_detailed_0", R.layout.order_item_route_detailed);
      sKeys.put("layout/order_popwindow_order_pool_0", R.layout.order_popwindow_order_pool);
    }
  }
}
