/*
 * Wires the detail's two buttons; the evaluation base has already wired pay (view 5, status 3) and
 * bill detail (view 9, status 2).
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The evaluation made: complete (10) and take reservations (11).
 */
public class OrderActivityEvaluationDetailBindingImpl extends OrderActivityEvaluationDetailBinding {

    public OrderActivityEvaluationDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // View 10 hands status 5, and view 11 hands status 4.
        click(10, 5);
        click(11, 4);
    }
}
