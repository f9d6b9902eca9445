package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.ui.route.OrderRouteDetailedViewModel;

/**
 * A leg of the carpool: the passenger (1), one price (2), from (3), to (4) in its colour; open (a tap
 * on them, 9), call (5), cancel before boarding (6), transfer a special car (7), set the destination (8).
 */
public class OrderItemRouteDetailedBindingImpl extends OrderBinding {

    public OrderItemRouteDetailedBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 10, BR.order_item_route_detailed, 2);
        click(9, 1);
        click(5, 2);
        click(6, 3);
        click(7, 4);
        click(8, 5);
    }

    @Override
    protected void bind() {
        OrderRouteDetailedViewModel.RouteItemViewModel item = (OrderRouteDetailedViewModel.RouteItemViewModel) variable;
        setText(1, watch(item.getPassengerLabel()).get());
        visible(2, item.isOnePriceVisible() == 1);
        setText(3, watch(item.getOriginAddress()).get());
        setText(4, item.getDisplayEndAddress());
        ((TextView) views[4]).setTextColor(ContextCompat.getColor(((View) views[4]).getContext(), item.getEndColor()));
        visible(6, item.isLowStroke() == 1);
        visible(7, item.isSpecialCar() == 1);
    }
}
