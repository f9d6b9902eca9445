/*
 * Drives an authentication screen from a CertAuthViewModel: ten ObservableInt fields of the view
 * model and an included top bar are watched, and their values set text, color, selected state and
 * text size on six labels. Setters and change callbacks only raise bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose inputs are flagged. The included top binding shares this binding's view
 * model, lifecycle owner, invalidation and pending-state checks.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.seldenor.speciallycert.viewmodel.CertAuthViewModel;

import cn.seldenor.speciallycert.BR;

public class CertActivityAuthBindingImpl extends CertActivityAuthBinding{

    /**
     * Slot table for 8 bound views; the root at index 0 embeds public_layout_top, whose binding
     * object lands at index 7 of the bindings array and is handed to the superclass constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this class keeps is reached through the bindings array rather than
     * through an id table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"public_layout_top"},
            new int[] {7},
            new int[] {cn.seldenor.lpublic.R.layout.public_layout_top});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * firstLabel to thirdLabel each take a color and a text value from two different view model
     * ints; executeBindings shows which int drives which.
     */
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    /**
     * fourthLabel to sixthLabel form a group whose selected flag and text size follow
     * viewModel.eighth, with values 1, 2 and 3 picking fourth, fifth and sixth respectively.
     */
    @NonNull
    public final android.widget.TextView fourthLabel;
    @NonNull
    public final android.widget.TextView fifthLabel;
    @NonNull
    public final android.widget.TextView sixthLabel;

    /**
     * mapBindings walks root and fills an 8-slot array: index 0 is the root, 1 to 6 are the labels
     * and 7 is the included top binding.
     */
    public CertActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CertActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding can register: slot 0 for the top
        // include and slots 1 to 10 for the view model's ten ObservableInt fields, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 11
            , (cn.seldenor.lpublic.databinding.PublicLayoutTopBinding) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only by mapBindings to find the views, so each is cleared once the
        // view is held in a field; setRootTag then ties root back to this binding.
        this.rootLayout.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[3];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[4];
        this.fourthLabel.setTag(null);
        this.fifthLabel = (android.widget.TextView) bindings[5];
        this.fifthLabel.setTag(null);
        this.sixthLabel = (android.widget.TextView) bindings[6];
        this.sixthLabel.setTag(null);
        setRootTag(root);
        // Starts the object fully dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 12 alone marks a full rebind, and every mask in
                // executeBindings includes 0x1000, so all views refresh.
                mDirtyFlags = 0x1000L;
        }
        // The include keeps its own flags, so it is invalidated separately before this binding
        // asks for a rebind.
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; if none is set, the answer falls to the
            // included top binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves state untouched and returns false, so
        // the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CertAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CertAuthViewModel ViewModel) {
        // Flag 11 marks the view model reference itself, and every read block in executeBindings
        // includes 0x800 in its mask, so a new view model (or null) rereads all ten fields and
        // re-registers their listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include under the same lifecycle owner as this binding.
        topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n raises bit 1 shifted
        // left by n; for example slot 8 (eighth) raises 0x100. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((cn.seldenor.lpublic.databinding.PublicLayoutTopBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFirst((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSecond((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelThird((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFourth((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFifth((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSixth((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSeventh((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelEighth((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelNinth((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelTenth((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(cn.seldenor.lpublic.databinding.PublicLayoutTopBinding TopLayout, int fieldId) {
        // Only a whole-object report (BR._all) marks the slot dirty; a report for a specific field
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each ObservableInt slot follows the same rule, raising 0x2 for slot 1 through 0x400 for slot
     * 10.
     */
    private boolean onChangeViewModelFirst(androidx.databinding.ObservableInt ViewModelFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.databinding.ObservableInt ViewModelSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThird(androidx.databinding.ObservableInt ViewModelThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourth(androidx.databinding.ObservableInt ViewModelFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifth(androidx.databinding.ObservableInt ViewModelFifth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSixth(androidx.databinding.ObservableInt ViewModelSixth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeventh(androidx.databinding.ObservableInt ViewModelSeventh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEighth(androidx.databinding.ObservableInt ViewModelEighth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNinth(androidx.databinding.ObservableInt ViewModelNinth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTenth(androidx.databinding.ObservableInt ViewModelTenth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a change arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below works from the same reference; when it is
        // null, every int stays 0 and the labels receive zeros.
        cn.seldenor.speciallycert.viewmodel.CertAuthViewModel viewModel = mViewModel;
        // Blocks that are skipped leave these defaults, but each view write uses the same mask as
        // the read that feeds it, so a skipped default is never written to a view.
        int viewModelFirstValue = 0;
        int viewModelSecondValue = 0;
        int viewModelThirdValue = 0;
        int viewModelFourthValue = 0;
        int viewModelFifthValue = 0;
        int viewModelSixthValue = 0;
        int viewModelSeventhValue = 0;
        int viewModelNinthValue = 0;
        int viewModelTenthValue = 0;
        int viewModelEighthIsOne = 0;
        int viewModelEighthIsTwo = 0;
        int viewModelEighthIsThree = 0;
        float viewModelEighthOneFontSize = 0;
        float viewModelEighthTwoFontSize = 0;
        float viewModelEighthThreeFontSize = 0;

        // 0x1ffe covers bits 1 to 12: any view model field, the view model itself or a full
        // rebind. A change only in the top include (bit 0) skips all reads.
        if ((dirtyFlags & 0x1ffeL) != 0) {


            // Each field block fires on its own bit, the view model bit or the full bit; for first
            // that is 0x2 | 0x800 | 0x1000 = 0x1802.
            if ((dirtyFlags & 0x1802L) != 0) {
                    // read viewModel.first
                    androidx.databinding.ObservableInt viewModelFirst = null;
                    if(viewModel != null) {
                        viewModelFirst = viewModel.getFirst();
                    }
                    // Called even when the field is null, so a listener left on a previous view
                    // model's ObservableInt is dropped and the current one, if any, is watched
                    // under slot 1.
                    updateRegistration(1, viewModelFirst);


                    if(viewModelFirst != null) {
                        // read viewModel.first.get()
                        viewModelFirstValue = viewModelFirst.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                    // read viewModel.second
                    androidx.databinding.ObservableInt viewModelSecond = null;
                    if(viewModel != null) {
                        viewModelSecond = viewModel.getSecond();
                    }
                    updateRegistration(2, viewModelSecond);


                    if(viewModelSecond != null) {
                        // read viewModel.second.get()
                        viewModelSecondValue = viewModelSecond.get();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                    // read viewModel.third
                    androidx.databinding.ObservableInt viewModelThird = null;
                    if(viewModel != null) {
                        viewModelThird = viewModel.getThird();
                    }
                    updateRegistration(3, viewModelThird);


                    if(viewModelThird != null) {
                        // read viewModel.third.get()
                        viewModelThirdValue = viewModelThird.get();
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                    // read viewModel.fourth
                    androidx.databinding.ObservableInt viewModelFourth = null;
                    if(viewModel != null) {
                        viewModelFourth = viewModel.getFourth();
                    }
                    updateRegistration(4, viewModelFourth);


                    if(viewModelFourth != null) {
                        // read viewModel.fourth.get()
                        viewModelFourthValue = viewModelFourth.get();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                    // read viewModel.fifth
                    androidx.databinding.ObservableInt viewModelFifth = null;
                    if(viewModel != null) {
                        viewModelFifth = viewModel.getFifth();
                    }
                    updateRegistration(5, viewModelFifth);


                    if(viewModelFifth != null) {
                        // read viewModel.fifth.get()
                        viewModelFifthValue = viewModelFifth.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                    // read viewModel.sixth
                    androidx.databinding.ObservableInt viewModelSixth = null;
                    if(viewModel != null) {
                        viewModelSixth = viewModel.getSixth();
                    }
                    updateRegistration(6, viewModelSixth);


                    if(viewModelSixth != null) {
                        // read viewModel.sixth.get()
                        viewModelSixthValue = viewModelSixth.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                    // read viewModel.seventh
                    androidx.databinding.ObservableInt viewModelSeventh = null;
                    if(viewModel != null) {
                        viewModelSeventh = viewModel.getSeventh();
                    }
                    updateRegistration(7, viewModelSeventh);


                    if(viewModelSeventh != null) {
                        // read viewModel.seventh.get()
                        viewModelSeventhValue = viewModelSeventh.get();
                    }
            }

            // viewModel.eighth acts as a selector: its value becomes three 0/1 flags and three
            // sizes of 14 or 12, one for each label in the fourth-to-sixth group. For example
            // eighth = 2 gives IsTwo = 1 and size 14 for fifthLabel, while the other two get 0 and
            // 12. A value outside 1 to 3, or a null view model, leaves all three at 0 and 12.
            if ((dirtyFlags & 0x1900L) != 0) {
                    // read viewModel.eighth
                    androidx.databinding.ObservableInt viewModelEighth = null;
                    if(viewModel != null) {
                        viewModelEighth = viewModel.getEighth();
                    }
                    updateRegistration(8, viewModelEighth);

                    int viewModelEighthValue = 0;
                    if(viewModelEighth != null) {
                        // read viewModel.eighth.get()
                        viewModelEighthValue = viewModelEighth.get();
                    }


                    // read viewModel.eighth.get() == 2
                    viewModelEighthIsTwo = (viewModelEighthValue == 2) ? 1 : 0;
                    // read viewModel.eighth.get() == 1
                    viewModelEighthIsOne = (viewModelEighthValue == 1) ? 1 : 0;
                    // read viewModel.eighth.get() == 3
                    viewModelEighthIsThree = (viewModelEighthValue == 3) ? 1 : 0;
                // mark which branch of each comparison was taken
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelEighthIsTwo != 0) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelEighthIsOne != 0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelEighthIsThree != 0) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read (viewModel.eighth.get() == 3) ? (14) : (12)
                    viewModelEighthThreeFontSize = (viewModelEighthIsThree == 0) ? 12.0F : 14.0F;
                    // read (viewModel.eighth.get() == 1) ? (14) : (12)
                    viewModelEighthOneFontSize = (viewModelEighthIsOne != 0) ? 14.0F : 12.0F;
                    // read (viewModel.eighth.get() == 2) ? (14) : (12)
                    viewModelEighthTwoFontSize = (viewModelEighthIsTwo != 0) ? 14.0F : 12.0F;
            }

            // ninth and tenth follow the same pattern as first, using masks 0x1a00 and 0x1c00 for
            // bits 0x200 and 0x400.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    // read viewModel.ninth
                    androidx.databinding.ObservableInt viewModelNinth = null;
                    if(viewModel != null) {
                        viewModelNinth = viewModel.getNinth();
                    }
                    updateRegistration(9, viewModelNinth);


                    if(viewModelNinth != null) {
                        // read viewModel.ninth.get()
                        viewModelNinthValue = viewModelNinth.get();
                    }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                    // read viewModel.tenth
                    androidx.databinding.ObservableInt viewModelTenth = null;
                    if(viewModel != null) {
                        viewModelTenth = viewModel.getTenth();
                    }
                    updateRegistration(10, viewModelTenth);


                    if(viewModelTenth != null) {
                        // read viewModel.tenth.get()
                        viewModelTenthValue = viewModelTenth.get();
                    }
            }
        }
        // The include receives the view model only when the reference changes or on a full rebind,
        // not when one of its int fields changes.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.topBinding.setViewModel(viewModel);
        }
        // Each write uses the same mask as its read. firstLabel takes its color from tenth and its
        // text from fourth, secondLabel takes color from seventh and text from ninth, and
        // thirdLabel takes color from first and text from second.
        if ((dirtyFlags & 0x1c00L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setColorValue(this.firstLabel, viewModelTenthValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.firstLabel, viewModelFourthValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setColorValue(this.secondLabel, viewModelSeventhValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.secondLabel, viewModelNinthValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setColorValue(this.thirdLabel, viewModelFirstValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.thirdLabel, viewModelSecondValue);
        }
        // The three labels share one mask because all their values derive from eighth; selected
        // flag and size are set together, so the chosen label is both marked and enlarged.
        if ((dirtyFlags & 0x1900L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setSelectedFlag(this.fourthLabel, viewModelEighthIsOne);
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextSizeSp(this.fourthLabel, viewModelEighthOneFontSize);
            cn.seldenor.lpublic.config.BindingAdapterKt.setSelectedFlag(this.fifthLabel, viewModelEighthIsTwo);
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextSizeSp(this.fifthLabel, viewModelEighthTwoFontSize);
            cn.seldenor.lpublic.config.BindingAdapterKt.setSelectedFlag(this.sixthLabel, viewModelEighthIsThree);
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextSizeSp(this.sixthLabel, viewModelEighthThreeFontSize);
        }
        // Text for the selector group comes from separate ints: fourthLabel from sixth, fifthLabel
        // from fifth and sixthLabel from third.
        if ((dirtyFlags & 0x1840L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.fourthLabel, viewModelSixthValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.fifthLabel, viewModelFifthValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextValue(this.sixthLabel, viewModelThirdValue);
        }
        // Runs last so the include flushes its own pending changes, including a view model set
        // just above, within this same pass.
        executeBindingsOn(topBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): viewModel.first
        flag 2 (0x4L): viewModel.second
        flag 3 (0x8L): viewModel.third
        flag 4 (0x10L): viewModel.fourth
        flag 5 (0x20L): viewModel.fifth
        flag 6 (0x40L): viewModel.sixth
        flag 7 (0x80L): viewModel.seventh
        flag 8 (0x100L): viewModel.eighth
        flag 9 (0x200L): viewModel.ninth
        flag 10 (0x400L): viewModel.tenth
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
