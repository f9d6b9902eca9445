/*
 * Resolves the lpublic module's six bound layouts to their binding classes. Static tables, filled
 * once when the class loads, map each layout tag to its layout id and each variable id to its
 * name. getDataBinder does not use the table: it checks the layout id and the root view's tag pair
 * by pair. Unknown tags or ids give 0 or null, and the base adapters' mapper is chained as a
 * dependency.
 */
package cn.seldenor.lpublic;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.seldenor.lpublic.databinding.PersonItemOrderBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemWithdrawBindingImpl;
import cn.seldenor.lpublic.databinding.PersonaItemPaymentSelectBindingImpl;
import cn.seldenor.lpublic.databinding.PublicLayoutTop2BindingImpl;
import cn.seldenor.lpublic.databinding.PublicLayoutTopBindingImpl;
import cn.seldenor.lpublic.databinding.SpeciallyBilldetailItemBindingImpl;

/**
 * Maps the lpublic module's layouts to their binding classes (generated in a Gradle build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the root tags of the form "layout/<name>_0"; only getLayoutId reads this table.
     */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();
    /**
     * Keyed by the BR ids 0 to 3; only convertBrIdToString reads this.
     */
    private static final SparseArray<String> VARIABLES = new SparseArray<>();

    static {
        LAYOUTS.put("layout/public_layout_top_0", R.layout.public_layout_top);
        LAYOUTS.put("layout/public_layout_top2_0", R.layout.public_layout_top2);
        LAYOUTS.put("layout/specially_billdetail_item_0", R.layout.specially_billdetail_item);
        // personal centre rows
        LAYOUTS.put("layout/person_item_order_0", R.layout.person_item_order);
        LAYOUTS.put("layout/person_item_withdraw_0", R.layout.person_item_withdraw);
        LAYOUTS.put("layout/persona_item_payment_select_0", R.layout.persona_item_payment_select);
        VARIABLES.put(BR._all, "_all");
        VARIABLES.put(BR.viewModel, "viewModel");
        VARIABLES.put(BR.item, "item");
        VARIABLES.put(BR.paymentItem, "paymentItem");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is compared with each expected string, so a null tag matches none and falls
        // through to null.
        Object tag = view.getTag();
        if (layoutId == R.layout.public_layout_top && "layout/public_layout_top_0".equals(tag)) {
            return new PublicLayoutTopBindingImpl(component, view);
        }
        if (layoutId == R.layout.public_layout_top2 && "layout/public_layout_top2_0".equals(tag)) {
            return new PublicLayoutTop2BindingImpl(component, view);
        }
        if (layoutId == R.layout.specially_billdetail_item && "layout/specially_billdetail_item_0".equals(tag)) {
            return new SpeciallyBilldetailItemBindingImpl(component, view);
        }
        // personal centre rows
        if (layoutId == R.layout.person_item_order && "layout/person_item_order_0".equals(tag)) {
            return new PersonItemOrderBindingImpl(component, view);
        }
        if (layoutId == R.layout.person_item_withdraw && "layout/person_item_withdraw_0".equals(tag)) {
            return new PersonItemWithdrawBindingImpl(component, view);
        }
        if (layoutId == R.layout.persona_item_payment_select && "layout/persona_item_payment_select_0".equals(tag)) {
            return new PersonaItemPaymentSelectBindingImpl(component, view);
        }
        // A known layout id whose root tag does not match gives null, and so does an unknown id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not supported.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; for example, "layout/public_layout_top_0" gives
        // R.layout.public_layout_top.
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 3.
        return VARIABLES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        // Chains the base adapters' mapper so that its bindings are found too; each call builds a
        // fresh list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
