/*
 * Binds the title bar to a BaseViewModel. setViewModel, or setVariable with BR.viewModel, stores
 * the model and marks it dirty. executeBindings then watches the model's title field as local
 * field 0 and writes its text into titleText. A change to that field arrives through onFieldChange
 * and triggers another pass. A tap on leftImage goes through mCallback1 to
 * _internalCallbackOnClick, which calls onViewClick(-1) on the current model. Dirty bits: 0x1
 * means the title changed, 0x2 the model changed and 0x4 a full invalidation.
 */
package cn.seldenor.lpublic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.base.BaseViewModel;
import cn.seldenor.lpublic.generated.callback.OnClickListener;

/**
 * public_layout_top: the title bar with the view model's title and a back arrow that hands
 * onViewClick(-1) to the view model.
 */
public class PublicLayoutTopBindingImpl extends PublicLayoutTopBinding implements OnClickListener.Listener {
    /**
     * Maps view ids to slots in the bindings array: the root layout is slot 0 and the back arrow
     * slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.rootLayout, 0);
    }

    /**
     * Slot 2 has no id entry, so it is found through its binding tag.
     */
    @NonNull
    private final TextView titleText;
    private final View.OnClickListener mCallback1;
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PublicLayoutTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of binding slots, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PublicLayoutTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RelativeLayout) bindings[0]);
        titleText = (TextView) bindings[2];
        // Clears the binding tag once the view has been mapped.
        titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed in, so any pending 0x1 or 0x2 bit is
            // replaced. Those bits do not change what executeBindings does.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to the whole title field (BR._all) counts. Returning true reports the
        // change, and the base class then schedules a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change made during this pass
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        ObservableField<String> title = viewModel == null ? null : viewModel.getTitle();
        // Re-registering on every pass moves the watch to the current model's title; a null title
        // drops it.
        updateRegistration(0, title);
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener stays on the view, so it is set only on the first pass after
            // invalidateAll.
            leftImage.setOnClickListener(mCallback1);
        }
        // Runs on every pass, so a null model or null title clears the text.
        TextViewBindingAdapter.setText(titleText, title == null ? null : title.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no model set, a tap does nothing. sourceId is not checked because only mCallback1
        // exists.
        if (mViewModel != null) {
            mViewModel.onViewClick(-1);
        }
    }
}
