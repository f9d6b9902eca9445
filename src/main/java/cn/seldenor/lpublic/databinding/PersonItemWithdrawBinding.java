/*
 * Holds the three text views of a withdrawal row and the item they show. A concrete subclass
 * implements setItem to store the item and fill the views.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity;

/**
 * Base for person_item_withdraw: one withdrawal record.
 */
public abstract class PersonItemWithdrawBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView priceText;
    public final TextView timeText;
    /**
     * Nullable; it starts null.
     */
    @Nullable
    protected WithdrawItemEntity mItem;

    /**
     * The view references are handed in once and kept final, so they stay tied to this root.
     */
    protected PersonItemWithdrawBinding(Object component, View root, int localFieldCount, TextView titleText, TextView priceText, TextView timeText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
        this.timeText = timeText;
    }

    /**
     * Accepts null.
     */
    public abstract void setItem(@Nullable WithdrawItemEntity item);
}
