/*
 * Abstract binding base for the hot cities block of the picker. It keeps a nullable
 * CertCityViewModel and leaves setViewModel for the generated subclass to write.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.speciallycert.viewmodel.CertCityViewModel;

/**
 * Base of the city picker's binding that holds its view model.
 */
public abstract class CertActivityCityItemHotBinding extends ViewDataBinding {
    @Nullable
    protected CertCityViewModel mViewModel;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected CertActivityCityItemHotBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable CertCityViewModel viewModel);
}
