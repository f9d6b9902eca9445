/*
 * Holds the views of one payout-method row, namely an icon, an arrow, three texts and the row's
 * layout, together with the item they show. A concrete subclass implements setItem to store the
 * item and fill these views.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity;

/**
 * Base for persona_item_payment_select: one way to be paid out.
 */
public abstract class PersonaItemPaymentSelectBinding extends ViewDataBinding {
    public final ImageView iconImage;
    /**
     * The row's container, kept so that a subclass can reach the whole row.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView arrowIcon;
    public final TextView bankNameText;
    public final TextView nameText;
    public final TextView bindStatusText;
    /**
     * Nullable; it starts null.
     */
    @Nullable
    protected PaymentSelectEntity mItem;

    /**
     * All six view references are set once here and kept final.
     */
    protected PersonaItemPaymentSelectBinding(Object component, View root, int localFieldCount, ImageView iconImage,
            ConstraintLayout rootLayout, ImageView arrowIcon, TextView bankNameText, TextView nameText, TextView bindStatusText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.bankNameText = bankNameText;
        this.nameText = nameText;
        this.bindStatusText = bindStatusText;
    }

    /**
     * Accepts null.
     */
    public abstract void setItem(@Nullable PaymentSelectEntity item);
}
