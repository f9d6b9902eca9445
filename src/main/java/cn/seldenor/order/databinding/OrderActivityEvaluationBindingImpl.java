package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;

/**
 * The evaluation: the stars (6) and the text (8) go back into the view model; submit (10).
 */
public class OrderActivityEvaluationBindingImpl extends OrderActivityEvaluationBinding {

    public OrderActivityEvaluationBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        ((RatingBar) views[6]).setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (getVm() != null) getVm().getRank().set((int) rating);
        });
        input(8, () -> getVm().getContent());
        click(10, 1);
    }
}
