/*
 * Binds one withdrawal-record row: the title, price, creation time and status text of a
 * WithdrawItemEntity go into four text views, and the entity's colour value goes onto the status
 * view. setItem, or setVariable with the item id, stores the item, sets dirty bit 0x1 and asks for
 * a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object's lock, reads the getters, then writes all five values together. Nothing inside the item
 * is observed, so edits to an already set item show only after another setItem or invalidateAll.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;

public class PersonItemWithdrawBindingImpl extends PersonItemWithdrawBinding  {

    /**
     * Both tables are null, so mapBindings fills the array only from the layout's binding tags and
     * never from plain view ids.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout and the status text view are kept here because the base class exposes only
     * titleText, priceText and timeText.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public PersonItemWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, indices 0 to 4, which the three-argument
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonItemWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is ever registered; slots 1 to 3
        // become titleText, priceText and timeText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        // Storing this binding on the root lets a later bind call on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flags replaces any earlier bits; 0x2 still passes the 0x3 mask in
                // executeBindings, so every view is written even while item is null.
                mDirtyFlags = 0x2L;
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
        // Only the item id is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass is not reduced to an
            // item-only pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setItem that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMTitle = null;
        cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity item = mItem;
        int itemMTextColor = 0;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemMPrice = null;
        java.lang.String itemMStatus = null;

        // With a null item the locals keep their defaults, so the four texts are set to null and
        // colour 0 is passed to bindTextColor.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.mTitle
                    itemMTitle = item.getMTitle();
                    // read item.mTextColor
                    itemMTextColor = item.getMTextColor();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.mPrice
                    itemMPrice = item.getMPrice();
                    // read item.mStatus
                    itemMStatus = item.getMStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The status view gets both the colour, through the app's adapter, and the status
            // string.
            cn.seldenor.lpublic.config.BindingAdapterKt.bindTextColor(this.mboundView4, itemMTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreatedAt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
