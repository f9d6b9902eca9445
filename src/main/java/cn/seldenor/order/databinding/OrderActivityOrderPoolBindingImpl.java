/*
 * Binds the order-pool screen on ViewDataBinding. One dirty flag, locked on this, marks pending
 * work. setViewModel, invalidateAll and any change of the four registered observables set it.
 * executeBindings clears it, writes both texts, the refresh spinner and the list, then passes the
 * view model into the title bar include.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.seldenor.lpublic.base.RecycleNestedScrollView;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.databinding.PublicLayoutTopBinding;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderPoolViewModel;

/**
 * The order pool: the title bar (include, slot 6), the count and hint texts, the list, and the
 * pull to refresh that reloads it.
 */
public class OrderActivityOrderPoolBindingImpl extends OrderActivityOrderPoolBinding {
    /**
     * Seven binding slots; the include below sits at slot 6 under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        sIncludes.setIncludes(0, new String[] {"public_layout_top"}, new int[] {6},
            new int[] {cn.seldenor.lpublic.R.layout.public_layout_top});
    }

    /**
     * Starts true so hasPendingBindings reports work and the first pass binds.
     */
    private boolean dirty = true;

    public OrderActivityOrderPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views and the include's binding into a seven-slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private OrderActivityOrderPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the registrations 0 to 3 in executeBindings.
        super(bindingComponent, root, 4, (BindingRecycleView) bindings[5], (PublicLayoutTopBinding) bindings[6],
            (LinearLayout) bindings[0], (RecycleNestedScrollView) bindings[2], (SwipeRefreshLayout) bindings[1],
            (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the tags that mapping matched on; the include's binding is not a View and is
        // skipped.
        for (Object view : bindings) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        swipeRefresh.setOnRefreshListener(() -> {
            // A pull before setViewModel reaches no view model and is ignored.
            if (mViewModel != null) mViewModel.refresh();
        });
    }

    @Override
    public void invalidateAll() {
        // Locked because onFieldChange may run on whichever thread changed an observable.
        synchronized (this) {
            dirty = true;
        }
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) return true;
        }
        // Pending work in the include counts as pending here.
        return layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller this layout has no such variable.
        if (variableId != BR.viewModel) return false;
        setViewModel((OrderPoolViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderPoolViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Any change marks the whole binding dirty; true asks for a rebind, which rewrites every
        // view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change during this pass sets it again and another pass
            // follows.
            dirty = false;
        }
        OrderPoolViewModel viewModel = mViewModel;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getFirstText());
            updateRegistration(1, viewModel.getSecondText());
            updateRegistration(2, viewModel.getRefreshing());
            updateRegistration(3, viewModel.getItems());
            textFirst.setText(viewModel.getFirstText().get());
            textSecond.setText(viewModel.getSecondText().get());
            swipeRefresh.setRefreshing(viewModel.getRefreshing().get());
            BindingAdapterKt.setItems(recycleView, viewModel.getItems());
        }
        // Passed on even when null, so the title bar follows the current view model.
        layoutTop.setViewModel(viewModel);
        executeBindingsOn(layoutTop);
    }
}
