/*
 * Feeds the hot-city list of a CertCityViewModel into a nested recycler view. Slot 0 observes the
 * view model's hotList. setViewModel, hotList changes and invalidateAll raise bits 0x2, 0x1 and
 * 0x4, and executeBindings clears them, rereads hotList, re-registers it and hands it to setItems.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenor.speciallycert.viewmodel.CertCityViewModel;

import cn.seldenor.speciallycert.BR;
import app.base.common.bean.BaseListItem;

public class CertActivityCityItemHotBindingImpl extends CertActivityCityItemHotBinding {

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
    public final cn.seldenor.lpublic.view.BindingRecycleView recyclerView;

    public CertActivityCityItemHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root at index 0 and the recycler view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CertActivityCityItemHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for hotList.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (cn.seldenor.lpublic.view.BindingRecycleView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and falls inside the 0x7 mask, so the first pass loads
                // the list.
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
        if (BR.hotCityViewModel == variableId) {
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
            // Raising 0x2 and then requesting a rebind makes the next pass read hotList from the
            // new view model, or pass null if the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotCityViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHotList((androidx.databinding.ObservableArrayList<BaseListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHotList(androidx.databinding.ObservableArrayList<BaseListItem> ViewModelHotList, int fieldId) {
        // A BR._all report marks the list dirty with 0x1; other ids return false.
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
        // Flags are taken and zeroed together under the lock, so a list change during the pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.seldenor.speciallycert.viewmodel.CertCityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<BaseListItem> viewModelHotList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hotList
                    viewModelHotList = viewModel.getHotList();
                }
                // Registering the current list, or null, moves slot 0's listener off any list left
                // from a previous view model.
                updateRegistration(0, viewModelHotList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 mask as the read, so setItems runs whenever the list may have
            // changed, and it receives null when no view model is set.
            cn.seldenor.lpublic.config.BindingAdapterKt.setItems(this.recyclerView, viewModelHotList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hotList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
