/*
 * Fills one bill line from a PriceDetail: the title and price texts, each with its own colour,
 * both at the line's text size.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail;

/**
 * A line of a bill: its title and price, in the line's colours and size (a total stands out).
 */
public class SpeciallyBilldetailItemBindingImpl extends VariableBinding<PriceDetail> {

    public SpeciallyBilldetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches views 0 to 2 of the row, of which view 1 holds the title and view 2 the
        // price.
        super(bindingComponent, root, 3, 0, BR.item);
    }

    @Override
    protected void bind(@Nullable PriceDetail item) {
        // A null item leaves the row as it was.
        if (item == null) return;
        TextView titleText = view(1);
        TextView priceText = view(2);
        titleText.setText(item.getTextTitle());
        BindingAdapterKt.bindTextColor(titleText, item.getTextColor());
        priceText.setText(item.getTextPrice());
        BindingAdapterKt.bindTextColor(priceText, item.getPriceTextColor());
        // Both texts take the same size from the item, so a larger size enlarges the whole line.
        BindingAdapterKt.setTextSizeSp(titleText, item.getTextSize());
        BindingAdapterKt.setTextSizeSp(priceText, item.getTextSize());
    }
}
