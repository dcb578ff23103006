/*
 * Connects the image-edit screen's inflated views to an ImageEditActivity.ViewModel. The
 * constructor pulls the views out of the layout, setViewModel registers the model for change
 * events, and executeBindings copies model values onto the views. Change events arrive through
 * onFieldChange and onViewModelChanged, and each one sets a single bit in mDirtyFlags.
 * executeBindings then reads and applies only the values whose bits are set, while the bit
 * 0x40000000 from invalidateAll and the bit 0x1 from a model swap force every value to be
 * reapplied. mDirtyFlags is shared between callers and the binding pass and is only read or
 * written under the object's lock.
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
import android.widget.RelativeLayout;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.ImageEditActivity;

public class ActivityImageEditBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; each value is the view's slot in
     * the bindings array (19 to 23), after the tagged slots 0 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.previewContainer, 19);
        sViewsWithIds.put(R.id.preview, 20);
        sViewsWithIds.put(R.id.scope, 21);
        sViewsWithIds.put(R.id.btnCancel, 22);
        sViewsWithIds.put(R.id.btnApply, 23);
    }
    @NonNull
    public final ImageView ivBrush;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivFlip;
    @NonNull
    public final ImageView ivCrop;
    @NonNull
    public final ImageView ivMosaic;
    @NonNull
    public final ImageView ivSticker;
    @NonNull
    public final ImageView ivText;
    @NonNull
    public final View viewDividerBottom;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final ImageView btnRedo;
    @NonNull
    public final ImageView btnFilter;
    @NonNull
    public final ImageView btnBlur;
    @NonNull
    public final ImageView btnSave;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final ImageView btnReset;
    @NonNull
    public final View viewDividerTop;
    /**
     * Slot 0 is the root of the bound layout, kept private because only its tag and the bindings
     * touch it.
     */
    @NonNull
    private final LinearLayout layoutBottom;
    @NonNull
    private final RelativeLayout layoutToolbar;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final View viewOverlay;
    @NonNull
    public final LinearLayout scope;
    @NonNull
    public final View viewSpacer;
    /**
     * Current model; while null, every bound value falls back to zero and the buttons get null
     * click listeners.
     */
    @Nullable
    private ImageEditActivity.ViewModel viewModel;
    /**
     * Each listener holder is created once on first use and rebound to whichever model is current,
     * so a model swap does not allocate new listeners.
     */
    private OnClickListenerImpl mSaveListener;
    private OnClickListenerImpl1 mUndoListener;
    private OnClickListenerImpl2 mResetListener;
    private OnClickListenerImpl3 mRedoListener;
    private OnClickListenerImpl4 mShareListener;
    /**
     * One bit per model property (0x1 through 0x20000000) plus 0x40000000 for a full rebind. The
     * initial -1 is replaced by invalidateAll in the constructor before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local id 0, which setViewModel fills with the model.
        super(bindingComponent, root, 1);
        // Builds a 24-entry array: views carrying binding tags land in slots 0 to 18, and the five
        // ids in sViewsWithIds land in slots 19 to 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ivBrush = (ImageView) bindings[12];
        // Clearing the tag after mapping removes the binding marker so the view's tag is free for
        // other use; this is repeated for every tagged view below.
        this.ivBrush.setTag(null);
        this.ivEraser = (ImageView) bindings[9];
        this.ivEraser.setTag(null);
        this.ivRotate = (ImageView) bindings[11];
        this.ivRotate.setTag(null);
        this.ivFlip = (ImageView) bindings[6];
        this.ivFlip.setTag(null);
        this.ivCrop = (ImageView) bindings[10];
        this.ivCrop.setTag(null);
        this.ivMosaic = (ImageView) bindings[13];
        this.ivMosaic.setTag(null);
        this.ivSticker = (ImageView) bindings[8];
        this.ivSticker.setTag(null);
        this.ivText = (ImageView) bindings[7];
        this.ivText.setTag(null);
        this.viewDividerBottom = (View) bindings[3];
        this.viewDividerBottom.setTag(null);
        this.btnUndo = (ImageView) bindings[17];
        this.btnUndo.setTag(null);
        this.btnRedo = (ImageView) bindings[18];
        this.btnRedo.setTag(null);
        // Slots 19 to 23 come from id lookup rather than from tags, so these views, like preview,
        // previewContainer and scope, keep their tags.
        this.btnFilter = (ImageView) bindings[23];
        this.btnBlur = (ImageView) bindings[22];
        this.btnSave = (ImageView) bindings[15];
        this.btnSave.setTag(null);
        this.btnShare = (ImageView) bindings[16];
        this.btnShare.setTag(null);
        this.btnReset = (ImageView) bindings[14];
        this.btnReset.setTag(null);
        this.viewDividerTop = (View) bindings[4];
        this.viewDividerTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[0];
        this.layoutBottom.setTag(null);
        this.layoutToolbar = (RelativeLayout) bindings[1];
        this.layoutToolbar.setTag(null);
        this.preview = (ImageView) bindings[20];
        this.previewContainer = (FrameLayout) bindings[19];
        this.viewOverlay = (View) bindings[5];
        this.viewOverlay.setTag(null);
        this.scope = (LinearLayout) bindings[21];
        this.viewSpacer = (View) bindings[2];
        this.viewSpacer.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes every value even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough, because 0x40000000 alone already
            // satisfies every mask tested in executeBindings.
            mDirtyFlags = 0x40000000l;
        }
        // Schedules executeBindings instead of running it immediately, so several changes can be
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the id of the viewModel variable
        if (132 == variableId) {
            // The cast throws ClassCastException if the caller passes another type under this id.
            setViewModel((ImageEditActivity.ViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so a caller can tell that this layout has
            // no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ImageEditActivity.ViewModel viewModel) {
        // Moves the change listener from the previous model to the new one under local id 0, which
        // is the id onFieldChange later switches on.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the model re-reads
            // every property and rebinds the listeners.
            mDirtyFlags |= 0x1l;
        }
        // Lets observers of this binding see that variable 132 changed.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (the model) is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ImageEditActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the view model to its own dirty bit
    private boolean onViewModelChanged(ImageEditActivity.ViewModel ViewModel, int fieldId) {
        // Field id 0 is the data-binding signal that all properties changed, so it sets the same
        // bit as a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        else if (fieldId == 16) {
            // For example, field 16 sets 0x200000, which only mask 0x40200001 tests, so only
            // ivBrush's image is re-read and reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        else if (fieldId == 18) {
            // The two highest property bits, 0x10000000 and 0x20000000, drive the undo and redo
            // button states respectively.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        // Unrecognised field ids leave the flags alone and return false, so no rebind is requested
        // for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands while the views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to zero or null, and keeps that default when the model is null or
        // its bit is not set.
        OnClickListenerImpl viewModelSaveClickListener = null;
        OnClickListenerImpl1 viewModelUndoClickListener = null;
        OnClickListenerImpl2 viewModelResetClickListener = null;
        OnClickListenerImpl3 viewModelRedoClickListener = null;
        OnClickListenerImpl4 viewModelShareClickListener = null;
        int viewModelEraserImage = 0;
        int viewModelStickerBackground = 0;
        int viewModelRotateBackground = 0;
        int viewModelToolbarHeight = 0;
        int viewModelDividerBottomHeight = 0;
        int viewModelCropImage = 0;
        int viewModelSpacerHeight = 0;
        int viewModelShareState = 0;
        int viewModelOverlayWidth = 0;
        int viewModelStickerImage = 0;
        int viewModelToolbarWidth = 0;
        int viewModelTextImage = 0;
        int viewModelRotateImage = 0;
        int viewModelCropBackground = 0;
        int viewModelFlipImage = 0;
        int viewModelTextBackground = 0;
        int viewModelBrushImage = 0;
        int viewModelRedoState = 0;
        int viewModelUndoState = 0;
        int viewModelPrimaryToolsVisibility = 0;
        int viewModelMosaicImage = 0;
        int viewModelFlipBackground = 0;
        int viewModelSecondaryToolsVisibility = 0;
        int viewModelDividerTopWidth = 0;
        int viewModelBrushBackground = 0;
        int viewModelEraserBackground = 0;
        int viewModelResetState = 0;
        int viewModelMosaicBackground = 0;
        int viewModelSaveState = 0;
        // Local copy so the whole pass uses one model even if setViewModel runs concurrently.
        ImageEditActivity.ViewModel viewModel = this.viewModel;

        // 0x7fffffff covers bits 0 through 30, so this skips the read phase only when nothing is
        // dirty, for example after a pass that found empty flags.
        if ((dirtyFlags & 0x7fffffffl) != 0) {


            // Listeners depend only on model identity, so they are re-bound only on a swap (0x1)
            // or a full rebind (0x40000000), not on property changes.
            if (((dirtyFlags & 0x40000001l) != 0)) {

                    // With a null model the five listeners stay null, which clears the button
                    // click handlers further down.
                    if (viewModel != null) {
                        if (mSaveListener == null) {
                            mSaveListener = new OnClickListenerImpl();
                        }
                        viewModelSaveClickListener = mSaveListener.bind(viewModel);
                        if (mUndoListener == null) {
                            mUndoListener = new OnClickListenerImpl1();
                        }
                        viewModelUndoClickListener = mUndoListener.bind(viewModel);
                        if (mResetListener == null) {
                            mResetListener = new OnClickListenerImpl2();
                        }
                        viewModelResetClickListener = mResetListener.bind(viewModel);
                        if (mRedoListener == null) {
                            mRedoListener = new OnClickListenerImpl3();
                        }
                        viewModelRedoClickListener = mRedoListener.bind(viewModel);
                        if (mShareListener == null) {
                            mShareListener = new OnClickListenerImpl4();
                        }
                        viewModelShareClickListener = mShareListener.bind(viewModel);
                    }
            }

            // Each getter is guarded by its own property bit plus 0x40000001; for the eraser image
            // that is bit 0x8000, set by field 78.
            if (((dirtyFlags & 0x40008001l) != 0) && viewModel != null) {
                viewModelEraserImage = viewModel.getEraserImage();
            }
            if (((dirtyFlags & 0x40004001l) != 0) && viewModel != null) {
                viewModelStickerBackground = viewModel.getStickerBackground();
            }
            if (((dirtyFlags & 0x40100001l) != 0) && viewModel != null) {
                viewModelRotateBackground = viewModel.getRotateBackground();
            }
            if (((dirtyFlags & 0x40000005l) != 0) && viewModel != null) {
                viewModelToolbarHeight = viewModel.getToolbarHeight();
            }
            if (((dirtyFlags & 0x40000021l) != 0) && viewModel != null) {
                viewModelDividerBottomHeight = viewModel.getDividerBottomHeight();
            }
            if (((dirtyFlags & 0x40020001l) != 0) && viewModel != null) {
                viewModelCropImage = viewModel.getCropImage();
            }
            if (((dirtyFlags & 0x40000011l) != 0) && viewModel != null) {
                viewModelSpacerHeight = viewModel.getSpacerHeight();
            }
            if (((dirtyFlags & 0x48000001l) != 0) && viewModel != null) {
                viewModelShareState = viewModel.getShareState();
            }
            if (((dirtyFlags & 0x40000081l) != 0) && viewModel != null) {
                viewModelOverlayWidth = viewModel.getOverlayWidth();
            }
            if (((dirtyFlags & 0x40002001l) != 0) && viewModel != null) {
                viewModelStickerImage = viewModel.getStickerImage();
            }
            if (((dirtyFlags & 0x40000003l) != 0) && viewModel != null) {
                viewModelToolbarWidth = viewModel.getToolbarWidth();
            }
            if (((dirtyFlags & 0x40000401l) != 0) && viewModel != null) {
                viewModelTextImage = viewModel.getTextImage();
            }
            if (((dirtyFlags & 0x40080001l) != 0) && viewModel != null) {
                viewModelRotateImage = viewModel.getRotateImage();
            }
            if (((dirtyFlags & 0x40040001l) != 0) && viewModel != null) {
                viewModelCropBackground = viewModel.getCropBackground();
            }
            if (((dirtyFlags & 0x40000101l) != 0) && viewModel != null) {
                viewModelFlipImage = viewModel.getFlipImage();
            }
            if (((dirtyFlags & 0x40000801l) != 0) && viewModel != null) {
                viewModelTextBackground = viewModel.getTextBackground();
            }
            if (((dirtyFlags & 0x40200001l) != 0) && viewModel != null) {
                viewModelBrushImage = viewModel.getBrushImage();
            }
            // The redo mask 0x60000001 contains bit 0x20000000 from field 19, so only that
            // property change or a swap re-reads the redo state.
            if (((dirtyFlags & 0x60000001l) != 0) && viewModel != null) {
                viewModelRedoState = viewModel.getRedoState();
            }
            if (((dirtyFlags & 0x50000001l) != 0) && viewModel != null) {
                viewModelUndoState = viewModel.getUndoState();
            }
            if (((dirtyFlags & 0x40001001l) != 0) && viewModel != null) {
                viewModelPrimaryToolsVisibility = viewModel.getPrimaryToolsVisibility();
            }
            if (((dirtyFlags & 0x40800001l) != 0) && viewModel != null) {
                viewModelMosaicImage = viewModel.getMosaicImage();
            }
            if (((dirtyFlags & 0x40000201l) != 0) && viewModel != null) {
                viewModelFlipBackground = viewModel.getFlipBackground();
            }
            if (((dirtyFlags & 0x40000009l) != 0) && viewModel != null) {
                viewModelSecondaryToolsVisibility = viewModel.getSecondaryToolsVisibility();
            }
            if (((dirtyFlags & 0x40000041l) != 0) && viewModel != null) {
                viewModelDividerTopWidth = viewModel.getDividerTopWidth();
            }
            if (((dirtyFlags & 0x40400001l) != 0) && viewModel != null) {
                viewModelBrushBackground = viewModel.getBrushBackground();
            }
            if (((dirtyFlags & 0x40010001l) != 0) && viewModel != null) {
                viewModelEraserBackground = viewModel.getEraserBackground();
            }
            if (((dirtyFlags & 0x42000001l) != 0) && viewModel != null) {
                viewModelResetState = viewModel.getResetState();
            }
            if (((dirtyFlags & 0x41000001l) != 0) && viewModel != null) {
                viewModelMosaicBackground = viewModel.getMosaicBackground();
            }
            if (((dirtyFlags & 0x44000001l) != 0) && viewModel != null) {
                viewModelSaveState = viewModel.getSaveState();
            }
        }

        // The write phase reuses the read-phase masks, so a view is updated only when its value
        // was just read, and gets zero when the model is null.
        if ((dirtyFlags & 0x40200001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivBrush, viewModelBrushImage);
        }
        if ((dirtyFlags & 0x40400001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivBrush, viewModelBrushBackground);
        }
        // Bit 0x1000 (field 82) controls the visibility of four tool icons at once: brush, eraser,
        // crop and text.
        if ((dirtyFlags & 0x40001001l) != 0) {

            this.ivBrush.setVisibility(viewModelPrimaryToolsVisibility);
            this.ivEraser.setVisibility(viewModelPrimaryToolsVisibility);
            this.ivCrop.setVisibility(viewModelPrimaryToolsVisibility);
            this.ivText.setVisibility(viewModelPrimaryToolsVisibility);
        }
        if ((dirtyFlags & 0x40008001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivEraser, viewModelEraserImage);
        }
        if ((dirtyFlags & 0x40010001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivEraser, viewModelEraserBackground);
        }
        if ((dirtyFlags & 0x40080001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivRotate, viewModelRotateImage);
        }
        if ((dirtyFlags & 0x40100001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivRotate, viewModelRotateBackground);
        }
        // Bit 0x8 (field 39) controls the visibility of rotate, flip, mosaic, sticker and the
        // whole toolbar layout together.
        if ((dirtyFlags & 0x40000009l) != 0) {

            this.ivRotate.setVisibility(viewModelSecondaryToolsVisibility);
            this.ivFlip.setVisibility(viewModelSecondaryToolsVisibility);
            this.ivMosaic.setVisibility(viewModelSecondaryToolsVisibility);
            this.ivSticker.setVisibility(viewModelSecondaryToolsVisibility);
            this.layoutToolbar.setVisibility(viewModelSecondaryToolsVisibility);
        }
        if ((dirtyFlags & 0x40000101l) != 0) {

            DataBindingAdapters.setImageResource(this.ivFlip, viewModelFlipImage);
        }
        if ((dirtyFlags & 0x40000201l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivFlip, viewModelFlipBackground);
        }
        if ((dirtyFlags & 0x40020001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivCrop, viewModelCropImage);
        }
        if ((dirtyFlags & 0x40040001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivCrop, viewModelCropBackground);
        }
        if ((dirtyFlags & 0x40800001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivMosaic, viewModelMosaicImage);
        }
        if ((dirtyFlags & 0x41000001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivMosaic, viewModelMosaicBackground);
        }
        if ((dirtyFlags & 0x40002001l) != 0) {

            DataBindingAdapters.setImageResource(this.ivSticker, viewModelStickerImage);
        }
        if ((dirtyFlags & 0x40004001l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivSticker, viewModelStickerBackground);
        }
        if ((dirtyFlags & 0x40000401l) != 0) {

            DataBindingAdapters.setImageResource(this.ivText, viewModelTextImage);
        }
        if ((dirtyFlags & 0x40000801l) != 0) {

            DataBindingAdapters.setBackgroundResource(this.ivText, viewModelTextBackground);
        }
        if ((dirtyFlags & 0x40000021l) != 0) {

            DataBindingAdapters.setLayoutHeight(this.viewDividerBottom, viewModelDividerBottomHeight);
        }
        // Applied only on a swap or full rebind; passing null here removes a previous model's
        // handler.
        if ((dirtyFlags & 0x40000001l) != 0) {

            this.btnUndo.setOnClickListener(viewModelUndoClickListener);
            this.btnRedo.setOnClickListener(viewModelRedoClickListener);
            this.btnSave.setOnClickListener(viewModelSaveClickListener);
            this.btnShare.setOnClickListener(viewModelShareClickListener);
            this.btnReset.setOnClickListener(viewModelResetClickListener);
        }
        // Button states are pushed through the shared adapter; each has its own bit, so an undo
        // change does not touch redo.
        if ((dirtyFlags & 0x50000001l) != 0) {

            DataBindingAdapters.setButtonState(this.btnUndo, viewModelUndoState);
        }
        if ((dirtyFlags & 0x60000001l) != 0) {

            DataBindingAdapters.setButtonState(this.btnRedo, viewModelRedoState);
        }
        if ((dirtyFlags & 0x44000001l) != 0) {

            DataBindingAdapters.setButtonState(this.btnSave, viewModelSaveState);
        }
        if ((dirtyFlags & 0x48000001l) != 0) {

            DataBindingAdapters.setButtonState(this.btnShare, viewModelShareState);
        }
        if ((dirtyFlags & 0x42000001l) != 0) {

            DataBindingAdapters.setButtonState(this.btnReset, viewModelResetState);
        }
        if ((dirtyFlags & 0x40000041l) != 0) {

            DataBindingAdapters.setLayoutWidth(this.viewDividerTop, viewModelDividerTopWidth);
        }
        // The toolbar's width (bit 0x2) and height (bit 0x4) change independently, each with its
        // own check.
        if ((dirtyFlags & 0x40000003l) != 0) {

            DataBindingAdapters.setLayoutWidth(this.layoutToolbar, viewModelToolbarWidth);
        }
        if ((dirtyFlags & 0x40000005l) != 0) {

            DataBindingAdapters.setLayoutHeight(this.layoutToolbar, viewModelToolbarHeight);
        }
        if ((dirtyFlags & 0x40000081l) != 0) {

            DataBindingAdapters.setLayoutWidth(this.viewOverlay, viewModelOverlayWidth);
        }
        if ((dirtyFlags & 0x40000011l) != 0) {

            DataBindingAdapters.setLayoutHeight(this.viewSpacer, viewModelSpacerHeight);
        }
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the edit-screen layout through DataBindingUtil, which creates this class and
        // runs the constructor.
        return (ActivityImageEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImageEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout marker tag; any other tag, including null, is rejected
        // before views are mapped.
        if (!"layout/activity_image_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // After the check the constructor maps and clears the tags as it does for inflate.
        return new ActivityImageEditBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the model's save handler; one instance is kept in mSaveListener and
     * re-pointed on each model swap.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // Calls the model stored by the most recent bind.
            this.value.onSaveClick(view); 
        }
        public OnClickListenerImpl bind(ImageEditActivity.ViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as the save listener, but forwards to the undo handler; held in mUndoListener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onUndoClick(view); 
        }
        public OnClickListenerImpl1 bind(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to the reset handler; held in mResetListener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onResetClick(view); 
        }
        public OnClickListenerImpl2 bind(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to the redo handler; held in mRedoListener.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onRedoClick(view); 
        }
        public OnClickListenerImpl3 bind(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to the share handler; held in mShareListener.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareClick(view); 
        }
        public OnClickListenerImpl4 bind(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
