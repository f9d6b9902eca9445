/*
 * Binds the carpool route screen: a tap on view 1 routes tag 1 through click(), and the watched
 * route-item list fills the list at slot 2, rebinding when it changes.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.ui.route.OrderRouteDetailedViewModel;

/**
 * The carpool's route: customer service (1) and the legs (2).
 */
public class OrderActivityRouteDetailedBindingImpl extends OrderBinding {

    public OrderActivityRouteDetailedBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, BR.order_vm_route_detail, 1);
        click(1, 1);
    }

    @Override
    protected void bind() {
        items(2, watch(((OrderRouteDetailedViewModel) variable).getRouteItems()));
    }
}
