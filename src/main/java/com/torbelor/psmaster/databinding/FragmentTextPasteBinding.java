/*
 * Connects the text-paste fragment layout to a TextPasteFragment.ViewModel. The constructor
 * locates the layout's 21 views once. setViewModel stores and observes the model, and each
 * property change callback sets one bit for that property in the shared dirtyFlags word. A rebind
 * request later runs executeBindings, which takes and clears those bits under the object's lock
 * and reads only the getters whose bits are set. It pushes the values into visibility, padding,
 * backgrounds, foregrounds, the preview drawable, the switch state, and five listeners that
 * forward user actions back to the model. Bit 0x1 stands for the whole model and bit 0x200000 for
 * a full refresh, so either one redraws every bound view.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.R;

public class FragmentTextPasteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of the five views that carry no binding expressions to array slots 16 through
     * 20, so mapBindings finds them by id rather than by layout tag.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.targetContainer, 16);
        viewIndexMap.put(R.id.target, 17);
        viewIndexMap.put(R.id.board, 18);
        viewIndexMap.put(R.id.colorBar, 19);
        viewIndexMap.put(R.id.txtColorBar, 20);
    }
    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 is the whole view model, 0x2 through
     * 0x100000 are single properties and 0x200000 is a full refresh. It holds -1 (every bit) until
     * the constructor's invalidateAll replaces it with 0x200000.
     */
    private long dirtyFlags = -1L;
    /**
     * Public view fields give the owning code direct access; of them only pasteContainer is also
     * updated by executeBindings, the rest are never touched here.
     */
    @NonNull
    public final android.widget.FrameLayout board;
    @NonNull
    public final com.torbelor.psmaster.view.ColorBar colorBar;
    @NonNull
    public final android.widget.LinearLayout pasteContainer;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout bottomBar;
    @NonNull
    private final android.widget.ImageView confirmIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.ImageView previewImage;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout cornerFrame;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final android.widget.LinearLayout colorPanel;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout sliderFrame;
    @NonNull
    private final android.widget.ImageView sliderIcon;
    @NonNull
    private final android.widget.ImageView alignIcon;
    @NonNull
    private final android.support.v7.widget.SwitchCompat toggleSwitch;
    @NonNull
    public final android.widget.ImageView targetIcon;
    @NonNull
    public final android.widget.FrameLayout targetContainer;
    @NonNull
    public final com.torbelor.psmaster.view.ColorBar textColorBar;
    // variables
    @Nullable
    private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel viewModel;
    // listeners
    private OnClickListenerImpl imageClickListener;
    /**
     * Listener instances are created on the first bind with a non-null model and then kept, being
     * re-pointed at each new model instead of replaced.
     */
    private OnClickListenerImpl1 textClickListener;
    private OnCheckedChangeListenerImpl switchListener;
    private OnClickListenerImpl2 secondClickListener;
    private OnClickListenerImpl3 thirdClickListener;

    /**
     * The 1 passed to super matches the single observable registration, the view model at local id
     * 0; mapBindings then fills a 21-slot array where slots 0 to 15 are tagged bound views and 16
     * to 20 come from viewIndexMap.
     */
    public FragmentTextPasteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewIndexMap);
        this.board = (android.widget.FrameLayout) bindings[18];
        this.colorBar = (com.torbelor.psmaster.view.ColorBar) bindings[19];
        this.pasteContainer = (android.widget.LinearLayout) bindings[14];
        // Each bound view's locating tag is cleared once the view has been captured in its field.
        this.pasteContainer.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.confirmIcon = (android.widget.ImageView) bindings[10];
        this.confirmIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[12];
        this.actionText.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[13];
        this.closeIcon.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[15];
        this.previewImage.setTag(null);
        this.cornerFrame = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[2];
        this.cornerFrame.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.colorPanel = (android.widget.LinearLayout) bindings[5];
        this.colorPanel.setTag(null);
        this.sliderFrame = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[6];
        this.sliderFrame.setTag(null);
        this.sliderIcon = (android.widget.ImageView) bindings[7];
        this.sliderIcon.setTag(null);
        this.alignIcon = (android.widget.ImageView) bindings[8];
        this.alignIcon.setTag(null);
        this.toggleSwitch = (android.support.v7.widget.SwitchCompat) bindings[9];
        this.toggleSwitch.setTag(null);
        this.targetIcon = (android.widget.ImageView) bindings[17];
        this.targetContainer = (android.widget.FrameLayout) bindings[16];
        this.textColorBar = (com.torbelor.psmaster.view.ColorBar) bindings[20];
        // Stores this binding on the root view so DataBindingUtil can retrieve it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view shows any model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every getter test and every view
                // update in executeBindings includes bit 0x200000.
                dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any update is queued, including from construction until the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (15 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel viewModel) {
        // Moves the observer at local id 0 from the previous model to this one, so only the new
        // model's property changes reach onFieldChange; null just drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read every getter and rebind all five
            // listeners.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that variable 15 was replaced.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is ever registered; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into its dirty bit and returns true so a rebind follows;
     * unknown ids return false and leave the views as they are, while field id 0 counts as a
     * whole-model change. Example: property 5 sets 0x2, the next executeBindings matches it in
     * mask 0x200003, reads getBottomBarVisibility and updates bottomBar alone.
     */
    private boolean onViewModelChanged(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals keep these defaults when the model is null: visibilities become 0, which is
        // View.VISIBLE, other ints 0, the drawable null, the switch unchecked and every listener
        // null.
        int titleTextForeground = 0;
        boolean opaque = false;
        int alignIconVisibility = 0;
        android.graphics.drawable.Drawable previewImageDrawable = null;
        int titleTextBackground = 0;
        com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel viewModel = this.viewModel;
        int actionTextBackground = 0;
        int leftIconBackground = 0;
        int leftIconForeground = 0;
        int sliderIconForeground = 0;
        int colorPanelVisibility = 0;
        OnClickListenerImpl boundImageClickListener = null;
        int cornerFrameVisibility = 0;
        int pasteContainerPadding = 0;
        OnClickListenerImpl1 boundTextClickListener = null;
        int rightIconBackground = 0;
        int actionTextForeground = 0;
        int pasteContainerPaddingTop = 0;
        int bottomBarVisibility = 0;
        OnCheckedChangeListenerImpl boundSwitchListener = null;
        OnClickListenerImpl2 boundSecondClickListener = null;
        int alignIconBackground = 0;
        int rightIconVisibility = 0;
        int pasteContainerVisibility = 0;
        int sliderFrameVisibility = 0;
        OnClickListenerImpl3 boundThirdClickListener = null;

        // each value is read only when its own field or the whole view model changed
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x200000; 0x204001, for instance, is
            // 0x4000 (property 126) together with both, so a change of property 126 re-reads only
            // the title text foreground.
            if ((dirtyFlags & 0x204001L) != 0 && viewModel != null) {
                titleTextForeground = viewModel.getTitleTextForeground();
            }
            if ((dirtyFlags & 0x201001L) != 0 && viewModel != null) {
                opaque = viewModel.isOpaque();
            }
            if ((dirtyFlags & 0x200801L) != 0 && viewModel != null) {
                alignIconVisibility = viewModel.getAlignIconVisibility();
            }
            if ((dirtyFlags & 0x300001L) != 0 && viewModel != null) {
                previewImageDrawable = viewModel.getPreviewImageDrawable();
            }
            if ((dirtyFlags & 0x202001L) != 0 && viewModel != null) {
                titleTextBackground = viewModel.getTitleTextBackground();
            }
            if ((dirtyFlags & 0x208001L) != 0 && viewModel != null) {
                actionTextBackground = viewModel.getActionTextBackground();
            }
            if ((dirtyFlags & 0x200009L) != 0 && viewModel != null) {
                leftIconBackground = viewModel.getLeftIconBackground();
            }
            if ((dirtyFlags & 0x200011L) != 0 && viewModel != null) {
                leftIconForeground = viewModel.getLeftIconForeground();
            }
            if ((dirtyFlags & 0x200201L) != 0 && viewModel != null) {
                sliderIconForeground = viewModel.getSliderIconForeground();
            }
            if ((dirtyFlags & 0x200081L) != 0 && viewModel != null) {
                colorPanelVisibility = viewModel.getColorPanelVisibility();
            }
            // Listeners depend only on the model reference, so they are rebound on bit 0x1 or a
            // full refresh and never on a single property change.
            if ((dirtyFlags & 0x200001L) != 0 && viewModel != null) {
                if (imageClickListener == null) {
                    imageClickListener = new OnClickListenerImpl();
                }
                // The same instance is re-pointed at the current model and its return value,
                // non-null here, is what the view receives.
                boundImageClickListener = imageClickListener.setViewModel(viewModel);
                if (textClickListener == null) {
                    textClickListener = new OnClickListenerImpl1();
                }
                boundTextClickListener = textClickListener.setViewModel(viewModel);
                if (switchListener == null) {
                    switchListener = new OnCheckedChangeListenerImpl();
                }
                boundSwitchListener = switchListener.setViewModel(viewModel);
                if (secondClickListener == null) {
                    secondClickListener = new OnClickListenerImpl2();
                }
                boundSecondClickListener = secondClickListener.setViewModel(viewModel);
                if (thirdClickListener == null) {
                    thirdClickListener = new OnClickListenerImpl3();
                }
                boundThirdClickListener = thirdClickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x200005L) != 0 && viewModel != null) {
                cornerFrameVisibility = viewModel.getCornerFrameVisibility();
            }
            if ((dirtyFlags & 0x220001L) != 0 && viewModel != null) {
                pasteContainerPadding = viewModel.getPasteContainerPadding();
            }
            if ((dirtyFlags & 0x200021L) != 0 && viewModel != null) {
                rightIconBackground = viewModel.getRightIconBackground();
            }
            if ((dirtyFlags & 0x210001L) != 0 && viewModel != null) {
                actionTextForeground = viewModel.getActionTextForeground();
            }
            if ((dirtyFlags & 0x240001L) != 0 && viewModel != null) {
                pasteContainerPaddingTop = viewModel.getPasteContainerPaddingTop();
            }
            if ((dirtyFlags & 0x200003L) != 0 && viewModel != null) {
                bottomBarVisibility = viewModel.getBottomBarVisibility();
            }
            if ((dirtyFlags & 0x200401L) != 0 && viewModel != null) {
                alignIconBackground = viewModel.getAlignIconBackground();
            }
            if ((dirtyFlags & 0x200041L) != 0 && viewModel != null) {
                rightIconVisibility = viewModel.getRightIconVisibility();
            }
            if ((dirtyFlags & 0x280001L) != 0 && viewModel != null) {
                pasteContainerVisibility = viewModel.getPasteContainerVisibility();
            }
            if ((dirtyFlags & 0x200101L) != 0 && viewModel != null) {
                sliderFrameVisibility = viewModel.getSliderFrameVisibility();
            }
        }
        // Each view update uses the same mask as its getter, so a view is touched only in passes
        // where its value was just read.
        if ((dirtyFlags & 0x220001L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.pasteContainer, pasteContainerPadding);
        }
        // When both padding bits are dirty, setPadding, which sets all four sides, runs first and
        // bindPaddingTop second; reversing them would let setPadding overwrite whatever
        // bindPaddingTop set.
        if ((dirtyFlags & 0x240001L) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.bindPaddingTop(this.pasteContainer, pasteContainerPaddingTop);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            this.pasteContainer.setVisibility(pasteContainerVisibility);
        }
        if ((dirtyFlags & 0x200003L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // With a null model all five handlers are null here, which detaches the click and
            // check listeners from these views.
            this.confirmIcon.setOnClickListener(boundImageClickListener);
            this.titleText.setOnClickListener(boundTextClickListener);
            this.actionText.setOnClickListener(boundSecondClickListener);
            this.closeIcon.setOnClickListener(boundThirdClickListener);
            // No inverse listener is passed, so the switch state flows back only through
            // onOpaqueChanged and not through two-way binding.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, boundSwitchListener, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.titleText, titleTextBackground);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.bindForeground(this.titleText, titleTextForeground);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.actionText, actionTextBackground);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.bindForeground(this.actionText, actionTextForeground);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewImageDrawable);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.cornerFrame.setVisibility(cornerFrameVisibility);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.leftIcon, leftIconBackground);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.bindForeground(this.leftIcon, leftIconForeground);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.rightIcon, rightIconBackground);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            this.colorPanel.setVisibility(colorPanelVisibility);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            this.sliderFrame.setVisibility(sliderFrameVisibility);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.bindForeground(this.sliderIcon, sliderIconForeground);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.alignIcon, alignIconBackground);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            this.alignIcon.setVisibility(alignIconVisibility);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            // Runs after the switch listener was set earlier in the pass, so a state change made
            // here reaches the model's onOpaqueChanged through that listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, opaque);
        }
    }
    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTextPasteBinding>inflate(inflater, com.torbelor.psmaster.R.layout.fragment_text_paste, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTextPasteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks it as this layout; a view from any other layout
        // throws before any binding is built.
        if (!"layout/fragment_text_paste_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTextPasteBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        /**
         * Returns null for a null model so the view gets no listener at all; executeBindings only
         * calls this with a non-null model, so value is never null when a click arrives.
         */
        public OnClickListenerImpl setViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to onCloseClick of the stored model; executeBindings attaches
            // this instance to confirmIcon.
            this.value.onCloseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        public OnClickListenerImpl1 setViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onTextColorClick; executeBindings attaches this instance to titleText.
            this.value.onTextColorClick(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        public OnCheckedChangeListenerImpl setViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the switch and its new checked state to onOpaqueChanged.
            this.value.onOpaqueChanged(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        public OnClickListenerImpl2 setViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onBgColorClick; executeBindings attaches this instance to actionText.
            this.value.onBgColorClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        public OnClickListenerImpl3 setViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onApplyClick; executeBindings attaches this instance to closeIcon.
            this.value.onApplyClick(arg0); 
        }
    }
}
