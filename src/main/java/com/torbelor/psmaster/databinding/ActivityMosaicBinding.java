/*
 * Connects the activity_mosaic layout's views to a MosaicActivity.ViewModel. The constructor
 * collects sixteen views from the inflated tree. setViewModel and model property changes set bits
 * in a shared dirty mask, and executeBindings reads and clears that mask to push image resources,
 * cursor offsets, cursor visibility and click listeners onto the views. Each observed property has
 * its own bit, 0x1 marks a whole-model change and 0x800 marks a full refresh, so one pass updates
 * only the views whose bits are set. The static inflate and bind methods build instances, and
 * small listener holders forward each click to one model method.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.MosaicActivity;
import com.torbelor.psmaster.view.SecretCoverImageView;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

/**
 * One instance serves one inflated layout. Every change to mDirtyFlags after its initializer
 * happens under synchronized(this), while the view updates in executeBindings run outside that
 * lock.
 */
public class ActivityMosaicBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 12–15 of the bindings array. These four views are found by id rather
     * than by binding tag, which is why the constructor clears no tag on them.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The slot numbers here must match the indices the constructor reads: 12 previewContainer,
        // 13 previewImage, 14 mosaicCoverContainer, 15 mosaicCover.
        viewIdMap.put(R.id.previewContainer, 12);
        viewIdMap.put(R.id.imagePreview, 13);
        viewIdMap.put(R.id.mosaicCoverContainer, 14);
        viewIdMap.put(R.id.mosaicCover, 15);
    }

    /**
     * Null until setViewModel is called. executeBindings then falls back to resource 0, offset 0,
     * visibility 0 and no listeners.
     */
    @Nullable
    private MosaicActivity.ViewModel viewModel;
    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView brushButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView cursorView;
    @NonNull
    public final ImageView eraseButton;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView redoButton;
    /**
     * Gets only a click listener from the bindings and never an image resource.
     */
    @NonNull
    private final ImageView helpButton;
    @NonNull
    public final ImageView undoButton;
    /**
     * This view and the next four fields are only captured as references; executeBindings never
     * updates them.
     */
    @NonNull
    public final SecretCoverImageView mosaicCover;
    @NonNull
    public final FrameLayout mosaicCoverContainer;
    @NonNull
    public final ZoomableFrameLayout previewContainer;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final ImageView previewImage;
    /**
     * Slot 0 of the bindings array; its binding tag is cleared like those of the other tagged
     * views.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl mViewModelEraseAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created on the first binding pass that has a model, then reused and
     * re-pointed at the current model whenever the listeners are rebound.
     */
    private OnClickListenerImpl1 mViewModelHideBottomDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowBottomDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelRedoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelUndoAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelHelpAndroidViewViewOnClickListener;

    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll replaces it with 0x800.
     * Bits: 0x1 model, 0x2 offsetY, 0x4 offsetX, 0x8 cursor image, 0x10 cursor visibility, 0x20
     * undo, 0x40 redo, 0x80 save, 0x100 share, 0x200 back, 0x400 brush, 0x800 full refresh.
     */
    private long mDirtyFlags = -1;

    public ActivityMosaicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the view model is the only one, under
        // local id 0.
        super(bindingComponent, root, 1);
        // 16 is the size of the returned array. Slots 0–11 are filled from tagged views and slots
        // 12–15 from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        this.backButton = (ImageView) bindings[0x6];
        // The binding tag is needed only to locate the view, so it is cleared once the view is
        // captured.
        this.backButton.setTag(null);
        this.brushButton = (ImageView) bindings[0x7];
        this.brushButton.setTag(null);
        this.cancelText = (TextView) bindings[0xa];
        this.cancelText.setTag(null);
        this.cursorView = (ImageView) bindings[0x1];
        this.cursorView.setTag(null);
        this.eraseButton = (ImageView) bindings[0x8];
        this.eraseButton.setTag(null);
        this.confirmText = (TextView) bindings[0x9];
        this.confirmText.setTag(null);
        this.shareButton = (ImageView) bindings[0x5];
        this.shareButton.setTag(null);
        this.redoButton = (ImageView) bindings[0x3];
        this.redoButton.setTag(null);
        this.helpButton = (ImageView) bindings[0xb];
        this.helpButton.setTag(null);
        this.undoButton = (ImageView) bindings[0x2];
        this.undoButton.setTag(null);
        // This view and the next two come from the id lookup and carry no binding tag to clear.
        this.mosaicCover = (SecretCoverImageView) bindings[0xf];
        this.mosaicCoverContainer = (FrameLayout) bindings[0xe];
        this.previewContainer = (ZoomableFrameLayout) bindings[0xc];
        this.saveButton = (ImageView) bindings[0x4];
        this.saveButton.setTag(null);
        this.previewImage = (ImageView) bindings[0xd];
        this.rootLayout = (LinearLayout) bindings[0x0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Schedules a first pass even before any model is set, so the views start with the zero
        // defaults and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x800 is part of every mask that
                // executeBindings tests, so it covers any partial bits already set.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings copies and clears
            // the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the only variable id this layout accepts, and setViewModel notifies with the same
        // id. Any other id returns false, telling the caller the variable is not part of this
        // layout.
        if (132 == variableId) {
            setViewModel((MosaicActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MosaicActivity.ViewModel ViewModel) {
        // Observes the new model under local id 0 so its property changes reach onFieldChange;
        // registering again replaces observation of a previous model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every executeBindings mask, so a new model, including null, refreshes
            // every view and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MosaicActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a model property id into its dirty bit and returns true so a rebind follows;
     * unknown ids return false and leave the mask alone. Example: fieldId 65 sets 0x4, which only
     * the offsetX mask 0x805 contains, so the next pass calls only getOffsetX and setOffsetX.
     */
    private boolean onChangeViewModel(MosaicActivity.ViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the same bit as setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, and the views are updated outside it. A
        // property change during this pass therefore sets fresh bits and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a whole pass works against a single model object.
        MosaicActivity.ViewModel viewModel = this.viewModel;
        OnClickListenerImpl backButtonListener = null;
        OnClickListenerImpl1 brushButtonListener = null;
        OnClickListenerImpl2 redoButtonListener = null;
        OnClickListenerImpl3 eraseButtonListener = null;
        OnClickListenerImpl4 cancelTextListener = null;
        OnClickListenerImpl5 undoButtonListener = null;
        OnClickListenerImpl6 confirmTextListener = null;
        OnClickListenerImpl7 shareButtonListener = null;
        OnClickListenerImpl8 saveButtonListener = null;
        OnClickListenerImpl9 helpButtonListener = null;
        // These defaults apply whenever the model is null: resource 0, offset 0, visibility 0
        // (View.VISIBLE) and null listeners.
        int viewModelOffsetY = 0;
        int viewModelOffsetX = 0;
        int viewModelCursorSrc = 0;
        int viewModelCursorVisibility = 0;
        int viewModelUndoButtonSrc = 0;
        int viewModelRedoButtonSrc = 0;
        int viewModelSaveButtonSrc = 0;
        int viewModelShareButtonSrc = 0;
        int viewModelBackButtonSrc = 0;
        int viewModelBrushButtonSrc = 0;

        // 0xfff covers every bit, so an empty mask skips all getter calls.
        if (((dirtyFlags & 0xfffL) != 0)) {
            // Listeners depend only on which model is bound (0x1) or a full refresh (0x800), never
            // on property bits. Holder to handler: Impl→onBackClick on backButton,
            // Impl1→onBrushClick on brushButton, Impl2→onRedoClick on redoButton,
            // Impl3→onEraseClick on eraseButton, Impl4→onCancelClick on cancelText,
            // Impl5→onUndoClick on undoButton, Impl6→onConfirmClick on confirmText, Impl7 share,
            // Impl8 save, Impl9 help.
            if (((dirtyFlags & 0x801L) != 0) && viewModel != null) {
                if (mViewModelEraseAndroidViewViewOnClickListener == null) {
                    mViewModelEraseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                backButtonListener = mViewModelEraseAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelHideBottomDialogAndroidViewViewOnClickListener == null) {
                    mViewModelHideBottomDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                brushButtonListener = mViewModelHideBottomDialogAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelShowBottomDialogAndroidViewViewOnClickListener == null) {
                    mViewModelShowBottomDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                redoButtonListener = mViewModelShowBottomDialogAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelRedoAndroidViewViewOnClickListener == null) {
                    mViewModelRedoAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                eraseButtonListener = mViewModelRedoAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelUndoAndroidViewViewOnClickListener == null) {
                    mViewModelUndoAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                cancelTextListener = mViewModelUndoAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelConfirmAndroidViewViewOnClickListener == null) {
                    mViewModelConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                undoButtonListener = mViewModelConfirmAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelCancelAndroidViewViewOnClickListener == null) {
                    mViewModelCancelAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                confirmTextListener = mViewModelCancelAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelShareAndroidViewViewOnClickListener == null) {
                    mViewModelShareAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                shareButtonListener = mViewModelShareAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelSaveAndroidViewViewOnClickListener == null) {
                    mViewModelSaveAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                }
                saveButtonListener = mViewModelSaveAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelHelpAndroidViewViewOnClickListener == null) {
                    mViewModelHelpAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                }
                helpButtonListener = mViewModelHelpAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Each getter runs only when its own bit, the model bit or the full-refresh bit is
            // set. For example, 0x881 is the save bit 0x80 plus 0x800 plus 0x1.
            if (((dirtyFlags & 0x881L) != 0) && viewModel != null) {
                    viewModelSaveButtonSrc = viewModel.getSaveButtonSrc();
            }
            if (((dirtyFlags & 0x821L) != 0) && viewModel != null) {
                    viewModelUndoButtonSrc = viewModel.getUndoButtonSrc();
            }
            if (((dirtyFlags & 0x805L) != 0) && viewModel != null) {
                    viewModelOffsetX = viewModel.getOffsetX();
            }
            if (((dirtyFlags & 0x803L) != 0) && viewModel != null) {
                    viewModelOffsetY = viewModel.getOffsetY();
            }
            if (((dirtyFlags & 0xc01L) != 0) && viewModel != null) {
                    viewModelBrushButtonSrc = viewModel.getBrushButtonSrc();
            }
            if (((dirtyFlags & 0x841L) != 0) && viewModel != null) {
                    viewModelRedoButtonSrc = viewModel.getRedoButtonSrc();
            }
            if (((dirtyFlags & 0xa01L) != 0) && viewModel != null) {
                    viewModelBackButtonSrc = viewModel.getBackButtonSrc();
            }
            if (((dirtyFlags & 0x809L) != 0) && viewModel != null) {
                    viewModelCursorSrc = viewModel.getCursorSrc();
            }
            if (((dirtyFlags & 0x901L) != 0) && viewModel != null) {
                    viewModelShareButtonSrc = viewModel.getShareButtonSrc();
            }
            if (((dirtyFlags & 0x811L) != 0) && viewModel != null) {
                    viewModelCursorVisibility = viewModel.getCursorVisibility();
            }
        }
        // With a null model every listener here is null, so clicks stop reaching the previous
        // model.
        if ((dirtyFlags & 0x801L) != 0) {
            // Update Listeners.
            this.eraseButton.setOnClickListener(eraseButtonListener);
            this.cancelText.setOnClickListener(cancelTextListener);
            this.confirmText.setOnClickListener(confirmTextListener);
            this.brushButton.setOnClickListener(brushButtonListener);
            this.undoButton.setOnClickListener(undoButtonListener);
            this.redoButton.setOnClickListener(redoButtonListener);
            this.saveButton.setOnClickListener(saveButtonListener);
            this.shareButton.setOnClickListener(shareButtonListener);
            this.backButton.setOnClickListener(backButtonListener);
            this.helpButton.setOnClickListener(helpButtonListener);
        }
        // Each update step uses the same mask as its getter step. A value is therefore pushed only
        // after it was just read; otherwise the zero default would overwrite the view.
        if ((dirtyFlags & 0xc01L) != 0) {
            // Update View.
            DataBindingAdapters.setImageResource(this.brushButton, viewModelBrushButtonSrc);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            DataBindingAdapters.setImageResource(this.undoButton, viewModelUndoButtonSrc);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            DataBindingAdapters.setImageResource(this.redoButton, viewModelRedoButtonSrc);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            DataBindingAdapters.setImageResource(this.saveButton, viewModelSaveButtonSrc);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            DataBindingAdapters.setImageResource(this.shareButton, viewModelShareButtonSrc);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            DataBindingAdapters.setImageResource(this.backButton, viewModelBackButtonSrc);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // The offsets and the cursor image all go to cursorView through DataBindingAdapters,
            // so their effect on the view is decided by that adapter.
            DataBindingAdapters.setOffsetY(this.cursorView, viewModelOffsetY);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            DataBindingAdapters.setOffsetX(this.cursorView, viewModelOffsetX);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            DataBindingAdapters.setImageResource(this.cursorView, viewModelCursorSrc);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Passed straight to setVisibility, so the getter must return a View visibility
            // constant; a null model yields 0, which is View.VISIBLE.
            this.cursorView.setVisibility(viewModelCursorVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to; executeBindings sets it through setValue.
         */
        private MosaicActivity.ViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one whose click
         * would dereference null.
         */
        public OnClickListenerImpl setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the holder is attached only after setValue received
            // a model.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same pattern: forwards clicks to onBrushClick and is attached to brushButton.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl1 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBrushClick(arg0);
        }
    }
    /**
     * Forwards clicks to onRedoClick and is attached to redoButton.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl2 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedoClick(arg0);
        }
    }
    /**
     * Forwards clicks to onEraseClick and is attached to eraseButton.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl3 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEraseClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCancelClick and is attached to cancelText.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl4 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    /**
     * Forwards clicks to onUndoClick and is attached to undoButton.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl5 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoClick(arg0);
        }
    }
    /**
     * Forwards clicks to onConfirmClick and is attached to confirmText.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl6 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Forwards clicks to onShareClick and is attached to shareButton.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl7 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveClick and is attached to saveButton.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl8 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Forwards clicks to onHelpClick and is attached to helpButton, the only view that gets a
     * listener but no bound image.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        private MosaicActivity.ViewModel value;
        public OnClickListenerImpl9 setValue(MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0);
        }
    }
    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_mosaic, builds this binding through the constructor
        // and casts the result.
        return (ActivityMosaicBinding)DataBindingUtil.inflate(inflater, com.torbelor.psmaster.R.layout.activity_mosaic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMosaicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_mosaic layout tag. Any other tag, or a null tag (equals
        // is called on the literal), throws before construction.
        if (!"layout/activity_mosaic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a binding directly over the existing view tree without inflating it again.
        return new ActivityMosaicBinding(bindingComponent, view);
    }
}
