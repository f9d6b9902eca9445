package cn.seldenor.mspecially.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.generated.callback.OnClickListener;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main_item_order: a nearby order's row (kind, time, addresses, distance,
 * price, carpool seats, passenger) and its grab button, which hands 1 to onClickView.
 */
public class SpeciallyFragmentMainItemOrderBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final TextView[] texts = new TextView[8];
    private SpeciallyMainViewModel.OrderBean mItem;
    private long mDirtyFlags = 1;

    public SpeciallyFragmentMainItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private SpeciallyFragmentMainItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        ((View) bindings[9]).setOnClickListener(new OnClickListener(this, 1));
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.specially_fragment_main_item_order_bean != variableId) return false;
        mItem = (SpeciallyMainViewModel.OrderBean) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static void show(TextView view, CharSequence text, boolean shown) {
        view.setText(text);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SpeciallyMainViewModel.OrderBean item = mItem;
        if (item == null) return;
        texts[0].setText(item.getAppointmentText());
        show(texts[1], item.getTimeText(), item.getTimeVisibility() == 1);
        texts[2].setText(item.getStartAddressField().get());
        texts[3].setText(item.getEndText());
        BindingAdapterKt.bindTextColor(texts[3], item.getEndColor());
        texts[4].setText(item.getDistanceText().get());
        show(texts[5], item.getPrice().get(), item.getHasPrice() == 1);
        show(texts[6], item.getPoolingText().get(), item.getPolingVisi() == 1);
        texts[7].setText(item.getNicknameField().get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mItem != null) {
            mItem.onClickView(sourceId);
        }
    }
}
