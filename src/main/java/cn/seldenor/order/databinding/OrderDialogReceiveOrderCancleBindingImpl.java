package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class OrderDialogReceiveOrderCancleBindingImpl extends PlainBinding {
    public OrderDialogReceiveOrderCancleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
