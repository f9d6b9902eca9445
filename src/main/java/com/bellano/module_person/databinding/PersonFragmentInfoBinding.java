/*
 * Binds PersonalCenterVModel to the profile layout. The constructor wires the tappable views once
 * from the CLICKS table. bind then fills the avatar and eight texts from nine observed values.
 * Taps go to whichever view model is bound when the tap happens.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity;
import cn.seldenor.lpublic.util.ImageLoader;
import com.bellano.module_person.BR;
import com.bellano.module_person.R;
import com.bellano.module_person.ui.center.PersonalCenterVModel;

/**
 * person_fragment_info: the driver's profile. Taps go to the view model: the avatar 10, the phone
 * 2, the car 3, the withdrawal ways 6, the company 4.
 */
public class PersonFragmentInfoBinding extends VariableBinding<PersonalCenterVModel> {
    /** The tapped views' binding indexes and the clicks that they give. */
    private static final int[][] CLICKS = {{1, 10}, {3, 2}, {6, 3}, {9, 6}, {11, 4}};

    public final View flCar;
    public final View flWithdrawalWay;
    public final View flChangeCompany;

    protected PersonFragmentInfoBinding(@Nullable Object component, View root) {
        // The counts 14 and 9 match the views 0 to 13 and the observe slots 0 to 8 used in bind.
        super(component, root, 14, 9, BR.viewModel);
        // These are the same views 6, 9 and 11 that CLICKS wires to clicks 3, 6 and 4.
        flCar = view(6);
        flWithdrawalWay = view(9);
        flChangeCompany = view(11);
        for (int[] click : CLICKS) {
            view(click[0]).setOnClickListener(v -> {
                // The check runs at tap time, so a tap before a view model is set does nothing.
                // For example, a tap on view 6 calls onViewClick(3).
                if (variable != null) variable.onViewClick(click[1]);
            });
        }
    }

    public void setViewModel(@Nullable PersonalCenterVModel viewModel) {
        setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void bind(@Nullable PersonalCenterVModel viewModel) {
        // A null view model leaves every view as it was.
        if (viewModel == null) return;
        UserInfoEntity info = observe(0, viewModel.getUserInfo());
        // Without user info, the load gets a null avatar along with the person_avatar drawable.
        ImageLoader.load(view(1), info == null ? null : info.getAvatar(), R.drawable.person_avatar);
        setText(2, observe(1, viewModel.getNameLabel()));
        setText(4, observe(2, viewModel.getPhoneLabel()));
        setText(5, observe(3, viewModel.getPhone()));
        setText(7, observe(4, viewModel.getCarInfoLabel()));
        setText(8, observe(5, viewModel.getCarModel()));
        setText(10, observe(6, viewModel.getWithdrawalLabel()));
        setText(12, observe(7, viewModel.getChangeCompanyLabel()));
        setText(13, observe(8, viewModel.getDeptName()));
    }
}
