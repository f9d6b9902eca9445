/*
 * Binds one payment-method row from a PaymentSelectEntity: icon, name, bank name, bind-status and
 * arrow visibility, and an arrow image that follows the item's ObservableBoolean select. Three
 * dirty bits drive it: setItem sets 0x2, a change of the registered select value arrives through
 * onFieldChange and onSelectChanged and sets 0x1, and invalidateAll sets 0x4. executeBindings
 * re-reads the plain item fields only under 0x2 or 0x4, re-reads and re-registers select under any
 * bit, and attaches the bank-name click listener only on a full invalidate. A click reaches
 * _internalCallbackOnClick, which calls item.onClickView(2) on the item held at that moment.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.R;

/**
 * The Listener interface lets mCallback1 route clicks back into _internalCallbackOnClick with
 * source id 1.
 */
public class PersonaItemPaymentSelectBindingImpl extends PersonaItemPaymentSelectBinding implements cn.seldenor.lpublic.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PersonaItemPaymentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PersonaItemPaymentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for item.select; the views are passed in the base
        // constructor's parameter order, so slot 1 is iconImage, 0 rootLayout, 4 arrowIcon, 3
        // bankNameText, 2 nameText and 5 bindStatusText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.bankNameText.setTag(null);
        this.nameText.setTag(null);
        this.bindStatusText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id this binding creates, and the click handler does not branch
        // on it.
        mCallback1 = new cn.seldenor.lpublic.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6, 0x7 and 0x4 masks in executeBindings, so a full
                // invalidate re-reads every field and also attaches the click listener.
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
        // The row's variable is registered under the paymentItem id, not item, and it still goes
        // to setItem.
        if (BR.paymentItem == variableId) {
            setItem((cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reruns the plain-field reads and the select read, but not the listener
            // attachment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the select object registered in executeBindings; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(androidx.databinding.ObservableBoolean Select, int fieldId) {
        switch (fieldId) {
            // The boolean reports a new value as a whole-object change (_all), which marks the
            // row dirty. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        // With only 0x1 set, executeBindings skips the plain-field block and
                        // rewrites just the arrow image from the new select value.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBankName = null;
        int itemDrawId = 0;
        int itemIsBind = 0;
        java.lang.String itemName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelectValue = false;
        int itemRightVisible = 0;
        cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemSelectValueIconSelectedIconSelect = 0;
        androidx.databinding.ObservableBoolean itemSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemRightVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemRightVisibleItemVisibleItemInvisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisibleItemVisibleItemInvisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNullItemVisibleItemInvisible = 0;

        // Any of the three bits enters this block, because the select image depends on every
        // source.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item the ints stay 0: rightVisible 0 hides the bank name, isBind 0 shows
            // the bind-status text, and the arrow is hidden.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.bankName
                    itemBankName = item.getBankName();
                    // read item.drawId
                    itemDrawId = item.getDrawId();
                    // read item.isBind
                    itemIsBind = item.isBind();
                    // read item.name
                    itemName = item.getName();
                    // read item.rightVisible
                    itemRightVisible = item.getRightVisible();
                }

                // read item.rightVisible == 1
                androidxDatabindingViewDataBindingSafeUnboxItemRightVisible = (itemRightVisible == 1);
                // read item.isBind == 1
                androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNull = (itemIsBind) == (1);
                // read item.isBind == 0
                androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisible = (itemIsBind) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemRightVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.rightVisible == 1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemRightVisibleItemVisibleItemInvisible = ((androidxDatabindingViewDataBindingSafeUnboxItemRightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isBind == 0 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisibleItemVisibleItemInvisible = ((androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isBind == 1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNullItemVisibleItemInvisible = ((androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // select is fetched again from the current item on every pass, because a new item can
            // carry a different ObservableBoolean.
            if (item != null) {
                // read item.select
                itemSelect = item.isSelect();
            }
            // Registering slot 0 with the current object moves the change listener to it, or drops
            // it when itemSelect is null.
            updateRegistration(0, itemSelect);

            // read item.select.value
            androidxDatabindingViewDataBindingSafeUnboxItemSelectValue = itemSelect != null && itemSelect.get();
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemSelectValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read item.select.value ? @mipmap/icon_selected : @mipmap/icon_select
            androidxDatabindingViewDataBindingSafeUnboxItemSelectValueIconSelectedIconSelect = ((androidxDatabindingViewDataBindingSafeUnboxItemSelectValue) ? (R.mipmap.icon_selected) : (R.mipmap.icon_select));
        }
        // Visibility compares exact values. For example, rightVisible 1 and isBind 0 show the bank
        // name and the status text and hide the arrow, while isBind 2 hides both the status text
        // and the arrow.
        if ((dirtyFlags & 0x6L) != 0) {

            // drawId goes through the app's image adapter; it is 0 when the item is null.
            cn.seldenor.lpublic.config.BindingAdapterKt.bindImageResource(this.iconImage, itemDrawId);
            // arrowIcon's visibility comes from isBind here, while its image comes from select in
            // the next block.
            this.arrowIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsBindJavaLangObjectNullItemVisibleItemInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, itemBankName);
            this.bankNameText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemRightVisibleItemVisibleItemInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            this.bindStatusText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsBindItemVisibleItemInvisibleItemVisibleItemInvisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null select counts as false, so the arrow shows icon_select until a select value
            // of true arrives.
            cn.seldenor.lpublic.config.BindingAdapterKt.bindImageResource(this.arrowIcon, androidxDatabindingViewDataBindingSafeUnboxItemSelectValueIconSelectedIconSelect);
        }
        // setItem does not reattach the listener, and none is needed, because the callback reads
        // mItem when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bankNameText.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.select
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time; with no item set, the click does nothing.
        cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClickView(2);
        }
    }
}
