/*
 * Binds a MessageViewModel.OrderRunningItem to the running order row. The message, title, subtitle
 * and passenger hint go into views 1 to 4, and a tap anywhere on the row is sent to the item as
 * click 1.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.shiquancx.driver.BR;
import cn.seldenor.shiquancx.driver.viewmodel.MessageViewModel;

/**
 * fragment_message_item_specially_order_running: the order under way; a tap is click 1.
 */
public class FragmentMessageItemSpeciallyOrderRunningBindingImpl extends VariableBinding<MessageViewModel.OrderRunningItem> {
    public FragmentMessageItemSpeciallyOrderRunningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views, 0 to 4, and no observe slot. The title and subtitle are read once with
        // get(), so later changes to them are not watched here.
        super(bindingComponent, root, 5, 0, BR.fragment_message_item_specially_order_running_bean);
    }

    @Override
    protected void bind(MessageViewModel.OrderRunningItem item) {
        if (item == null) {
            return;
        }
        ((TextView) views[1]).setText(item.getMessage());
        ((TextView) views[2]).setText(item.getTitle().get());
        ((TextView) views[3]).setText(item.getSubtitle().get());
        ((TextView) views[4]).setText(item.getPassengerHint());
        getRoot().setOnClickListener(v -> item.onClickView(1));
    }
}
