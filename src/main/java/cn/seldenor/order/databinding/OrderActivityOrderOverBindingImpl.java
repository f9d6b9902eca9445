/*
 * Binds an order summary screen to an OrderOverVModel: five text fields, a passenger name, a
 * passenger score shown as five star icons, a list for a recycler view, and two click targets.
 * Changes come in through setViewModel or through onFieldChange from the eight registered
 * observables. Each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, rereads only the affected view-model values, moves its listeners
 * onto them and pushes them into the views. An included top-bar binding shares the view model,
 * lifecycle owner, invalidation and pending-binding state.
 */
package cn.seldenor.order.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.databinding.PublicLayoutTopBinding;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.lpublic.view.IconFontView;

import app.base.common.bean.BaseListItem;
import cn.seldenor.order.BR;
import cn.seldenor.lpublic.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the two click callbacks built in the constructor
 * route back into _internalCallbackOnClick, each carrying its own source id.
 */
public class OrderActivityOrderOverBindingImpl extends OrderActivityOrderOverBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The sixteen slots match the size passed to mapBindings. Slot 1, the LinearLayout, hosts
        // the included top-bar layout, whose binding lands in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"public_layout_top"},
            new int[] {15},
            new int[] {cn.seldenor.lpublic.R.layout.public_layout_top});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final IconFontView mboundView8;
    @NonNull
    public final IconFontView mboundView9;
    @NonNull
    public final IconFontView mboundView10;
    @NonNull
    public final IconFontView mboundView11;
    @NonNull
    public final IconFontView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final BindingRecycleView mboundView14;
    /**
     * Binding of the included top-bar layout, taken from slot 15. It receives this screen's view
     * model and is invalidated, rebound and lifecycle-scoped together with this binding.
     */
    @Nullable
    public final PublicLayoutTopBinding mboundView151;
    // Custom Callbacks
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * mCallback6 (source id 1) is set on imageView and mCallback8 (source id 2) on mboundView7.
     * Both end in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    // dirty flags: bits 0-7 observable fields, bit 8 viewModel, bit 9 initial binding
    public long mDirtyFlags = -1L;
    
    /**
     * Used for an inflated root: mapBindings walks root and fills a 16-slot array with the tagged
     * views and the included binding, which the other constructor then unpacks slot by slot.
     */
    public OrderActivityOrderOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public OrderActivityOrderOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of local observable ids, 0 through 7. These match the cases in
        // onFieldChange and the updateRegistration calls. Slot 3 is the ImageView that the parent
        // class keeps as imageView.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[3]
            );
        // The tags only served to locate views while the bindings array was built, so each one is
        // cleared once its view is captured.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (IconFontView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (IconFontView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (IconFontView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView151 = (PublicLayoutTopBinding) bindings[15];
        // Registers the include as a child binding so its own bindings are driven from this one.
        setContainedBinding(this.mboundView151);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (BindingRecycleView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (IconFontView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (IconFontView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Queues the first full bind. It has to come after mboundView151 and both callbacks are
        // set, because invalidateAll touches the include and the first executeBindings attaches
        // the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, is enough here. Bit 9 on its own falls inside
                // every group mask in executeBindings (0x200 and 0x301 through 0x380), so the next
                // pass rereads and rebinds everything. It also replaces the -1 the field starts
                // with.
                mDirtyFlags = 512L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView151.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding has none of its own.
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.order.viewmodel.OrderOverVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderOverVModel ViewModel) {
        // Bit 8 (0x100) marks every group that reads from the view model, because each mask from
        // 0x301 to 0x380 includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding's viewModel property are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle as this screen.
        mboundView151.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable. Ids outside 0–7 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThirdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFourthText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFifthText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelPassengerScore((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPassengerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelObservableArrayList((androidx.databinding.ObservableArrayList<BaseListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. Returning true lets the base class
        // schedule a rebind; returning false means the change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdText(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthText(androidx.databinding.ObservableField<java.lang.String> ViewModelFourthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelFifthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives both the score read and all five star texts in executeBindings.
     */
    private boolean onChangeViewModelPassengerScore(androidx.databinding.ObservableInt ViewModelPassengerScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassengerName(androidx.databinding.ObservableField<java.lang.String> ViewModelPassengerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) makes executeBindings hand the list reference to mboundView14 again.
     */
    private boolean onChangeViewModelObservableArrayList(androidx.databinding.ObservableArrayList<BaseListItem> ViewModelObservableArrayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change made while binding is running
        // then sets new bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every group below works from the same view model, even if setViewModel
        // runs in the meantime.
        cn.seldenor.order.viewmodel.OrderOverVModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<BaseListItem> viewModelObservableArrayList = null;
        java.lang.String viewModelSecondTextGet = null;
        java.lang.String viewModelFirstTextGet = null;
        java.lang.String viewModelThirdTextGet = null;
        java.lang.String viewModelFourthTextGet = null;
        java.lang.CharSequence viewModelFifthTextGet = null;
        java.lang.String viewModelPassengerNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
        int viewModelPassengerScoreGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassengerName = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelFifthText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFourthText = null;
        androidx.databinding.ObservableInt viewModelPassengerScore = null;
        java.lang.String mboundView8AndroidStringPublicIconStar = null;
        java.lang.String mboundView9AndroidStringPublicIconStar = null;
        java.lang.String mboundView10AndroidStringPublicIconStar = null;
        java.lang.String mboundView11AndroidStringPublicIconStar = null;
        java.lang.String mboundView12AndroidStringPublicIconStar = null;
        boolean viewModelPassengerScoreJavaLangInt1 = false;
        boolean viewModelPassengerScoreJavaLangInt2 = false;
        boolean viewModelPassengerScoreJavaLangInt3 = false;
        boolean viewModelPassengerScoreJavaLangInt4 = false;
        boolean viewModelPassengerScoreJavaLangInt5 = false;
        Resources mboundView10Resources = null;

        // 0x3ff covers bits 0–9. When none of them is set, no view-model value is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask is its field bit plus bits 8 and 9. For example, 0x301 reruns on a
            // firstText change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstText
                        viewModelFirstText = viewModel.getFirstText();
                    }
                // Registering the current field, or null when the view model or field is missing,
                // moves this binding's listener for id 0 onto whatever object is now in use.
                updateRegistration(0, viewModelFirstText);


                // A null field leaves the value null before it reaches mboundView5.
                if (viewModelFirstText != null) {
                    // read viewModel.firstText.get()
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondText
                        viewModelSecondText = viewModel.getSecondText();
                    }
                updateRegistration(1, viewModelSecondText);


                if (viewModelSecondText != null) {
                    // read viewModel.secondText.get()
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdText
                        viewModelThirdText = viewModel.getThirdText();
                    }
                updateRegistration(2, viewModelThirdText);


                if (viewModelThirdText != null) {
                    // read viewModel.thirdText.get()
                    viewModelThirdTextGet = viewModelThirdText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fourthText
                        viewModelFourthText = viewModel.getFourthText();
                    }
                updateRegistration(3, viewModelFourthText);


                if (viewModelFourthText != null) {
                    // read viewModel.fourthText.get()
                    viewModelFourthTextGet = viewModelFourthText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fifthText
                        viewModelFifthText = viewModel.getFifthText();
                    }
                updateRegistration(4, viewModelFifthText);


                if (viewModelFifthText != null) {
                    // read viewModel.fifthText.get()
                    viewModelFifthTextGet = viewModelFifthText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerScore
                        viewModelPassengerScore = viewModel.getPassengerScore();
                    }
                updateRegistration(5, viewModelPassengerScore);


                // With no view model or no field, the score stays 0, so every star below takes the
                // dark string.
                if (viewModelPassengerScore != null) {
                    // read viewModel.passengerScore.get()
                    viewModelPassengerScoreGet = viewModelPassengerScore.get();
                }


                    // read viewModel.passengerScore.get() >= 2
                    viewModelPassengerScoreJavaLangInt2 = (viewModelPassengerScoreGet) >= (2);
                    // read viewModel.passengerScore.get() >= 4
                    viewModelPassengerScoreJavaLangInt4 = (viewModelPassengerScoreGet) >= (4);
                    // read viewModel.passengerScore.get() >= 1
                    viewModelPassengerScoreJavaLangInt1 = (viewModelPassengerScoreGet) >= (1);
                    // read viewModel.passengerScore.get() >= 3
                    viewModelPassengerScoreJavaLangInt3 = (viewModelPassengerScoreGet) >= (3);
                    // read viewModel.passengerScore.get() >= 5
                    viewModelPassengerScoreJavaLangInt5 = (viewModelPassengerScoreGet) >= (5);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPassengerScoreJavaLangInt2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPassengerScoreJavaLangInt4) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPassengerScoreJavaLangInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPassengerScoreJavaLangInt3) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPassengerScoreJavaLangInt5) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // one filled or dark star icon per rating step
                mboundView9AndroidStringPublicIconStar = mboundView9.getResources().getString(viewModelPassengerScoreJavaLangInt2 ? cn.seldenor.order.R.string.public_icon_star : cn.seldenor.order.R.string.public_icon_star_dark);
                // Star i is lit when score >= i, with mboundView8 through mboundView12 using
                // thresholds 1 through 5. For a score of 3, views 8, 9 and 10 get public_icon_star
                // while 11 and 12 get public_icon_star_dark. A score above 5 lights all five
                // stars, and a score below 1 lights none.
                mboundView11AndroidStringPublicIconStar = mboundView11.getResources().getString(viewModelPassengerScoreJavaLangInt4 ? cn.seldenor.order.R.string.public_icon_star : cn.seldenor.order.R.string.public_icon_star_dark);
                mboundView8AndroidStringPublicIconStar = mboundView8.getResources().getString(viewModelPassengerScoreJavaLangInt1 ? cn.seldenor.order.R.string.public_icon_star : cn.seldenor.order.R.string.public_icon_star_dark);
                // Each string is resolved through the Resources of the view that will show it.
                mboundView10Resources = mboundView10.getResources();
                mboundView10AndroidStringPublicIconStar = mboundView10Resources.getString(viewModelPassengerScoreJavaLangInt3 ? cn.seldenor.order.R.string.public_icon_star : cn.seldenor.order.R.string.public_icon_star_dark);
                mboundView12AndroidStringPublicIconStar = mboundView12.getResources().getString(viewModelPassengerScoreJavaLangInt5 ? cn.seldenor.order.R.string.public_icon_star : cn.seldenor.order.R.string.public_icon_star_dark);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerName
                        viewModelPassengerName = viewModel.getPassengerName();
                    }
                updateRegistration(6, viewModelPassengerName);


                if (viewModelPassengerName != null) {
                    // read viewModel.passengerName.get()
                    viewModelPassengerNameGet = viewModelPassengerName.get();
                }
            }
            // Only the list reference is read and registered here; the list itself is handed to
            // the recycler view further down.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableArrayList
                        viewModelObservableArrayList = viewModel.getItems();
                    }
                updateRegistration(7, viewModelObservableArrayList);
            }
        }
        // The click listeners do not depend on the view model, so they are attached only on the
        // initial or full rebind (bit 9).
        if ((dirtyFlags & 0x200L) != 0) {

            this.imageView.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback8);
        }
        // Uses the same mask as the block that resolved the star strings, so each star is set only
        // right after its string was freshly computed.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringPublicIconStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringPublicIconStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12AndroidStringPublicIconStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringPublicIconStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringPublicIconStar);
        }
        // The include only needs the view model, so it is updated on bit 8 or 9 and not on
        // individual field changes.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView151.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Adapter from the public module that receives the list. The list is null when the
            // view model or its list is missing.
            cn.seldenor.lpublic.config.BindingAdapterKt.setItems(this.mboundView14, viewModelObservableArrayList);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelThirdTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassengerNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFifthTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // mboundView7 is both the fourthText label and the second click target.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFourthTextGet);
        }
        // Runs the include's pending bindings after its view model was set above.
        executeBindingsOn(mboundView151);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.seldenor.order.viewmodel.OrderOverVModel viewModel = mViewModel;



        // Source ids match those given to the OnClickListener instances in the constructor: 1 for
        // imageView and 2 for mboundView7. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Both targets call the same onViewClick method; imageView passes 6 and
                    // mboundView7 passes 8.
                    viewModel.onViewClick(6);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClick(8);
                }
                break;
            }
        }
    }
}
