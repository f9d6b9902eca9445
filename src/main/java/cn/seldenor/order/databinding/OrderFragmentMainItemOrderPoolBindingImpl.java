/*
 * Binds one order-pool row from a PoolItem: time and distance come as ready texts, origin and
 * destination from its record.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderPoolViewModel;

/**
 * An order in the pool: time (1), from (2), to (3), distance (4); a tap on them (5) opens it.
 */
public class OrderFragmentMainItemOrderPoolBindingImpl extends OrderBinding {

    public OrderFragmentMainItemOrderPoolBindingImpl(DataBindingComponent component, View root) {
        // No fields: nothing is watched, so the row changes only when it is rebound.
        super(component, root, 6, BR.order_fragment_main_item_order_bean, 0);
        // Slot 5 covers the row's texts; a tap routes tag 1 through click().
        click(5, 1);
    }

    @Override
    protected void bind() {
        OrderPoolViewModel.PoolItem item = (OrderPoolViewModel.PoolItem) variable;
        setText(1, item.getTimeText());
        setText(2, item.getRecord().getOriginAddress());
        setText(3, item.getRecord().getDestinationAddress());
        setText(4, item.getDistanceText());
    }
}
