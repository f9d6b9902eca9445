package cn.seldenor.mspecially.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.generated.callback.OnClickListener;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main_item_order_running: the reminder of the trip under way (its time, its
 * addresses and what the passenger is doing); tapping it hands 1 to onClickView.
 */
public class SpeciallyFragmentMainItemOrderRunningBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final TextView[] texts = new TextView[4];
    private SpeciallyMainViewModel.RunningOrderItem mItem;
    private long mDirtyFlags = 1;

    public SpeciallyFragmentMainItemOrderRunningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SpeciallyFragmentMainItemOrderRunningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        ((View) bindings[1]).setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 2];
            texts[i].setTag(null);
        }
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
        if (BR.specially_fragment_main_item_order_running_bean != variableId) return false;
        mItem = (SpeciallyMainViewModel.RunningOrderItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SpeciallyMainViewModel.RunningOrderItem item = mItem;
        if (item == null) return;
        texts[0].setText(item.getSpannableText());
        texts[1].setText(item.getTitleField().get());
        texts[2].setText(item.getStatusField().get());
        texts[3].setText(item.getPassenger());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mItem != null) {
            mItem.onClickView(sourceId);
        }
    }
}
