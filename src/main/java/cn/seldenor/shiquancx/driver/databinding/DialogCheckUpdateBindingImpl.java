/*
 * Binds a SplashViewModel.CheckUpdateDialog to the update dialog. The content text goes into view
 * 1, and taps on views 2 and 3 go back to the item as clicks 1 and 2. View 3 is shown only when
 * the update is optional.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.shiquancx.driver.BR;
import cn.seldenor.shiquancx.driver.viewmodel.SplashViewModel;

/**
 * dialog_check_update: the update's notes, "update" (click 1) and, when the update is optional,
 * "later" (click 2).
 */
public class DialogCheckUpdateBindingImpl extends VariableBinding<SplashViewModel.CheckUpdateDialog> {
    public DialogCheckUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The counts 4 and 1 match the views 0 to 3 and the single observe slot 0 used in bind.
        super(bindingComponent, root, 4, 1, BR.vm_check_update);
    }

    @Override
    protected void bind(SplashViewModel.CheckUpdateDialog item) {
        setText(1, observe(0, item == null ? null : item.getContent()));
        ((View) views[2]).setOnClickListener(v -> item.onClickView(1));
        ((View) views[3]).setOnClickListener(v -> item.onClickView(2));
        ((View) views[3]).setVisibility(item != null && item.isOptional() ? View.VISIBLE : View.GONE);
    }
}
