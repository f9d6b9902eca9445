/*
 * Resolves data-binding objects for six layouts of this module and turns its binding-variable ids
 * into names. A layout resource id is first mapped to a local case number from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding class. InnerLayoutIdLookup maps
 * the other way, from tag string to resource id, and InnerBrLookup maps numeric variable ids to
 * their names. Layouts outside these six are left to the mappers returned by collectDependencies.
 */
package cn.seldenor.speciallycert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.speciallycert.databinding.CertActivityAuthBindingImpl;
import cn.seldenor.speciallycert.databinding.CertActivityCityBindingImpl;
import cn.seldenor.speciallycert.databinding.CertActivityCityItemBindingImpl;
import cn.seldenor.speciallycert.databinding.CertActivityCityItemCurrentBindingImpl;
import cn.seldenor.speciallycert.databinding.CertActivityCityItemHotBindingImpl;
import cn.seldenor.speciallycert.databinding.CertActivityCityItemHotItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_CERTACTIVITYAUTH = 1;

  public static final int LAYOUT_CERTACTIVITYCITY = 2;

  public static final int LAYOUT_CERTACTIVITYCITYITEM = 3;

  public static final int LAYOUT_CERTACTIVITYCITYITEMCURRENT = 4;

  public static final int LAYOUT_CERTACTIVITYCITYITEMHOT = 5;

  public static final int LAYOUT_CERTACTIVITYCITYITEMHOTITEM = 6;

  /**
   * Keys are R.layout ids and values are the case numbers above; the capacity of 6 matches the six
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_auth, LAYOUT_CERTACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_city, LAYOUT_CERTACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_city_item, LAYOUT_CERTACTIVITYCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_city_item_current, LAYOUT_CERTACTIVITYCITYITEMCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_city_item_hot, LAYOUT_CERTACTIVITYCITYITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_activity_city_item_hot_item, LAYOUT_CERTACTIVITYCITYITEMHOTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get yields 0 for an absent key, so a layout outside the six gives 0 here and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table needs a tag on its root view to pick a binding, so a missing tag
      // is thrown as an error, not treated as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CERTACTIVITYAUTH: {
          // Example: a root tagged "layout/cert_activity_auth_0" inflated from
          // R.layout.cert_activity_auth gets case 1 and builds CertActivityAuthBindingImpl; any
          // other tag on that layout throws IllegalArgumentException below.
          if ("layout/cert_activity_auth_0".equals(tag)) {
            return new CertActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCITY: {
          if ("layout/cert_activity_city_0".equals(tag)) {
            return new CertActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCITYITEM: {
          if ("layout/cert_activity_city_item_0".equals(tag)) {
            return new CertActivityCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCITYITEMCURRENT: {
          if ("layout/cert_activity_city_item_current_0".equals(tag)) {
            return new CertActivityCityItemCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_city_item_current is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCITYITEMHOT: {
          if ("layout/cert_activity_city_item_hot_0".equals(tag)) {
            return new CertActivityCityItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_city_item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCITYITEMHOTITEM: {
          if ("layout/cert_activity_city_item_hot_item_0".equals(tag)) {
            return new CertActivityCityItemHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_city_item_hot_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because each known case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so 0 is the no-match result of this lookup;
    // "layout/cert_activity_city_0", for example, gives R.layout.cert_activity_city.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put in InnerBrLookup, so an unknown id
    // comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One new mapper is created per dependency on each call, six in all, which matches the list's
    // initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Variant for a binding made from several root views; null or empty input returns null before
    // any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check the method returns null for every
      // layout, so for one of the six layouts an untagged first view throws and a tagged one
      // yields null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Ids 0 to 33 each map to one variable name, with 0 mapped to "_all"; convertBrIdToString reads
   * its answers from this table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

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
      sKeys.put(29, "cert_activity_city_item_hot_item_bean");
      sKeys.put(30, "cert_activity_city_item_hot_bean");
      sKeys.put(31, "cert_activity_city_item_current_bean");
      sKeys.put(32, "cert_activity_city_item_bean");
      sKeys.put(33, "cert_vm_auth");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each root-view tag string to its R.layout id for getLayoutId; the keys are the same
     * strings that getDataBinder compares tags against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/cert_activity_auth_0", R.layout.cert_activity_auth);
      sKeys.put("layout/cert_activity_city_0", R.layout.cert_activity_city);
      sKeys.put("layout/cert_activity_city_item_0", R.layout.cert_activity_city_item);
      sKeys.put("layout/cert_activity_city_item_current_0", R.layout.cert_activity_city_item_current);
      sKeys.put("layout/cert_activity_city_item_hot_0", R.layout.cert_activity_city_item_hot);
      sKeys.put("layout/cert_activity_city_item_hot_item_0", R.layout.cert_activity_city_item_hot_item);
    }
  }
}
