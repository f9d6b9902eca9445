/*
 * Binds a CertCityViewModel.CityItem to one city cell by writing its name into view 0. CityItem
 * names this layout and BR.item as its own.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.speciallycert.BR;
import cn.seldenor.speciallycert.viewmodel.CertCityViewModel;

/**
 * cert_activity_city_item_hot_item: one city of the picker.
 */
public class CertActivityCityItemHotItemBindingImpl extends VariableBinding<CertCityViewModel.CityItem> {
    public CertActivityCityItemHotItemBindingImpl(@Nullable Object component, View root) {
        // One view and no observe slot, since the name is plain text and is not watched.
        super(component, root, 1, 0, BR.item);
    }

    @Override
    protected void bind(@Nullable CertCityViewModel.CityItem item) {
        setText(0, item == null ? null : item.getName());
    }
}
