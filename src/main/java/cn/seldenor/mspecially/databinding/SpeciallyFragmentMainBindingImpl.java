package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main: the order pool (1) and rules (2) links, the carpool header with its
 * summary (3; shown while emptyVisibility is 1) and the list of rows. Each click hands its number
 * to onViewClick.
 */
public class SpeciallyFragmentMainBindingImpl extends SpeciallyFragmentMainBinding {

    public SpeciallyFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5, 2);
        for (int i = 1; i <= 3; i++) {
            int tag = i;
            view(i).setOnClickListener(v -> {
                if (variable != null) variable.onViewClick(tag);
            });
        }
    }

    @Override
    protected void bind(@Nullable SpeciallyMainViewModel viewModel) {
        ObservableInt visibility = viewModel == null ? null : viewModel.getEmptyVisibility();
        updateRegistration(0, visibility);
        visible(3, visibility != null && visibility.get() == 1);
        setText(3, observe(1, viewModel == null ? null : viewModel.getTitleText()));
        BindingAdapterKt.setItems((BindingRecycleView) view(4), viewModel == null ? null : viewModel.getItemList());
    }
}
