/*
 * Fills a driver order row from an OrderItemEntity. The base class finds the row's views by index,
 * and bind writes each getter's result into the view at its index. Two visibility switches and a
 * text colour also come from the item.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity;

/**
 * person_item_order: one order of the driver's list: service, pooling, price and status, the
 * appointment and its time, where from and where to.
 */
public class PersonItemOrderBindingImpl extends VariableBinding<OrderItemEntity> {
    public PersonItemOrderBindingImpl(@Nullable Object component, View root) {
        super(component, root, 8, 0, BR.item);
    }

    @Override
    protected void bind(@Nullable OrderItemEntity item) {
        // A null item leaves every view as it was, so a reused row keeps the previous order's
        // text.
        if (item == null) return;
        setText(1, item.getTextIName());
        // Only a value of exactly 1 shows view 2; 0 or any other value removes it from layout.
        view(2).setVisibility(item.getPolingVisi() == 1 ? View.VISIBLE : View.GONE);
        setText(2, item.getPoolingText());
        setText(3, item.getTextIPrice());
        setText(4, item.getAppointmentTimeText());
        // Visibility is set before the text, so a hidden view still receives the appointment time.
        view(5).setVisibility(item.getAppointmentTimeVisible() ? View.VISIBLE : View.GONE);
        setText(5, item.getAppointmentTime());
        setText(6, item.getOrigin());
        setText(7, item.getEndText());
        // The end text's colour follows the item, so each status can show in its own colour.
        BindingAdapterKt.bindTextColor(view(7), item.getEndColor());
    }
}
