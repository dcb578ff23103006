/*
 * Binds the text-edit fragment layout to a single TextEditFragment.ViewModel and keeps each bound
 * view in step with it. The constructor maps the layout's views into fields and marks everything
 * stale. When the view model is set or reports a property change, a bit is set in a shared dirty
 * mask and a rebind is requested. executeBindings later reads only the getters whose bits are set
 * and pushes those values into the matching views. Click and checked-change events go back to the
 * view model through small reusable listener objects.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a reference to each tagged or id-bearing view in the layout and one observed variable, the
 * view model. All pending work is tracked in mDirtyFlags, which every method that touches it reads
 * or writes inside synchronized(this).
 */
public class FragmentTextEditBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because the layout pulls in no included layouts; it is passed to mapBindings as
     * is.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots for views that have an id but no binding expression, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigned explicitly because a static final field must be set exactly once in the static
        // block.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 21 sit after the 18 expression-bound views, which fill slots 0 to 17. This
        // gives the 22 slots the constructor asks mapBindings for.
        sViewsWithIds.put(com.torbelor.psmaster.R.id.previewContainer, 18);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.editText, 19);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.bgColorBar, 20);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.txtColorBar, 21);
    }

    /**
     * Each public final view field is filled once in the constructor from the bindings array and
     * never reassigned, so callers can keep references to it.
     */
    @NonNull
    public final com.torbelor.psmaster.view.ColorBar bgColorBar;

    @NonNull
    public final android.widget.ImageView cancelButton;

    @NonNull
    public final android.widget.TextView fontButton;

    @NonNull
    public final android.widget.TextView sizeLabel;

    @NonNull
    public final android.widget.TextView alignLabel;

    @NonNull
    public final android.widget.TextView colorLabel;

    @NonNull
    public final android.widget.LinearLayout fontLayout;

    @NonNull
    public final android.widget.ImageView fontIcon;

    /**
     * Receives no binding expression here; it is reached only through its id slot, 19.
     */
    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.support.v7.widget.RecyclerView colorList;
    /**
     * Private views are written only by executeBindings. No other class reaches them through this
     * binding.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout roundCornerLayout;

    @NonNull
    private final android.widget.ImageView leftIcon;

    @NonNull
    private final android.widget.ImageView rightIcon;

    @NonNull
    private final android.widget.ImageView centerIcon;

    @NonNull
    private final android.support.v7.widget.SwitchCompat toggleSwitch;

    @NonNull
    private final android.widget.ScrollView scrollView;

    @NonNull
    private final android.widget.LinearLayout optionsLayout;

    @NonNull
    public final android.widget.ImageView previewImage;

    /**
     * Like bgColorBar, editText and txtColorBar, this is looked up by id only, and its tag is left
     * unchanged.
     */
    @NonNull
    public final android.widget.FrameLayout previewContainer;

    @NonNull
    public final android.widget.ImageView strokeImage;

    @NonNull
    public final com.torbelor.psmaster.view.ColorBar txtColorBar;
    /**
     * May be null. Every getter read in executeBindings is guarded, so a null model binds
     * defaults: 0, false or null.
     */
    @Nullable
    private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel mViewModel;
    /**
     * Cached listener instances are created on first use and later re-pointed at whichever view
     * model is current, instead of being allocated on every rebind.
     */
    private OnClickListenerImpl mOnClickListener;
    private OnCheckedChangeListenerImpl mOnCheckedChangeListener;
    private OnClickListenerImpl1 mOnClickListener1;
    private OnClickListenerImpl2 mOnClickListener2;
    private OnClickListenerImpl3 mOnClickListener3;
    private OnClickListenerImpl4 mOnClickListener4;

    /**
     * Starts with every bit set, so the object counts as dirty even before the constructor's
     * invalidateAll narrows the mask.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must carry the layout tag checked in bind. Construction ends by scheduling a full
     * first binding.
     */
    public FragmentTextEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Field 0 is the view model, matching
        // updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1);

        // Walks the view tree and fills a 22-entry array: tagged views go to their tag slot, and
        // id-only views go to the slot given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that slot; a mismatch fails here
        // with a ClassCastException.
        this.bgColorBar = (com.torbelor.psmaster.view.ColorBar) bindings[20];
        this.cancelButton = (android.widget.ImageView) bindings[2];
        // Clears the binding tag after lookup, so the view's tag is free for other uses once the
        // mapping is done.
        this.cancelButton.setTag(null);
        this.fontButton = (android.widget.TextView) bindings[3];
        this.fontButton.setTag(null);
        this.sizeLabel = (android.widget.TextView) bindings[5];
        this.sizeLabel.setTag(null);
        this.alignLabel = (android.widget.TextView) bindings[4];
        this.alignLabel.setTag(null);
        this.colorLabel = (android.widget.TextView) bindings[6];
        this.colorLabel.setTag(null);
        this.fontLayout = (android.widget.LinearLayout) bindings[16];
        this.fontLayout.setTag(null);
        this.fontIcon = (android.widget.ImageView) bindings[17];
        this.fontIcon.setTag(null);
        // Like the other id-only views, it gets no setTag(null) call.
        this.editText = (android.widget.EditText) bindings[19];
        this.colorList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.colorList.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roundCornerLayout = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[10];
        this.roundCornerLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[11];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[12];
        this.rightIcon.setTag(null);
        this.centerIcon = (android.widget.ImageView) bindings[14];
        this.centerIcon.setTag(null);
        this.toggleSwitch = (android.support.v7.widget.SwitchCompat) bindings[15];
        this.toggleSwitch.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[7];
        this.scrollView.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[9];
        this.optionsLayout.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.previewContainer = (android.widget.FrameLayout) bindings[18];
        this.strokeImage = (android.widget.ImageView) bindings[13];
        this.strokeImage.setTag(null);
        this.txtColorBar = (com.torbelor.psmaster.view.ColorBar) bindings[21];
        // Marks the root as belonging to this binding so the framework can find the binding from
        // the view later.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view, even though no view model has
        // been set yet.
        invalidateAll();
    }

    /**
     * Bit 0x1000000 is included in every mask that executeBindings tests. Setting it alone is
     * therefore enough to refresh every view on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask rather than OR-ing into it. Any bits set earlier are
                // dropped, which loses nothing, because this bit already covers them all.
                mDirtyFlags = 0x1000000L;
        }
        // Only schedules the work; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id. Returns false for ids this layout does not declare, so
     * a caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 132 is the only variable this binding accepts. A value of any other type under this
        // id fails at the cast.
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel) variable);
        }
        else {
            // Unknown ids are ignored rather than rejected, and the flag reports that nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts observing the new model, stops observing the old one, stores it, and marks the model
     * bit dirty. Bit 0x1 is part of every mask, so swapping models refreshes every view and
     * rewires every listener.
     */
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
        // Must run before the field is stored. It moves the change subscription in slot 0 to the
        // new object, so later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bits already pending from earlier property changes until the next
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding know that variable 132 changed.
        notifyPropertyChanged(132);
        // Calls the base version directly; the effect is the same scheduling request that
        // invalidateAll makes.
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. A true return tells the caller a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so every other id falls through to
                // false.
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit. For example, fieldId 70 sets
     * 0x4, and in executeBindings only the masks containing 0x4 test true, so only getAlignIcon is
     * read and only alignLabel's icon is set. A fieldId of 0 marks the whole model dirty.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel, int fieldId) {
        // Bit 0x1 is the whole-model bit; each mask in executeBindings includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    // Bit 0x2 is tested only by the mask 0x1000003, which reads the preview
                    // bitmap.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    // Bit 0x400 drives only the options layout visibility, through the mask
                    // 0x1000401.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    // Bit 0x800000 is the highest per-property bit. Together with 0x1000000 and
                    // the bits below, it makes up the 25-bit range 0x1ffffff checked in
                    // executeBindings.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Any other property id is ignored, and false means no rebind is requested for it.
        return false;
    }

    /**
     * Runs in two phases. It first reads each dirty getter into a local, then writes the locals
     * into views under the same masks. Values that were not read keep their defaults and are never
     * written, because their mask test fails in both phases.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A property change that
        // arrives while the views are being updated then sets a fresh bit for the next pass
        // instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are what a view receives when the view model is null. For example, a
        // visibility of 0 is View.VISIBLE, and listener locals stay null so the handlers are
        // removed.
        int viewModelScrollViewHeight = 0;
        int viewModelRightIconRes = 0;
        // Read once into a local so the whole pass uses the same model even if setViewModel runs
        // on another thread meanwhile.
        com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel viewModel = mViewModel;
        int viewModelSizeIcon = 0;
        int viewModelFontLayoutVisibility = 0;
        int viewModelLeftIconColor = 0;
        android.graphics.drawable.Drawable viewModelFontIconDrawable = null;
        int viewModelAlignTextColor = 0;
        boolean viewModelSwitchChecked = false;
        int viewModelOptionsVisibility = 0;
        int viewModelStrokeColor = 0;
        OnCheckedChangeListenerImpl viewModelOnCheckedChangedListener = null;
        OnClickListenerImpl1 viewModelOnClearClickListener = null;
        int viewModelRoundCornerVisibility = 0;
        int viewModelLeftIconRes = 0;
        android.graphics.Bitmap viewModelPreviewBitmap = null;
        OnClickListenerImpl3 viewModelOnKeyboardClickListener = null;
        OnClickListenerImpl4 viewModelOnStyleTabClickListener = null;
        int viewModelSizeTextColor = 0;
        int viewModelColorTextColor = 0;
        int viewModelColorListVisibility = 0;
        int viewModelRightIconVisibility = 0;
        int viewModelCenterIconRes = 0;
        int viewModelFontLayoutMargin = 0;
        int viewModelCenterIconVisibility = 0;
        int viewModelAlignIcon = 0;
        int viewModelColorIcon = 0;
        int viewModelFontLayoutPadding = 0;
        OnClickListenerImpl2 viewModelOnHotTextTabClickListener = null;
        OnClickListenerImpl viewModelOnCloseClickListener = null;

        // True if any of the 25 tracked bits is set; otherwise no getter is called at all.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Each mask is 0x1000000 plus 0x1 plus one property bit. For example, 0x1000101 holds
            // 0x100, which fieldId 71 sets, so the scroll view height is reread on invalidateAll,
            // on a new model, or on that single property change.
            if ((dirtyFlags & 0x1000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getScrollViewHeight()
                    viewModelScrollViewHeight = viewModel.getScrollViewHeight();
                }
            }
            if ((dirtyFlags & 0x1004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRightIconRes()
                    viewModelRightIconRes = viewModel.getRightIconRes();
                }
            }
            if ((dirtyFlags & 0x1000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSizeIcon()
                    viewModelSizeIcon = viewModel.getSizeIcon();
                }
            }
            if ((dirtyFlags & 0x1400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFontLayoutVisibility()
                    viewModelFontLayoutVisibility = viewModel.getFontLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x1002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLeftIconColor()
                    viewModelLeftIconColor = viewModel.getLeftIconColor();
                }
            }
            if ((dirtyFlags & 0x1800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFontIconDrawable()
                    viewModelFontIconDrawable = viewModel.getFontIconDrawable();
                }
            }
            if ((dirtyFlags & 0x1000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAlignTextColor()
                    viewModelAlignTextColor = viewModel.getAlignTextColor();
                }
            }
            if ((dirtyFlags & 0x1080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSwitchChecked()
                    viewModelSwitchChecked = viewModel.isSwitchChecked();
                }
            }
            // Listeners depend only on the model's identity, so they are refreshed only on the
            // model bit or a full invalidate.
            if ((dirtyFlags & 0x1000001L) != 0) {
                if (viewModel != null) {
                    // listener objects are cached and re-pointed at the current view model
                    viewModelOnCloseClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
                    // setValue returns null for a null model, but this branch runs only when the
                    // model is non-null, so each local here ends up holding its cached listener.
                    viewModelOnCheckedChangedListener = (((mOnCheckedChangeListener == null) ? (mOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mOnCheckedChangeListener).setValue(viewModel));
                    viewModelOnClearClickListener = (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl1()) : mOnClickListener1).setValue(viewModel));
                    viewModelOnHotTextTabClickListener = (((mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickListenerImpl2()) : mOnClickListener2).setValue(viewModel));
                    viewModelOnKeyboardClickListener = (((mOnClickListener3 == null) ? (mOnClickListener3 = new OnClickListenerImpl3()) : mOnClickListener3).setValue(viewModel));
                    viewModelOnStyleTabClickListener = (((mOnClickListener4 == null) ? (mOnClickListener4 = new OnClickListenerImpl4()) : mOnClickListener4).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x1000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOptionsVisibility()
                    viewModelOptionsVisibility = viewModel.getOptionsVisibility();
                }
            }
            if ((dirtyFlags & 0x1010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStrokeColor()
                    viewModelStrokeColor = viewModel.getStrokeColor();
                }
            }
            if ((dirtyFlags & 0x1000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRoundCornerVisibility()
                    viewModelRoundCornerVisibility = viewModel.getRoundCornerVisibility();
                }
            }
            if ((dirtyFlags & 0x1001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLeftIconRes()
                    viewModelLeftIconRes = viewModel.getLeftIconRes();
                }
            }
            if ((dirtyFlags & 0x1000003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPreviewBitmap()
                    viewModelPreviewBitmap = viewModel.getPreviewBitmap();
                }
            }
            if ((dirtyFlags & 0x1000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSizeTextColor()
                    viewModelSizeTextColor = viewModel.getSizeTextColor();
                }
            }
            if ((dirtyFlags & 0x1000081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColorTextColor()
                    viewModelColorTextColor = viewModel.getColorTextColor();
                }
            }
            if ((dirtyFlags & 0x1000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColorListVisibility()
                    viewModelColorListVisibility = viewModel.getColorListVisibility();
                }
            }
            if ((dirtyFlags & 0x1008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRightIconVisibility()
                    viewModelRightIconVisibility = viewModel.getRightIconVisibility();
                }
            }
            if ((dirtyFlags & 0x1020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCenterIconRes()
                    viewModelCenterIconRes = viewModel.getCenterIconRes();
                }
            }
            if ((dirtyFlags & 0x1200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFontLayoutMargin()
                    viewModelFontLayoutMargin = viewModel.getFontLayoutMargin();
                }
            }
            if ((dirtyFlags & 0x1040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCenterIconVisibility()
                    viewModelCenterIconVisibility = viewModel.getCenterIconVisibility();
                }
            }
            if ((dirtyFlags & 0x1000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAlignIcon()
                    viewModelAlignIcon = viewModel.getAlignIcon();
                }
            }
            if ((dirtyFlags & 0x1000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColorIcon()
                    viewModelColorIcon = viewModel.getColorIcon();
                }
            }
            if ((dirtyFlags & 0x1100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFontLayoutPadding()
                    viewModelFontLayoutPadding = viewModel.getFontLayoutPadding();
                }
            }
        }
        // Runs even when the model is null. The listener locals are then still null, so the click
        // and checked handlers are removed from the views.
        if ((dirtyFlags & 0x1000001L) != 0) {

            // Pairings between views and handlers: cancelButton calls onClearClick, fontButton
            // calls onCloseClick, sizeLabel calls onHotTextTabClick, alignLabel calls
            // onKeyboardClick, and colorLabel calls onStyleTabClick. Each label is paired by the
            // listener implementation it receives.
            this.cancelButton.setOnClickListener(viewModelOnClearClickListener);
            this.fontButton.setOnClickListener(viewModelOnCloseClickListener);
            this.sizeLabel.setOnClickListener(viewModelOnHotTextTabClickListener);
            this.alignLabel.setOnClickListener(viewModelOnKeyboardClickListener);
            this.colorLabel.setOnClickListener(viewModelOnStyleTabClickListener);
            // A null InverseBindingListener means switch changes are not written back to a model
            // property. The model learns of them only through its onCheckedChanged callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, viewModelOnCheckedChangedListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x1000011L) != 0) {

            // Each label shows both an icon and a text color, set under separate bits so one can
            // change without the other.
            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.sizeLabel, viewModelSizeIcon);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextViewColor(this.sizeLabel, viewModelSizeTextColor);
        }
        if ((dirtyFlags & 0x1000005L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.alignLabel, viewModelAlignIcon);
        }
        if ((dirtyFlags & 0x1000009L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextViewColor(this.alignLabel, viewModelAlignTextColor);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.colorLabel, viewModelColorIcon);
        }
        if ((dirtyFlags & 0x1000081L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextViewColor(this.colorLabel, viewModelColorTextColor);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {

            // fontLayout takes padding, margin and visibility from three independent bits
            // (0x100000, 0x200000 and 0x400000), so each of these can update on its own.
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.fontLayout, viewModelFontLayoutPadding);
        }
        if ((dirtyFlags & 0x1200001L) != 0) {

            com.torbelor.psmaster.DataBindingAdapters.setLayoutMargin(this.fontLayout, viewModelFontLayoutMargin);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {

            this.fontLayout.setVisibility(viewModelFontLayoutVisibility);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fontIcon, viewModelFontIconDrawable);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {

            this.colorList.setVisibility(viewModelColorListVisibility);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {

            this.roundCornerLayout.setVisibility(viewModelRoundCornerVisibility);
        }
        if ((dirtyFlags & 0x1001001L) != 0) {

            // The left icon's image and tint come from bits 0x1000 and 0x2000, so changing the
            // color does not reload the resource.
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.leftIcon, viewModelLeftIconRes);
        }
        if ((dirtyFlags & 0x1002001L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.leftIcon, viewModelLeftIconColor);
        }
        if ((dirtyFlags & 0x1004001L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.rightIcon, viewModelRightIconRes);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {

            this.rightIcon.setVisibility(viewModelRightIconVisibility);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.centerIcon, viewModelCenterIconRes);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {

            this.centerIcon.setVisibility(viewModelCenterIconVisibility);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {

            // Sets the checked state from the model. The listener attached above is the one that
            // reports user toggles back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelSwitchChecked);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {

            // The height is applied to the scroll view's layout through a project adapter whenever
            // bit 0x100 or the model bit is dirty.
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.scrollView, viewModelScrollViewHeight);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {

            this.optionsLayout.setVisibility(viewModelOptionsVisibility);
        }
        if ((dirtyFlags & 0x1000003L) != 0) {

            // Bit 0x2, from fieldId 91, is the only per-property bit that reaches the preview
            // image.
            com.torbelor.buguabase.DataBindingAdapters.setImageBitmap(this.previewImage, viewModelPreviewBitmap);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {

            // Only the stroke image's tint is bound here; its image content is not set by this
            // binding.
            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.strokeImage, viewModelStrokeColor);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Forwards checked changes to the current view model. The instance is shared across
         * rebinds and re-pointed through setValue.
         */
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a caller can pass the result
         * straight to a view and clear its listener when there is no model.
         */
        public OnCheckedChangeListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
                    // Dereferences the stored model. This binding attaches the listener only after
                    // setValue has stored a non-null model.
                    this.value.onCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Calls the model's onCloseClick; executeBindings attaches it to fontButton.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onCloseClick(arg0);
        }
    }
    /**
     * Calls the model's onClearClick; executeBindings attaches it to cancelButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onClearClick(arg0);
        }
    }
    /**
     * Calls the model's onHotTextTabClick; executeBindings attaches it to sizeLabel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onHotTextTabClick(arg0);
        }
    }
    /**
     * Calls the model's onKeyboardClick; executeBindings attaches it to alignLabel.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onKeyboardClick(arg0);
        }
    }
    /**
     * Calls the model's onStyleTabClick; executeBindings attaches it to colorLabel.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.value.onStyleTabClick(arg0);
        }
    }
    /**
     * Inflates fragment_text_edit with the app-wide default binding component and returns its
     * binding.
     */
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates this class for the fragment_text_edit
        // layout. With attachToRoot set to false, the root is used only for layout parameters.
        return (FragmentTextEditBinding)DataBindingUtil.inflate(inflater, com.torbelor.psmaster.R.layout.fragment_text_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTextEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is the string set for this layout, which guards against
        // binding a view inflated from some other layout. A null tag also fails the check.
        if (!"layout/fragment_text_edit_0".equals(view.getTag())) {
           throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a fresh binding on the existing view tree without inflating; the constructor then
        // schedules a full first bind.
        return new FragmentTextEditBinding(bindingComponent, view);
    }
}
