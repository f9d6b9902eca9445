package cn.seldenor.mspecially.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main_item_order: a nearby order's row (kind, time, addresses, distance,
 * price, carpool seats, passenger) and its grab button, which hands 1 to onClickView.
 */
public class SpeciallyFragmentMainItemOrderBindingImpl extends VariableBinding<SpeciallyMainViewModel.OrderBean> {

    public SpeciallyFragmentMainItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10, 0, BR.specially_fragment_main_item_order_bean);
        view(9).setOnClickListener(v -> {
            if (variable != null) variable.onClickView(1);
        });
    }

    private void show(int index, CharSequence text, boolean shown) {
        setText(index, text);
        view(index).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bind(@Nullable SpeciallyMainViewModel.OrderBean item) {
        if (item == null) return;
        setText(1, item.getAppointmentText());
        show(2, item.getTimeText(), item.getTimeVisibility() == 1);
        setText(3, item.getStartAddressField().get());
        setText(4, item.getEndText());
        BindingAdapterKt.bindTextColor((TextView) view(4), item.getEndColor());
        setText(5, item.getDistanceText().get());
        show(6, item.getPrice().get(), item.getHasPrice() == 1);
        show(7, item.getPoolingText().get(), item.getPolingVisi() == 1);
        setText(8, item.getNicknameField().get());
    }
}
