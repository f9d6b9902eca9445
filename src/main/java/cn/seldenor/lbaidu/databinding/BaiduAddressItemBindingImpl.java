/*
 * Binds a found place's title and address to the row's two text views, watching both fields so
 * that a change to either one rebinds the row.
 */
package cn.seldenor.lbaidu.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lbaidu.BR;
import cn.seldenor.lbaidu.viewmodel.BaiduSelectAddressViewModel;
import cn.seldenor.lpublic.base.VariableBinding;

/**
 * baidu_address_item: one place that the address search found, its name and address.
 */
public class BaiduAddressItemBindingImpl extends VariableBinding<BaiduSelectAddressViewModel.AddressItem> {
    public BaiduAddressItemBindingImpl(@Nullable Object component, View root) {
        // It has three tagged views (the root, the title and the address), two observable slots,
        // and is bound to BR.item.
        super(component, root, 3, 2, BR.item);
    }

    @Override
    protected void bind(@Nullable BaiduSelectAddressViewModel.AddressItem item) {
        // A null item leaves the previous texts in place.
        if (item == null) return;
        setText(1, observe(0, item.getTitle()));
        setText(2, observe(1, item.getAddress()));
    }
}
