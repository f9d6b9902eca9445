/*
 * Maps this module's layout resources to the binding classes that bind their inflated views, for
 * the data binding library. The three lookup tables work together: LAYOUT_RES_IDS turns an
 * R.layout id into a small local number that selects a switch case, InnerLayoutIdLookup turns a
 * root-view tag string back into an R.layout id, and InnerBrLookup turns a binding variable id
 * into its name. The single-view getDataBinder reads the root view's tag, checks that it matches
 * the expected tag for the layout, and builds the matching binding; a layout this module does not
 * list yields null. collectDependencies names other module mappers so lookups can reach layouts
 * outside this module.
 */
package cn.seldenor.apublic.cert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.apublic.cert.databinding.CertActivityBrandBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityBrandItemBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityBrandItemLetterBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityModelBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityModelItemBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityReauthDetailBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogBoolBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogColorBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogLicenseNumberBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogSeatsBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthOneBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthTwoBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentReauthingBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertItemLicenseNumberBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertLayoutTop2BindingImpl;
import cn.seldenor.apublic.cert.databinding.CertLayoutTopBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertDialogCityBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertDialogTimePickerBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertFragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once in a static initializer, so
 * instances differ only in identity.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of this module's layouts"; a new layout needs the next free number, a put below,
   * a switch case and a tag entry.
   */
  public static final int LAYOUT_CERTACTIVITYBRAND = 1;

  public static final int LAYOUT_CERTACTIVITYBRANDITEM = 2;

  public static final int LAYOUT_CERTACTIVITYBRANDITEMLETTER = 3;

  public static final int LAYOUT_CERTACTIVITYMODEL = 4;

  public static final int LAYOUT_CERTACTIVITYMODELITEM = 5;

  public static final int LAYOUT_CERTACTIVITYREAUTHDETAIL = 6;

  public static final int LAYOUT_CERTDIALOGBOOL = 7;

  public static final int LAYOUT_CERTDIALOGCOLOR = 8;

  public static final int LAYOUT_CERTDIALOGLICENSENUMBER = 9;

  public static final int LAYOUT_CERTDIALOGSEATS = 10;

  public static final int LAYOUT_CERTFRAGMENTAUTHONE = 11;

  public static final int LAYOUT_CERTFRAGMENTAUTHTWO = 12;

  public static final int LAYOUT_CERTFRAGMENTREAUTHING = 13;

  public static final int LAYOUT_CERTITEMLICENSENUMBER = 14;

  public static final int LAYOUT_CERTLAYOUTTOP = 15;

  public static final int LAYOUT_CERTLAYOUTTOP2 = 16;

  public static final int LAYOUT_PUBLICCERTDIALOGCITY = 17;

  public static final int LAYOUT_PUBLICCERTDIALOGTIMEPICKER = 18;

  public static final int LAYOUT_PUBLICCERTFRAGMENTMAIN = 19;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ constants above; 19 entries, one per layout.
   */
  public static final SparseIntArray LAYOUT_RES_IDS = new SparseIntArray(19);

  static {
    // Each put pairs one layout resource with its local number; two layouts sharing a number would
    // send both to the same case and fail the tag check for one of them.
    LAYOUT_RES_IDS.put(R.layout.cert_activity_brand, LAYOUT_CERTACTIVITYBRAND);
    LAYOUT_RES_IDS.put(R.layout.cert_activity_brand_item, LAYOUT_CERTACTIVITYBRANDITEM);
    LAYOUT_RES_IDS.put(R.layout.cert_activity_brand_item_letter, LAYOUT_CERTACTIVITYBRANDITEMLETTER);
    LAYOUT_RES_IDS.put(R.layout.cert_activity_model, LAYOUT_CERTACTIVITYMODEL);
    LAYOUT_RES_IDS.put(R.layout.cert_activity_model_item, LAYOUT_CERTACTIVITYMODELITEM);
    LAYOUT_RES_IDS.put(R.layout.cert_activity_reauth_detail, LAYOUT_CERTACTIVITYREAUTHDETAIL);
    LAYOUT_RES_IDS.put(R.layout.cert_dialog_bool, LAYOUT_CERTDIALOGBOOL);
    LAYOUT_RES_IDS.put(R.layout.cert_dialog_color, LAYOUT_CERTDIALOGCOLOR);
    LAYOUT_RES_IDS.put(R.layout.cert_dialog_license_number, LAYOUT_CERTDIALOGLICENSENUMBER);
    LAYOUT_RES_IDS.put(R.layout.cert_dialog_seats, LAYOUT_CERTDIALOGSEATS);
    LAYOUT_RES_IDS.put(R.layout.cert_fragment_auth_one, LAYOUT_CERTFRAGMENTAUTHONE);
    LAYOUT_RES_IDS.put(R.layout.cert_fragment_auth_two, LAYOUT_CERTFRAGMENTAUTHTWO);
    LAYOUT_RES_IDS.put(R.layout.cert_fragment_reauthing, LAYOUT_CERTFRAGMENTREAUTHING);
    LAYOUT_RES_IDS.put(R.layout.cert_item_license_number, LAYOUT_CERTITEMLICENSENUMBER);
    LAYOUT_RES_IDS.put(R.layout.cert_layout_top, LAYOUT_CERTLAYOUTTOP);
    LAYOUT_RES_IDS.put(R.layout.cert_layout_top2, LAYOUT_CERTLAYOUTTOP2);
    LAYOUT_RES_IDS.put(R.layout.public_cert_dialog_city, LAYOUT_PUBLICCERTDIALOGCITY);
    LAYOUT_RES_IDS.put(R.layout.public_cert_dialog_time_picker, LAYOUT_PUBLICCERTDIALOGTIMEPICKER);
    LAYOUT_RES_IDS.put(R.layout.public_cert_fragment_main, LAYOUT_PUBLICCERTFRAGMENTMAIN);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId R.layout.cert_dialog_bool
   * looks up 7, the view's tag must equal "layout/cert_dialog_bool_0", and a
   * CertDialogBoolBindingImpl is returned; a layout id not in the table skips the tag read and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so unknown layouts fall through to the null return below.
    int localizedLayoutId = LAYOUT_RES_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout is known to be this module's, so views of other
      // modules' layouts are never required to carry a tag here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout never reaches the null
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_CERTACTIVITYBRAND: {
          // The constant is the receiver of equals, so a non-String tag simply fails the match
          // instead of causing a cast error.
          if ("layout/cert_activity_brand_0".equals(tag)) {
            return new CertActivityBrandBindingImpl(component, view);
          }
          // A tag that differs from the expected "_0" form of this layout's name, including a tag
          // from another layout, is rejected rather than bound with the wrong class.
          throw new IllegalArgumentException("The tag for cert_activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYBRANDITEM: {
          if ("layout/cert_activity_brand_item_0".equals(tag)) {
            return new CertActivityBrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_brand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYBRANDITEMLETTER: {
          if ("layout/cert_activity_brand_item_letter_0".equals(tag)) {
            return new CertActivityBrandItemLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_brand_item_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYMODEL: {
          if ("layout/cert_activity_model_0".equals(tag)) {
            return new CertActivityModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_model is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYMODELITEM: {
          if ("layout/cert_activity_model_item_0".equals(tag)) {
            return new CertActivityModelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_model_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYREAUTHDETAIL: {
          if ("layout/cert_activity_reauth_detail_0".equals(tag)) {
            return new CertActivityReauthDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_reauth_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGBOOL: {
          if ("layout/cert_dialog_bool_0".equals(tag)) {
            return new CertDialogBoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_bool is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGCOLOR: {
          if ("layout/cert_dialog_color_0".equals(tag)) {
            return new CertDialogColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGLICENSENUMBER: {
          if ("layout/cert_dialog_license_number_0".equals(tag)) {
            return new CertDialogLicenseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_license_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGSEATS: {
          if ("layout/cert_dialog_seats_0".equals(tag)) {
            return new CertDialogSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_seats is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHONE: {
          if ("layout/cert_fragment_auth_one_0".equals(tag)) {
            return new CertFragmentAuthOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_one is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHTWO: {
          if ("layout/cert_fragment_auth_two_0".equals(tag)) {
            return new CertFragmentAuthTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_two is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTREAUTHING: {
          if ("layout/cert_fragment_reauthing_0".equals(tag)) {
            return new CertFragmentReauthingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_reauthing is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTITEMLICENSENUMBER: {
          if ("layout/cert_item_license_number_0".equals(tag)) {
            return new CertItemLicenseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_item_license_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTLAYOUTTOP: {
          if ("layout/cert_layout_top_0".equals(tag)) {
            return new CertLayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTLAYOUTTOP2: {
          if ("layout/cert_layout_top2_0".equals(tag)) {
            return new CertLayoutTop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_layout_top2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTDIALOGCITY: {
          if ("layout/public_cert_dialog_city_0".equals(tag)) {
            return new PublicCertDialogCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_dialog_city is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTDIALOGTIMEPICKER: {
          if ("layout/public_cert_dialog_time_picker_0".equals(tag)) {
            return new PublicCertDialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTFRAGMENTMAIN: {
          if ("layout/public_cert_fragment_main_0".equals(tag)) {
            return new PublicCertFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_RES_IDS; null tells the caller this mapper made
    // no binding.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot throw an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = LAYOUT_RES_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws; a tagged one passes.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every input that does not throw, including tagged views of known layouts.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/cert_layout_top_0" gives
   * R.layout.cert_layout_top.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled here because the HashMap lookup below would otherwise search for a null key;
    // the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so a tag not in the table is turned into 0 explicitly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, for example 1 gives "viewModel"; ids with
   * no entry, such as 29 or any negative value, give null because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, so callers may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; adding a dependency only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper comes first, followed by four other module mappers; each is a new
    // instance on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names indexed by id, holding 29 entries with ids 0 to 28.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 30 leaves room for one more id before the array grows.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is "_all"; the entries after it include names from other modules, such as the baidu
      // and item entries, as well as the cert ones.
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
      sKeys.put(12, "cert_vm_auth_two");
      sKeys.put(13, "cert_vm_city");
      sKeys.put(14, "cert_vm_main");
      sKeys.put(15, "cert_vm_bool");
      sKeys.put(16, "cert_activity_brand_item_bean");
      sKeys.put(17, "cert_vm_color");
      sKeys.put(18, "cert_vm_license_plate");
      sKeys.put(19, "cert_item_license_number_bean");
      sKeys.put(20, "cert_vm_reauth_detail");
      sKeys.put(21, "cert_vm_model");
      sKeys.put(22, "cert_vm_brand");
      sKeys.put(23, "cert_activity_model_item_bean");
      sKeys.put(24, "cert_vm_seats");
      sKeys.put(25, "cert_activity_brand_item_letter_bean");
      sKeys.put(26, "cert_vm_reauth");
      sKeys.put(27, "cert_vm_auth_one");
      sKeys.put(28, "cert_vm_time_picker");
    }
  }

  /**
   * Table from root-view tag strings to R.layout ids; it must list the same 19 layouts, with the
   * same tag strings, as LAYOUT_RES_IDS and the switch in getDataBinder, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Built once when the class is first used; getLayoutId only reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact string getDataBinder
      // compares against the view tag.
      sKeys.put("layout/cert_activity_brand_0", R.layout.cert_activity_brand);
      sKeys.put("layout/cert_activity_brand_item_0", R.layout.cert_activity_brand_item);
      sKeys.put("layout/cert_activity_brand_item_letter_0", R.layout.cert_activity_brand_item_letter);
      sKeys.put("layout/cert_activity_model_0", R.layout.cert_activity_model);
      sKeys.put("layout/cert_activity_model_item_0", R.layout.cert_activity_model_item);
      sKeys.put("layout/cert_activity_reauth_detail_0", R.layout.cert_activity_reauth_detail);
      sKeys.put("layout/cert_dialog_bool_0", R.layout.cert_dialog_bool);
      sKeys.put("layout/cert_dialog_color_0", R.layout.cert_dialog_color);
      sKeys.put("layout/cert_dialog_license_number_0", R.layout.cert_dialog_license_number);
      sKeys.put("layout/cert_dialog_seats_0", R.layout.cert_dialog_seats);
      sKeys.put("layout/cert_fragment_auth_one_0", R.layout.cert_fragment_auth_one);
      sKeys.put("layout/cert_fragment_auth_two_0", R.layout.cert_fragment_auth_two);
      sKeys.put("layout/cert_fragment_reauthing_0", R.layout.cert_fragment_reauthing);
      sKeys.put("layout/cert_item_license_number_0", R.layout.cert_item_license_number);
      sKeys.put("layout/cert_layout_top_0", R.layout.cert_layout_top);
      sKeys.put("layout/cert_layout_top2_0", R.layout.cert_layout_top2);
      sKeys.put("layout/public_cert_dialog_city_0", R.layout.public_cert_dialog_city);
      sKeys.put("layout/public_cert_dialog_time_picker_0", R.layout.public_cert_dialog_time_picker);
      // The last entry pairs public_cert_fragment_main with its resource, matching local number 19
      // and the final switch case.
      sKeys.put("layout/public_cert_fragment_main_0", R.layout.public_cert_fragment_main);
    }
  }
}
