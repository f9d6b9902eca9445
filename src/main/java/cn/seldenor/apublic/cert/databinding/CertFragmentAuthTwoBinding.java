/*
 * The constructor takes the seven photo views from positions 2 to 8. It gives each of the fourteen
 * views at positions 2 to 15 a click listener that sends that view's ACTIONS entry to the bound
 * view model. bind writes seven observed fields of the view model into text view 1 and text views
 * 9 to 14.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.seldenor.apublic.cert.BR;
import cn.seldenor.apublic.cert.viewmodel.CertAuthTwoViewModel;
import cn.seldenor.lpublic.base.VariableBinding;

/**
 * cert_fragment_auth_two: the vehicle step. It shows the view model's fields and hands each tap to
 * it as an action: the seven photos 4096 to 4102, brand 4104, plate 4103, seats 4112, the dates
 * 4105, 4117 and 4118, submit 8192.
 */
public class CertFragmentAuthTwoBinding extends VariableBinding<CertAuthTwoViewModel> {
    /** The actions of the tapped views, from binding index 2 on. */
    private static final int[] ACTIONS = {4096, 4097, 4098, 4099, 4100, 4101, 4102, 4104, 4103, 4112, 4105, 4117, 4118, 8192};

    public final ImageView ivTwoVehicleLicensePositive;
    public final ImageView ivTwoVehicleLicenseDeputy;
    public final ImageView ivTwoCommercialPolicy;
    public final ImageView ivTwoDriverLicense;
    public final ImageView ivTwoVehicleOperatingLicense;
    public final ImageView ivTwoBodyImage1;
    public final ImageView ivTwoBodyImage2;

    protected CertFragmentAuthTwoBinding(@Nullable Object component, View root) {
        super(component, root, 16, 7, BR.viewModel);
        ivTwoVehicleLicensePositive = view(2);
        ivTwoVehicleLicenseDeputy = view(3);
        ivTwoCommercialPolicy = view(4);
        ivTwoDriverLicense = view(5);
        ivTwoVehicleOperatingLicense = view(6);
        ivTwoBodyImage1 = view(7);
        ivTwoBodyImage2 = view(8);
        // The position in ACTIONS decides the view. For example, i = 7 is view 9, which sends
        // 4104, and i = 8 is view 10, which sends 4103. View 9 is also the text view that shows
        // brandModelColor.
        for (int i = 0; i < ACTIONS.length; i++) {
            final int action = ACTIONS[i];
            view(i + 2).setOnClickListener(v -> {
                // variable is read when the tap happens, so the current view model gets it. A tap
                // while no view model is set does nothing.
                if (variable != null) variable.onViewClick(action);
            });
        }
    }

    public void setViewModel(@Nullable CertAuthTwoViewModel viewModel) {
        // This goes through setVariable under BR.viewModel, the same id that is passed to the
        // superclass constructor.
        setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void bind(@Nullable CertAuthTwoViewModel viewModel) {
        // A null view model leaves the views showing what they had.
        if (viewModel == null) return;
        // Slots 0 to 6 each pass one field to observe, and the value it returns is shown in the
        // view given as setText's first argument.
        setText(1, observe(0, viewModel.certFalseText()));
        setText(9, observe(1, viewModel.brandModelColor()));
        setText(10, observe(2, viewModel.licensePlate()));
        setText(11, observe(3, viewModel.seats()));
        setText(12, observe(4, viewModel.registrationDate()));
        setText(13, observe(5, viewModel.deputyRegistrationDate()));
        setText(14, observe(6, viewModel.transportCertificateValidity()));
    }
}
