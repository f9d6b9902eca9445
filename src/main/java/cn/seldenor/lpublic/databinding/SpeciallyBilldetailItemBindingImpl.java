package cn.seldenor.lpublic.databinding;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail;

/**
 * A line of a bill: its title and price, in the line's colours and size (a total stands out).
 */
public class SpeciallyBilldetailItemBindingImpl extends ViewDataBinding {
    private final TextView titleText;
    private final TextView priceText;
    private PriceDetail mItem;
    private boolean dirty = true;

    public SpeciallyBilldetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpeciallyBilldetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        priceText = (TextView) bindings[2];
        root.setTag(null);
        titleText.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.item) return false;
        mItem = (PriceDetail) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (mItem == null) return;
        titleText.setText(mItem.getTextTitle());
        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), mItem.getTextColor()));
        priceText.setText(mItem.getTextPrice());
        priceText.setTextColor(ContextCompat.getColor(priceText.getContext(), mItem.getText2Color()));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItem.getTextSize());
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItem.getTextSize());
    }
}
