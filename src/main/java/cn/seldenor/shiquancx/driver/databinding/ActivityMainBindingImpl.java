/*
 * Concrete binding for activity_main: it finds the layout's views, listens to five observable
 * properties of MainViewModel, copies their values into the views, and routes three clicks back to
 * the view model. A new view model, a field notification or invalidateAll only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Observation slots 0 to 4 are registered inside
 * executeBindings, so onFieldChange and the masks there must use the same slot numbers.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.shiquancx.driver.R;
import cn.seldenor.shiquancx.driver.viewmodel.MainViewModel;

import cn.seldenor.lpublic.generated.callback.OnClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final TextView mboundView6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    // dirty flags: 0x1..0x10 the observed fields, 0x20 the view model, 0x40 a full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are placed at binding indices 8 to 12. The
        // other indices, 0 to 7, are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_info, 8);
        sViewsWithIds.put(R.id.rl_driver_info, 9);
        sViewsWithIds.put(R.id.iv_main_head, 10);
        sViewsWithIds.put(R.id.tv_main_join_us, 11);
        sViewsWithIds.put(R.id.ll_hascert, 12);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, enough for the highest index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observable slots, matching the five localFieldId cases in
        // onFieldChange. The casts pick views by index; for example, index 7 becomes
        // certStatusText and index 11 becomes pendingText.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[10]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        // Clears the tags on the views at indices 0 to 7 once they have been found; setRootTag
        // then records this binding on the root view.
        this.infoLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.certStatusText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick and does
        // not follow the field name: mCallback2 carries 2, this one 3, and mCallback3 carries 1.
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Requests the first bind, so listeners and texts are applied even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x40 alone passes every mask tested in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 81 is the id that InnerBrLookup names "vm_main". Any other id is declined with false,
        // and a value of the wrong type for 81 fails the cast with ClassCastException.
        if (81 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Flag 0x20 makes the next pass re-read every view model getter and move all five
        // registrations to the new object's fields. notifyPropertyChanged(81) then tells this
        // binding's own listeners that the variable changed.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(81);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the service type text, 1 the
        // order number text, 2 the service point text, 3 the content visibility, and 4 the view
        // model's getTitle. Each handler sets bit 1 shifted left by its slot, so 0x1 through 0x10.
        switch (localFieldId) {
            case 0: {
                return onChangeName((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            }
            case 2: {
                return onChangeSubtitle((ObservableField<CharSequence>) object, fieldId);
            }
            case 3: {
                return onChangeVisibility((ObservableInt) object, fieldId);
            }
            case 4: {
                return onChangeCertStatus((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeCertStatus(ObservableField<String> CertStatus, int fieldId) {
        // fieldId 0 is the whole-object id ("_all" in InnerBrLookup), which ObservableField and
        // ObservableInt report when set. Other ids are ignored and return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;

                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;

                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<CharSequence> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;

                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;

                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;

                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        CharSequence viewModelSubtitleGet = null;
        CharSequence viewModelDetailGet = null;
        int infoLayoutVisibility = 0;
        int joinTextRes = 0;
        String viewModelNameGet = null;
        String viewModelCertStatusGet = null;

        // 0x7f covers every flag. When none is set, the read phase is skipped, and so is every
        // view update below, since each later mask lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each property is re-read when its own bit, the view model bit 0x20 or the full
            // rebind bit 0x40 is set; 0x61 is that mask for slot 0.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getServiceTypeText();
                }
                // Re-points slot 0 at the current object, so a replaced view model stops driving
                // this view. With no view model, the slot receives null and the title text becomes
                // null.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<CharSequence> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getOrderNumText();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<CharSequence> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getServicePointText();
                }
                updateRegistration(2, viewModelDetail);
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getContentVisibility();
                }
                updateRegistration(3, viewModelVisibility);
                int viewModelVisibilityGet = 0;
                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
                // Only exactly 1 shows the info layout: 1 gives VISIBLE, while 0, 2 or a missing
                // view model give GONE.
                boolean viewModelVisibilityGetInt1 = viewModelVisibilityGet == 1;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelVisibilityGetInt1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                infoLayoutVisibility = viewModelVisibilityGetInt1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelCertStatus = null;
                if (viewModel != null) {
                    viewModelCertStatus = viewModel.getTitle();
                }
                updateRegistration(4, viewModelCertStatus);
                if (viewModelCertStatus != null) {
                    viewModelCertStatusGet = viewModelCertStatus.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // getCertifyStatus is a plain int with no registration, so a change to it is
                // picked up only on the view model bit or a full rebind, never by itself.
                int viewModelCertifyStatus = 0;
                if (viewModel != null) {
                    viewModelCertifyStatus = viewModel.getCertifyStatus();
                }
                boolean viewModelCertifyStatusInt0 = viewModelCertifyStatus == 0;
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelCertifyStatusInt0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Status 0 selects cert_check_the_schedule and any other value selects
                // cert_apply_to_join. With no view model, the status is read as 0.
                joinTextRes = viewModelCertifyStatusInt0 ? R.string.cert_check_the_schedule : R.string.cert_apply_to_join;
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        // The click listeners never change, so they are attached only on a full rebind: the image
        // at index 1 gets source 1, the view at index 6 gets source 2, and certStatusText gets
        // source 3.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback2);
            this.certStatusText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Guarded by the same 0x60 mask that computes joinTextRes, so the initial 0 is never
            // passed to setText.
            this.mboundView6.setText(joinTextRes);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // certStatusText shows getTitle, subtitleText the order number text, and detailText
            // the service point text. Each setter runs only when its slot's bit, 0x20 or 0x40 is
            // set.
            TextViewBindingAdapter.setText(this.certStatusText, viewModelCertStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
    }

    // each click source forwards its own item code to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so clicks that arrive while none is set
                // are dropped. Source 1, the image at index 1, sends 1.
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(1);
                }
                break;
            }
            case 2: {
                // Source 2, the view at index 6 whose text is joinTextRes, sends 5.
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(5);
                }
                break;
            }
            case 3: {
                // Source 3, certStatusText, sends 8.
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(8);
                }
                break;
            }
        }
    }
}
