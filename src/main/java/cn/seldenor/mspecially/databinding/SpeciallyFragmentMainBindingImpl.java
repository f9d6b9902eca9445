package cn.seldenor.mspecially.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.generated.callback.OnClickListener;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main: the order pool (1) and rules (2) links, the carpool header with its
 * summary (3; shown while emptyVisibility is 1) and the list of rows. Each click hands its number
 * to onViewClick.
 */
public class SpeciallyFragmentMainBindingImpl extends SpeciallyFragmentMainBinding implements OnClickListener.Listener {
    @NonNull
    private final TextView carpoolText;
    @NonNull
    private final BindingRecycleView list;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SpeciallyFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SpeciallyFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        for (int i = 1; i <= 3; i++) {
            ((View) bindings[i]).setOnClickListener(new OnClickListener(this, i));
            ((View) bindings[i]).setTag(null);
        }
        carpoolText = (TextView) bindings[3];
        list = (BindingRecycleView) bindings[4];
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SpeciallyMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SpeciallyMainViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SpeciallyMainViewModel viewModel = mViewModel;
        ObservableInt visibility = viewModel == null ? null : viewModel.getEmptyVisibility();
        ObservableField<CharSequence> title = viewModel == null ? null : viewModel.getTitleText();
        updateRegistration(0, visibility);
        updateRegistration(1, title);
        carpoolText.setVisibility(visibility != null && visibility.get() == 1 ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(carpoolText, title == null ? null : title.get());
        BindingAdapterKt.setItems(list, viewModel == null ? null : viewModel.getItemList());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mViewModel != null) {
            mViewModel.onViewClick(sourceId);
        }
    }
}
