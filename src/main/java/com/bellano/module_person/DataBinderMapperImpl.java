/*
 * Maps this module's layout resources to their binding classes for Android data binding, and
 * answers the lookups the binding framework makes against that set. A layout resource id is first
 * turned into a local index from 1 to 25 through layoutIdByResource. getDataBinder then switches
 * on that index, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the matching binding. getLayoutId runs the reverse path, from such a tag string to the
 * resource id, and convertBrIdToString turns a binding variable id into its name. All three tables
 * are static and filled once in static initializers, so every instance shares them.
 * collectDependencies lists the further mappers that handle layouts and variables outside these
 * tables.
 */
package com.bellano.module_person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.databinding.DialogCannotReceiveCodeBindingImpl;
import com.bellano.module_person.databinding.DialogDeleteTipBindingImpl;
import com.bellano.module_person.databinding.DialogUpdateBindingImpl;
import com.bellano.module_person.databinding.PersonActivityFragmentBindingImpl;
import com.bellano.module_person.databinding.PersonDialogCannotReceiveCodeBindingImpl;
import com.bellano.module_person.databinding.PersonDialogServicetypeBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCarAuditBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCenterUpdatephoneOneBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentClauseBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentInfoBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentMainBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentOrderListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingUpdatepasswordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWalletBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWithdrawListBindingImpl;
import com.bellano.module_person.databinding.PersonItemCarBindingImpl;
import com.bellano.module_person.databinding.PersonItemMainBindingImpl;
import com.bellano.module_person.databinding.PersonLayoutMainTitleBindingImpl;
import com.bellano.module_person.databinding.PersonOrderGuideBindingImpl;
import com.bellano.module_person.databinding.PersonalCarListBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentBillingDetailsBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentCityNewBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentWithdrawBindingImpl;
import com.bellano.module_person.databinding.PersonalWithdrawmanagerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that to tell a layout it owns (index above 0) from one it does not.
   * Each index must match exactly one put in the static block below and one case in the switch of
   * getDataBinder.
   */
  public static final int LAYOUT_DIALOGCANNOTRECEIVECODE = 1;

  public static final int LAYOUT_DIALOGDELETETIP = 2;

  public static final int LAYOUT_DIALOGUPDATE = 3;

  public static final int LAYOUT_PERSONACTIVITYFRAGMENT = 4;

  public static final int LAYOUT_PERSONDIALOGCANNOTRECEIVECODE = 5;

  public static final int LAYOUT_PERSONDIALOGSERVICETYPE = 6;

  public static final int LAYOUT_PERSONFRAGMENTCARAUDIT = 7;

  public static final int LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE = 8;

  public static final int LAYOUT_PERSONFRAGMENTCLAUSE = 9;

  public static final int LAYOUT_PERSONFRAGMENTINFO = 10;

  public static final int LAYOUT_PERSONFRAGMENTMAIN = 11;

  public static final int LAYOUT_PERSONFRAGMENTORDERLIST = 12;

  public static final int LAYOUT_PERSONFRAGMENTSETTING = 13;

  public static final int LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD = 14;

  public static final int LAYOUT_PERSONFRAGMENTWALLET = 15;

  public static final int LAYOUT_PERSONFRAGMENTWITHDRAWLIST = 16;

  public static final int LAYOUT_PERSONITEMCAR = 17;

  public static final int LAYOUT_PERSONITEMMAIN = 18;

  public static final int LAYOUT_PERSONLAYOUTMAINTITLE = 19;

  public static final int LAYOUT_PERSONORDERGUIDE = 20;

  public static final int LAYOUT_PERSONALCARLIST = 21;

  public static final int LAYOUT_PERSONALFRAGMENTBILLINGDETAILS = 22;

  public static final int LAYOUT_PERSONALFRAGMENTCITYNEW = 23;

  public static final int LAYOUT_PERSONALFRAGMENTWITHDRAW = 24;

  /**
   * Last index, equal to layoutIds. Adding a layout means a new index here, a put in
   * layoutIdByResource, a tag in LayoutIdLookup and a new switch case, all kept in step.
   */
  public static final int LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT = 25;

  /**
   * Only sets the initial capacity of layoutIdByResource; the table could still grow past it.
   */
  private static final int layoutIds = 25;

  /**
   * Keyed by R.layout resource id, with the local index above as value; both getDataBinder
   * overloads read it as their first step.
   */
  public static final SparseIntArray layoutIdByResource = new SparseIntArray(layoutIds);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it. The order of
    // the puts does not matter since each key is distinct; for example R.layout.person_item_car
    // maps to 17.
    layoutIdByResource.put(R.layout.dialog_cannot_receive_code, LAYOUT_DIALOGCANNOTRECEIVECODE);
    layoutIdByResource.put(R.layout.dialog_delete_tip, LAYOUT_DIALOGDELETETIP);
    layoutIdByResource.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    layoutIdByResource.put(R.layout.person_activity_fragment, LAYOUT_PERSONACTIVITYFRAGMENT);
    layoutIdByResource.put(R.layout.person_dialog_cannot_receive_code, LAYOUT_PERSONDIALOGCANNOTRECEIVECODE);
    layoutIdByResource.put(R.layout.person_dialog_servicetype, LAYOUT_PERSONDIALOGSERVICETYPE);
    layoutIdByResource.put(R.layout.person_fragment_car_audit, LAYOUT_PERSONFRAGMENTCARAUDIT);
    layoutIdByResource.put(R.layout.person_fragment_center_updatephone_one, LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE);
    layoutIdByResource.put(R.layout.person_fragment_clause, LAYOUT_PERSONFRAGMENTCLAUSE);
    layoutIdByResource.put(R.layout.person_fragment_info, LAYOUT_PERSONFRAGMENTINFO);
    layoutIdByResource.put(R.layout.person_fragment_main, LAYOUT_PERSONFRAGMENTMAIN);
    layoutIdByResource.put(R.layout.person_fragment_order_list, LAYOUT_PERSONFRAGMENTORDERLIST);
    layoutIdByResource.put(R.layout.person_fragment_setting, LAYOUT_PERSONFRAGMENTSETTING);
    layoutIdByResource.put(R.layout.person_fragment_setting_updatepassword, LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD);
    layoutIdByResource.put(R.layout.person_fragment_wallet, LAYOUT_PERSONFRAGMENTWALLET);
    layoutIdByResource.put(R.layout.person_fragment_withdraw_list, LAYOUT_PERSONFRAGMENTWITHDRAWLIST);
    layoutIdByResource.put(R.layout.person_item_car, LAYOUT_PERSONITEMCAR);
    layoutIdByResource.put(R.layout.person_item_main, LAYOUT_PERSONITEMMAIN);
    layoutIdByResource.put(R.layout.person_layout_main_title, LAYOUT_PERSONLAYOUTMAINTITLE);
    layoutIdByResource.put(R.layout.person_order_guide, LAYOUT_PERSONORDERGUIDE);
    layoutIdByResource.put(R.layout.personal_car_list, LAYOUT_PERSONALCARLIST);
    layoutIdByResource.put(R.layout.personal_fragment_billing_details, LAYOUT_PERSONALFRAGMENTBILLINGDETAILS);
    layoutIdByResource.put(R.layout.personal_fragment_city_new, LAYOUT_PERSONALFRAGMENTCITYNEW);
    layoutIdByResource.put(R.layout.personal_fragment_withdraw, LAYOUT_PERSONALFRAGMENTWITHDRAW);
    layoutIdByResource.put(R.layout.personal_withdrawmanager_fragment, LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT);
  }

  /**
   * Holds the binding variable names in a nested class. A nested static class is initialized on
   * first use, so this table is filled only when convertBrIdToString first reaches it.
   */
  public static class BrIdLookup {
    /**
     * Keys run from 0 to 36 with no gaps, 37 entries in all; the constructor argument is only an
     * initial capacity.
     */
    public static final SparseArray<String> brIdByInternal = new SparseArray<>(38);

    static {
      // Key 0 holds "_all", so convertBrIdToString(0) returns that string rather than null.
      brIdByInternal.put(0, "_all");
      brIdByInternal.put(1, "cert_vm_auth_two");
      brIdByInternal.put(2, "cert_vm_city");
      brIdByInternal.put(3, "cert_vm_main");
      brIdByInternal.put(4, "cert_vm_bool");
      brIdByInternal.put(5, "cert_activity_brand_item_bean");
      brIdByInternal.put(6, "cert_vm_color");
      brIdByInternal.put(7, "cert_vm_license_plate");
      brIdByInternal.put(8, "cert_item_license_number_bean");
      brIdByInternal.put(9, "cert_vm_reauth_detail");
      brIdByInternal.put(10, "cert_vm_model");
      brIdByInternal.put(11, "top");
      brIdByInternal.put(12, "cert_vm_brand");
      brIdByInternal.put(13, "cert_activity_model_item_bean");
      brIdByInternal.put(14, "cert_vm_seats");
      brIdByInternal.put(15, "cert_activity_brand_item_letter_bean");
      brIdByInternal.put(16, "cert_vm_reauth");
      brIdByInternal.put(17, "cert_vm_auth_one");
      brIdByInternal.put(18, "cert_vm_time_picker");
      // A lookup of 19 returns "viewModel"; ids outside 0 to 36 have no entry and return null.
      brIdByInternal.put(19, "viewModel");
      brIdByInternal.put(20, "baidu_vm_address");
      brIdByInternal.put(21, "baidu_vm_main");
      brIdByInternal.put(22, "item_baidu_vm_address");
      brIdByInternal.put(23, "baidu_vm_map");
      brIdByInternal.put(24, "item_order_entity");
      brIdByInternal.put(25, "item_withdraw_entity");
      brIdByInternal.put(26, "item_payment_entity");
      brIdByInternal.put(27, "item_orderprice_entity");
      brIdByInternal.put(28, "item_record_entity");
      brIdByInternal.put(29, "model_withdraw");
      brIdByInternal.put(30, "vm_order_guide");
      brIdByInternal.put(31, "car_entity");
      brIdByInternal.put(32, "vm_cannot_receive_code");
      brIdByInternal.put(33, "model");
      brIdByInternal.put(34, "vm_update");
      brIdByInternal.put(35, "main");
      brIdByInternal.put(36, "person_vm_servicetype");
    }
  }

  /**
   * Reverse table from root tag string to resource id, also a nested class, so it is initialized
   * on the first getLayoutId call that reaches it. A null tag returns before the class is touched.
   */
  public static class LayoutIdLookup {
    /**
     * Every key has the form "layout/<layout name>_0", the same strings getDataBinder compares
     * against, so a renamed layout must be changed in both places.
     */
    public static final HashMap<String, Integer> layoutIdsByTags = new HashMap<>(25);

    static {
      // Example: the tag "layout/person_item_car_0" yields R.layout.person_item_car, which
      // layoutIdByResource then maps to index 17.
      layoutIdsByTags.put("layout/dialog_cannot_receive_code_0", R.layout.dialog_cannot_receive_code);
      layoutIdsByTags.put("layout/dialog_delete_tip_0", R.layout.dialog_delete_tip);
      layoutIdsByTags.put("layout/dialog_update_0", R.layout.dialog_update);
      layoutIdsByTags.put("layout/person_activity_fragment_0", R.layout.person_activity_fragment);
      layoutIdsByTags.put("layout/person_dialog_cannot_receive_code_0", R.layout.person_dialog_cannot_receive_code);
      layoutIdsByTags.put("layout/person_dialog_servicetype_0", R.layout.person_dialog_servicetype);
      layoutIdsByTags.put("layout/person_fragment_car_audit_0", R.layout.person_fragment_car_audit);
      layoutIdsByTags.put("layout/person_fragment_center_updatephone_one_0", R.layout.person_fragment_center_updatephone_one);
      layoutIdsByTags.put("layout/person_fragment_clause_0", R.layout.person_fragment_clause);
      layoutIdsByTags.put("layout/person_fragment_info_0", R.layout.person_fragment_info);
      layoutIdsByTags.put("layout/person_fragment_main_0", R.layout.person_fragment_main);
      layoutIdsByTags.put("layout/person_fragment_order_list_0", R.layout.person_fragment_order_list);
      layoutIdsByTags.put("layout/person_fragment_setting_0", R.layout.person_fragment_setting);
      layoutIdsByTags.put("layout/person_fragment_setting_updatepassword_0", R.layout.person_fragment_setting_updatepassword);
      layoutIdsByTags.put("layout/person_fragment_wallet_0", R.layout.person_fragment_wallet);
      layoutIdsByTags.put("layout/person_fragment_withdraw_list_0", R.layout.person_fragment_withdraw_list);
      layoutIdsByTags.put("layout/person_item_car_0", R.layout.person_item_car);
      layoutIdsByTags.put("layout/person_item_main_0", R.layout.person_item_main);
      layoutIdsByTags.put("layout/person_layout_main_title_0", R.layout.person_layout_main_title);
      layoutIdsByTags.put("layout/person_order_guide_0", R.layout.person_order_guide);
      layoutIdsByTags.put("layout/personal_car_list_0", R.layout.personal_car_list);
      layoutIdsByTags.put("layout/personal_fragment_billing_details_0", R.layout.personal_fragment_billing_details);
      layoutIdsByTags.put("layout/personal_fragment_city_new_0", R.layout.personal_fragment_city_new);
      layoutIdsByTags.put("layout/personal_fragment_withdraw_0", R.layout.personal_fragment_withdraw);
      layoutIdsByTags.put("layout/personal_withdrawmanager_fragment_0", R.layout.personal_withdrawmanager_fragment);
    }
  }

  /**
   * Builds a fresh list with six new mapper instances on every call, so nothing is shared between
   * calls. Layouts and variable ids missing from this mapper's tables are left to these mappers,
   * while this one returns null, 0 or null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 6 matches the six adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the base adapters mapper from the data binding library; the other five
    // come from the packages named in each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For a layout this mapper does not own, the index is
   * 0 and the method returns null without reading the tag. For an owned layout, the root view's
   * tag must be non-null and equal that layout's expected string; otherwise an exception is thrown
   * instead of null being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, the default of SparseIntArray.get, which the
    // next check treats as not owned.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be owned, so a view of another module's
      // layout does not throw here even when it has no tag.
      final Object tag = view.getTag();
      // A null tag on an owned layout throws RuntimeException rather than returning null, since
      // the view cannot be checked against its layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals, so a tag of another type or another layout's string
      // never matches. Example: layoutId R.layout.person_item_car with tag
      // "layout/person_item_main_0" gives index 17. The compare fails, and an
      // IllegalArgumentException is thrown naming person_item_car and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCANNOTRECEIVECODE: {
          if("layout/dialog_cannot_receive_code_0".equals(tag)) {
            return new DialogCannotReceiveCodeBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated from a different layout than
          // the one requested can be traced.
          throw new IllegalArgumentException("The tag for dialog_cannot_receive_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETETIP: {
          if("layout/dialog_delete_tip_0".equals(tag)) {
            return new DialogDeleteTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYFRAGMENT: {
          if("layout/person_activity_fragment_0".equals(tag)) {
            return new PersonActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGCANNOTRECEIVECODE: {
          if("layout/person_dialog_cannot_receive_code_0".equals(tag)) {
            return new PersonDialogCannotReceiveCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_cannot_receive_code is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGSERVICETYPE: {
          if("layout/person_dialog_servicetype_0".equals(tag)) {
            return new PersonDialogServicetypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_servicetype is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCARAUDIT: {
          if("layout/person_fragment_car_audit_0".equals(tag)) {
            return new PersonFragmentCarAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_car_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE: {
          if("layout/person_fragment_center_updatephone_one_0".equals(tag)) {
            return new PersonFragmentCenterUpdatephoneOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_center_updatephone_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCLAUSE: {
          if("layout/person_fragment_clause_0".equals(tag)) {
            return new PersonFragmentClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTINFO: {
          if("layout/person_fragment_info_0".equals(tag)) {
            return new PersonFragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTMAIN: {
          if("layout/person_fragment_main_0".equals(tag)) {
            return new PersonFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTORDERLIST: {
          if("layout/person_fragment_order_list_0".equals(tag)) {
            return new PersonFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTING: {
          if("layout/person_fragment_setting_0".equals(tag)) {
            return new PersonFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD: {
          if("layout/person_fragment_setting_updatepassword_0".equals(tag)) {
            return new PersonFragmentSettingUpdatepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting_updatepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWALLET: {
          if("layout/person_fragment_wallet_0".equals(tag)) {
            return new PersonFragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWITHDRAWLIST: {
          if("layout/person_fragment_withdraw_list_0".equals(tag)) {
            return new PersonFragmentWithdrawListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_withdraw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMCAR: {
          if("layout/person_item_car_0".equals(tag)) {
            return new PersonItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMMAIN: {
          if("layout/person_item_main_0".equals(tag)) {
            return new PersonItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONLAYOUTMAINTITLE: {
          if("layout/person_layout_main_title_0".equals(tag)) {
            return new PersonLayoutMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_layout_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONORDERGUIDE: {
          if("layout/person_order_guide_0".equals(tag)) {
            return new PersonOrderGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_order_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCARLIST: {
          if("layout/personal_car_list_0".equals(tag)) {
            return new PersonalCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_car_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTBILLINGDETAILS: {
          if("layout/personal_fragment_billing_details_0".equals(tag)) {
            return new PersonalFragmentBillingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTCITYNEW: {
          if("layout/personal_fragment_city_new_0".equals(tag)) {
            return new PersonalFragmentCityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_city_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTWITHDRAW: {
          if("layout/personal_fragment_withdraw_0".equals(tag)) {
            return new PersonalFragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_withdraw is invalid. Received: " + tag);
        }
        // Last owned index, 25. Every index from 1 to 25 has its own case that returns or throws,
        // so no owned layout falls out of the switch.
        case  LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT: {
          if("layout/personal_withdrawmanager_fragment_0".equals(tag)) {
            return new PersonalWithdrawmanagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_withdrawmanager_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in layoutIdByResource.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null at once,
   * before views[0] is read, so no index error can arise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; a layout that is not owned skips the tag read.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag on an owned layout throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No owned layout has a case here, so every path that does not throw ends with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id. A null or unknown tag returns 0, so
   * callers can treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching LayoutIdLookup, so its table is not initialized
    // for such calls.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTags.get(tag);
    // The Integer is unboxed only when present, since unboxing null would throw
    // NullPointerException. For example, an unknown tag such as "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BrIdLookup. An id with no entry, such as 37
   * or -1, returns null rather than a default string, and callers must handle that.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdLookup.brIdByInternal.get(id);
    return tmpVal;
  }
}
