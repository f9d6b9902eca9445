/*
 * A single observed slot watches the view model's ObservableArrayList. setViewModel, list changes
 * and invalidateAll each raise a bit in mDirtyFlags, and executeBindings clears those bits and
 * passes the current list, or null, to setItems. The title's click listener is built once in the
 * constructor and attached during the first full pass.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenor.speciallycert.viewmodel.CertCityViewModel;

import cn.seldenor.speciallycert.BR;
import cn.seldenor.lpublic.generated.callback.OnClickListener;
import app.base.common.bean.BaseListItem;

/**
 * Binds CertCityViewModel's list to the recycler view and routes title clicks back to the view
 * model. Clicks on listener slot 1 arrive in _internalCallbackOnClick.
 */
public class CertActivityCityBindingImpl extends CertActivityCityBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final cn.seldenor.lpublic.view.BindingRecycleView recyclerView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CertActivityCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CertActivityCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for viewModel.list.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (cn.seldenor.lpublic.view.BindingRecycleView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings uses it both to read the list and to
                // attach the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cityViewModel == variableId) {
            setViewModel((CertCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CertCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<BaseListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<BaseListItem> ViewModelList, int fieldId) {
        // A BR._all report sets 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.seldenor.speciallycert.viewmodel.CertCityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<BaseListItem> viewModelList = null;

        // 0x7 covers list, view model and full rebind, so the list is reread and re-registered
        // when any of them changed; with a null view model the list is null and slot 0's
        // registration is dropped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }
                updateRegistration(0, viewModelList);
        }
        // Only the full-rebind bit attaches the listener, since mCallback1 never changes and the
        // callback reads mViewModel at click time, so a new view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setItems receives null when no view model is set.
            cn.seldenor.lpublic.config.BindingAdapterKt.setItems(this.recyclerView, viewModelList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.seldenor.speciallycert.viewmodel.CertCityViewModel viewModel = mViewModel;


        // sourceId is not checked because mCallback1 is the only listener this class creates. A
        // click while no view model is set does nothing; otherwise postEvent receives -1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postEvent(-1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
