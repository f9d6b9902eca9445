/*
 * Binds the order detail layout to SpeciallyOrderDetailViewModel. mapBindings looks the views up
 * once, executeBindings registers nine observable fields of the view model, and a change to any of
 * them sets its bit in mDirtyFlags so the layout rebinds. Each click goes through OnClickListener
 * to _internalCallbackOnClick, which hands its status to the view model.
 */
package cn.seldenor.mspecially.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.generated.callback.OnClickListener;
import cn.seldenor.lpublic.view.seekbar.VerificationSeekBar;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.R;
import cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel;

/**
 * specially_activity_order_detailed_new: the trip's passenger, appointment, addresses, remaining
 * distance and stage, and its buttons; each click hands its status to onViewClick (1 navigate,
 * 2 call, 3 cancel, 5 leave, 6 address panel, 8 location, 10 carpool route).
 */
public class SpeciallyActivityOrderDetailedNewBindingImpl extends SpeciallyActivityOrderDetailedNewBinding implements OnClickListener.Listener {
    /**
     * Gives each view with an id its slot, 6 to 18, in the array that mapBindings fills; slots 1
     * to 5 are the tagged buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** The click statuses of the tagged buttons binding_1 to binding_5. */
    private static final int[] BUTTONS = {1, 2, 3, 5, 8};

    static {
        sViewsWithIds.put(R.id.group_address, 6);
        sViewsWithIds.put(R.id.icon_view, 7);
        sViewsWithIds.put(R.id.text_view, 8);
        sViewsWithIds.put(R.id.arrow_view, 9);
        sViewsWithIds.put(R.id.seekbar_btn, 10);
        sViewsWithIds.put(R.id.price_text, 11);
        sViewsWithIds.put(R.id.time_text, 12);
        sViewsWithIds.put(R.id.address_text, 13);
        sViewsWithIds.put(R.id.distance_text, 14);
        sViewsWithIds.put(R.id.status_text, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.spacer, 18);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x200 and asks for
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SpeciallyActivityOrderDetailedNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SpeciallyActivityOrderDetailedNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding can register: local ids 0 to 8 in
        // executeBindings.
        super(bindingComponent, root, 9, (Group) bindings[6], (AppCompatImageView) bindings[7], (TextView) bindings[8],
                (AppCompatImageView) bindings[9], (VerificationSeekBar) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (ConstraintLayout) bindings[16], (View) bindings[17], (View) bindings[18]);
        // Button i+1 gets status BUTTONS[i]; for example, slot 4 gets 5. Its tag is cleared once
        // it has been found.
        for (int i = 0; i < BUTTONS.length; i++) {
            ((View) bindings[i + 1]).setOnClickListener(new OnClickListener(this, BUTTONS[i]));
            ((View) bindings[i + 1]).setTag(null);
        }
        // These two views have ids rather than tags, so they get their statuses, 6 and 10, through
        // their fields.
        iconView.setOnClickListener(new OnClickListener(this, 6));
        arrowView.setOnClickListener(new OnClickListener(this, 10));
        setRootTag(root);
        // Schedules the first bind; until a view model is set, executeBindings returns early and
        // the views keep their layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ors: any pending field bits are dropped, since the bind
            // rewrites every view anyway.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel is known; any other id is refused with false, and a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SpeciallyOrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SpeciallyOrderDetailViewModel viewModel) {
        // Each local id moves to the new view model's field when executeBindings next calls
        // observe.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // For example, field 3 changing sets bit 0x8; bits 0 to 8 are field ids, and bit 9
            // (0x200) is the view model.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class that the change matters, so it schedules a rebind.
        return true;
    }

    private <T extends Observable> T observe(int localFieldId, T field) {
        // Replaces whatever was registered under this local id, so this field's changes reach
        // onFieldChange with that id.
        updateRegistration(localFieldId, field);
        return field;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change made during the bind marks the
            // binding dirty again rather than being lost.
            mDirtyFlags = 0;
        }
        SpeciallyOrderDetailViewModel vm = mViewModel;
        // Without a view model nothing is registered or written.
        if (vm == null) return;
        TextViewBindingAdapter.setText(statusText, observe(0, vm.getStageText()).get());
        TextViewBindingAdapter.setText(addressText, observe(1, vm.getOriginAddress()).get());
        TextViewBindingAdapter.setText(textView, observe(2, vm.getDestAddress()).get());
        BindingAdapterKt.bindTextColor(textView, observe(3, vm.getDestColor()).get());
        TextViewBindingAdapter.setText(distanceText, observe(4, vm.getRemainDistanceText()).get());
        TextViewBindingAdapter.setText(timeText, observe(5, vm.getAppointmentText()).get());
        // Appointment 1 shows the time; any other value, such as 0, hides it with GONE, so it
        // takes no space.
        timeText.setVisibility(observe(8, vm.getAppointment()).get() == 1 ? View.VISIBLE : View.GONE);
        // The passenger's name goes into the view whose id is price_text.
        TextViewBindingAdapter.setText(priceText, observe(6, vm.getPassengerNameText()).get());
        Bitmap icon = observe(7, vm.getMapIcon()).get();
        // A null icon leaves the current image as it is.
        if (icon != null) iconView.setImageBitmap(icon);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before a view model is set is dropped.
        if (mViewModel != null) {
            mViewModel.onViewClick(sourceId);
        }
    }
}
