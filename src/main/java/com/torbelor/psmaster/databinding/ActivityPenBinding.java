/*
 * Connects the pen-editing screen's view tree to a PenActivity.ViewModel through Android data
 * binding. The constructor pulls nineteen views out of the inflated layout, setViewModel registers
 * the model for property-change callbacks, and executeBindings pushes model values and click
 * handlers onto the views. Changes travel as bits in mDirtyFlags: onChangeViewModel turns each
 * observed property ID into one bit, and executeBindings reads and clears the bits under the
 * object's lock, then updates only the views whose mask meets them. Eight small listener classes
 * forward clicks to the model; each is created once and reused on later passes.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.PenActivity;
import com.torbelor.psmaster.view.ColorBar;
import com.torbelor.psmaster.view.PenCoverImageView;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

public class ActivityPenBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here and resolves every view from this
     * layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five entries fill slots 14 to 18 of the array mapBindings returns, for views
        // located by id. The constructor reads slots 0 to 13 from tagged views, which it then
        // untags.
        sViewsWithIds.put(R.id.previewContainer, 14);
        sViewsWithIds.put(R.id.imagePreview, 15);
        sViewsWithIds.put(R.id.penCoverContainer, 16);
        sViewsWithIds.put(R.id.penCover, 17);
        sViewsWithIds.put(R.id.colorBar, 18);
    }
    // views
    @NonNull
    public final ImageView mUndoButton;
    @NonNull
    public final ImageView mRedoButton;
    @NonNull
    public final ColorBar mColorBar;
    @NonNull
    public final LinearLayout mColorContainer;
    @NonNull
    public final ImageView mBackgroundImage;
    @NonNull
    public final ImageView mImagePreview;
    @NonNull
    private final FrameLayout mPreviewContainer;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final ImageView mBrushButton;
    @NonNull
    private final ImageView mEraserButton;
    @NonNull
    private final ImageView mSizeButton;
    @NonNull
    private final ImageView mZoomButton;
    @NonNull
    private final ImageView mOpacityButton;
    @NonNull
    private final ImageView mSaveButton;
    @NonNull
    private final ImageView mCloseButton;
    @NonNull
    public final PenCoverImageView mPenCover;
    @NonNull
    public final FrameLayout mPenCoverContainer;
    @NonNull
    public final ZoomableFrameLayout mZoomableContainer;
    @NonNull
    public final ImageView mPenOverlay;
    // variables
    @Nullable
    private PenActivity.ViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * One reusable listener per click handler. Each starts null, is created on the first
     * executeBindings pass that has a non-null view model, and is only retargeted through its
     * setViewModel after that.
     */
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    private OnClickListenerImpl2 mOnClickListenerImpl2;
    private OnClickListenerImpl3 mOnClickListenerImpl3;
    private OnClickListenerImpl4 mOnClickListenerImpl4;
    private OnClickListenerImpl5 mOnClickListenerImpl5;
    private OnClickListenerImpl6 mOnClickListenerImpl6;
    private OnClickListenerImpl7 mOnClickListenerImpl7;
    // pending rebind bits, one per observed property
    private long mDirtyFlags = -1L;

    /**
     * Looks up the 19 views once and keeps them in final fields, so binding passes work from the
     * fields alone. The root must come from the layout that bind checks for.
     */
    public ActivityPenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding keeps. Slot 0, used by setViewModel
        // and onFieldChange, is the only one.
        super(bindingComponent, root, 1);
        // 19 is the slot count: 14 tagged views plus the 5 id-mapped views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mUndoButton = (ImageView) bindings[10];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mUndoButton.setTag(null);
        this.mRedoButton = (ImageView) bindings[9];
        this.mRedoButton.setTag(null);
        // Slot 18 comes from the id table, so this view keeps its tag, like the other id-mapped
        // views at slots 14 to 17.
        this.mColorBar = (ColorBar) bindings[18];
        this.mColorContainer = (LinearLayout) bindings[12];
        this.mColorContainer.setTag(null);
        this.mBackgroundImage = (ImageView) bindings[13];
        this.mBackgroundImage.setTag(null);
        this.mImagePreview = (ImageView) bindings[15];
        this.mPreviewContainer = (FrameLayout) bindings[0];
        this.mPreviewContainer.setTag(null);
        this.mTitleText = (TextView) bindings[11];
        this.mTitleText.setTag(null);
        this.mBrushButton = (ImageView) bindings[2];
        this.mBrushButton.setTag(null);
        this.mEraserButton = (ImageView) bindings[3];
        this.mEraserButton.setTag(null);
        this.mSizeButton = (ImageView) bindings[4];
        this.mSizeButton.setTag(null);
        this.mZoomButton = (ImageView) bindings[5];
        this.mZoomButton.setTag(null);
        this.mOpacityButton = (ImageView) bindings[6];
        this.mOpacityButton.setTag(null);
        this.mSaveButton = (ImageView) bindings[7];
        this.mSaveButton.setTag(null);
        this.mCloseButton = (ImageView) bindings[8];
        this.mCloseButton.setTag(null);
        this.mPenCover = (PenCoverImageView) bindings[17];
        this.mPenCoverContainer = (FrameLayout) bindings[16];
        this.mZoomableContainer = (ZoomableFrameLayout) bindings[14];
        this.mPenOverlay = (ImageView) bindings[1];
        this.mPenOverlay.setTag(null);
        // Records this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full pass; it also replaces the initial -1 in mDirtyFlags with the
        // single invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 is part of every mask executeBindings tests, so setting it alone
                // reruns every view update even with no model set. The model reads still need a
                // non-null viewModel.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the ID of the viewModel variable; any other ID is ignored and reported as not
        // set. A non-null value of another type makes the cast throw ClassCastException.
        if (132 == variableId) {
            setViewModel((PenActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PenActivity.ViewModel ViewModel) {
        // Registers the model as observable slot 0, replacing any earlier registration there, so
        // its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model, or null, rereads every property and
            // rebinds every listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 132 changed.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PenActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PenActivity.ViewModel viewModel, int fieldId) {
        // Field ID 0 means the whole model reported a change. It is handled like a new model by
        // setting bit 0x1, which reruns everything.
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
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Property IDs not listed here affect no view in this layout, so returning false tells the
        // base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when viewModel is null: every int stays 0, and the drawable and every
        // listener stay null. These values are still written to the views whose bits are set.
        int undoVisibility = 0;
        int zoomVisibility = 0;
        int colorContainerBottom = 0;
        int opacityProgress = 0;
        Drawable background = null;
        OnClickListenerImpl1 viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        int opacityOverlayColor = 0;
        int sizeVisibility = 0;
        OnClickListenerImpl3 viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnRedoClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnSizeClickAndroidViewViewOnClickListener = null;
        int redoVisibility = 0;
        int opacityVisibility = 0;
        int brushVisibility = 0;
        int titleTextSize = 0;
        int paddingTop = 0;
        int colorContainerVisibility = 0;
        int opacityEraserVisibility = 0;
        int penOverlayVisibility = 0;
        int colorContainerVisible = 0;
        OnClickListenerImpl6 viewModelOnZoomClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnTitleClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnOpacityClickAndroidViewViewOnClickListener = null;
        // Reads the field once so every read in this pass uses the same model reference.
        PenActivity.ViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnUndoClickAndroidViewViewOnClickListener = null;

        // 0x3ffff covers all 18 bits, 0x1 through 0x20000; with none set, no model getter is
        // called.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            if ((dirtyFlags & 0x20001L) != 0) {

                    // With a null model the listener locals stay null, so the block at the end of
                    // this method detaches every click handler.
                    if (viewModel != null) {
                        // read viewModel::onUndoClick
                        if (mOnClickListenerImpl == null) {
                            mOnClickListenerImpl = new OnClickListenerImpl();
                        }
                        // Inside this branch the model is non-null, so setViewModel always hands
                        // back the listener itself.
                        viewModelOnUndoClickAndroidViewViewOnClickListener = mOnClickListenerImpl.setViewModel(viewModel);
                        // read viewModel::onSaveClick
                        if (mOnClickListenerImpl1 == null) {
                            mOnClickListenerImpl1 = new OnClickListenerImpl1();
                        }
                        viewModelOnSaveClickAndroidViewViewOnClickListener = mOnClickListenerImpl1.setViewModel(viewModel);
                        // read viewModel::onOpacityClick
                        if (mOnClickListenerImpl2 == null) {
                            mOnClickListenerImpl2 = new OnClickListenerImpl2();
                        }
                        viewModelOnOpacityClickAndroidViewViewOnClickListener = mOnClickListenerImpl2.setViewModel(viewModel);
                        // read viewModel::onCloseClick
                        if (mOnClickListenerImpl3 == null) {
                            mOnClickListenerImpl3 = new OnClickListenerImpl3();
                        }
                        viewModelOnCloseClickAndroidViewViewOnClickListener = mOnClickListenerImpl3.setViewModel(viewModel);
                        // read viewModel::onRedoClick
                        if (mOnClickListenerImpl4 == null) {
                            mOnClickListenerImpl4 = new OnClickListenerImpl4();
                        }
                        viewModelOnRedoClickAndroidViewViewOnClickListener = mOnClickListenerImpl4.setViewModel(viewModel);
                        // read viewModel::onSizeClick
                        if (mOnClickListenerImpl5 == null) {
                            mOnClickListenerImpl5 = new OnClickListenerImpl5();
                        }
                        viewModelOnSizeClickAndroidViewViewOnClickListener = mOnClickListenerImpl5.setViewModel(viewModel);
                        // read viewModel::onZoomClick
                        if (mOnClickListenerImpl6 == null) {
                            mOnClickListenerImpl6 = new OnClickListenerImpl6();
                        }
                        viewModelOnZoomClickAndroidViewViewOnClickListener = mOnClickListenerImpl6.setViewModel(viewModel);
                        // read viewModel::onTitleClick
                        if (mOnClickListenerImpl7 == null) {
                            mOnClickListenerImpl7 = new OnClickListenerImpl7();
                        }
                        viewModelOnTitleClickAndroidViewViewOnClickListener = mOnClickListenerImpl7.setViewModel(viewModel);
                    }
            }
            // Each read below is guarded by bit 0x1, bit 0x20000 and the one bit its property
            // owns. Example: fieldId 31 sets 0x1000, which matches 0x21001, so getUndoVisibility
            // is reread and later passed to mUndoButton.
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getUndoVisibility
                        undoVisibility = viewModel.getUndoVisibility();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getColorContainerVisible
                        colorContainerVisible = viewModel.getColorContainerVisible();
                    }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getOpacityProgress
                        opacityProgress = viewModel.getOpacityProgress();
                    }
            }
            // Bit 0x10000, set by fieldId 47, is the only property bit that reaches getBackground.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getBackground
                        background = viewModel.getBackground();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSizeVisibility
                        sizeVisibility = viewModel.getSizeVisibility();
                    }
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getOpacityOverlayColor
                        opacityOverlayColor = viewModel.getOpacityOverlayColor();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getRedoVisibility
                        redoVisibility = viewModel.getRedoVisibility();
                    }
            }
            if ((dirtyFlags & 0x20003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getOpacityVisibility
                        opacityVisibility = viewModel.getOpacityVisibility();
                    }
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getOpacityEraserVisibility
                        opacityEraserVisibility = viewModel.getOpacityEraserVisibility();
                    }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getZoomVisibility
                        zoomVisibility = viewModel.getZoomVisibility();
                    }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getColorContainerBottom
                        colorContainerBottom = viewModel.getColorContainerBottom();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getPaddingTop
                        paddingTop = viewModel.getPaddingTop();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getTitleTextSize
                        titleTextSize = viewModel.getTitleTextSize();
                    }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getPenOverlayVisibility
                        penOverlayVisibility = viewModel.getPenOverlayVisibility();
                    }
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getColorContainerVisibility
                        colorContainerVisibility = viewModel.getColorContainerVisibility();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getBrushVisibility
                        brushVisibility = viewModel.getBrushVisibility();
                    }
            }
        }
        // Listeners depend only on which model is bound, so they are reassigned only for bit 0x1
        // or 0x20000 and never for a single property change.
        if ((dirtyFlags & 0x20001L) != 0) {

            this.mUndoButton.setOnClickListener(viewModelOnUndoClickAndroidViewViewOnClickListener);
            this.mRedoButton.setOnClickListener(viewModelOnRedoClickAndroidViewViewOnClickListener);
            this.mTitleText.setOnClickListener(viewModelOnTitleClickAndroidViewViewOnClickListener);
            this.mSizeButton.setOnClickListener(viewModelOnSizeClickAndroidViewViewOnClickListener);
            this.mZoomButton.setOnClickListener(viewModelOnZoomClickAndroidViewViewOnClickListener);
            this.mOpacityButton.setOnClickListener(viewModelOnOpacityClickAndroidViewViewOnClickListener);
            this.mSaveButton.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.mCloseButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            DataBindingAdapters.setImageResource(this.mUndoButton, undoVisibility);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            DataBindingAdapters.setImageResource(this.mRedoButton, redoVisibility);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            // ViewBindingAdapter comes from the data binding library and applies the value as
            // padding on all four sides of the container.
            ViewBindingAdapter.setPadding(this.mColorContainer, colorContainerVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            // This call uses the psmaster DataBindingAdapters class, not the imported buguabase
            // one used by the other adapter calls in this method.
            com.torbelor.psmaster.DataBindingAdapters.bindPaddingTop(this.mColorContainer, paddingTop);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // mColorContainer gets three separate updates, each under its own bit, so a padding
            // change does not also reapply visibility.
            this.mColorContainer.setVisibility(colorContainerVisible);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // A null drawable, as when no model is set, clears the background image.
            ImageViewBindingAdapter.setImageDrawable(this.mBackgroundImage, background);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            DataBindingAdapters.setBackgroundResource(this.mBrushButton, brushVisibility);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            this.mEraserButton.setVisibility(opacityEraserVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            DataBindingAdapters.setImageResource(this.mSizeButton, sizeVisibility);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            DataBindingAdapters.setImageResource(this.mZoomButton, zoomVisibility);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            DataBindingAdapters.setImageResource(this.mOpacityButton, opacityProgress);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            DataBindingAdapters.setImageResource(this.mSaveButton, titleTextSize);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            // mPenOverlay receives four values: height, width, image resource and visibility. Each
            // is rewritten only when its own bit (0x2, 0x4, 0x8 or 0x10), or bit 0x1 or 0x20000,
            // is set.
            DataBindingAdapters.setLayoutHeight(this.mPenOverlay, opacityVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            DataBindingAdapters.setLayoutWidth(this.mPenOverlay, opacityOverlayColor);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            DataBindingAdapters.setImageResource(this.mPenOverlay, colorContainerBottom);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            this.mPenOverlay.setVisibility(penOverlayVisibility);
        }
    }
    /**
     * Wraps an already inflated view; the constructor runs only after the tag check passes.
     */
    @NonNull
    public static ActivityPenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal's side makes a null tag fail the check instead of throwing
        // NullPointerException. The RuntimeException then reports the tag that was found.
        if (!"layout/activity_pen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPenBinding(bindingComponent, view);
    }
    /**
     * Each of the eight listener classes holds one model reference and forwards clicks to one of
     * its handler methods; this one calls onTitleClick.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl7 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            // Returning null instead of this when the model is null means the caller attaches no
            // listener for a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through to the model.
            this.value.onTitleClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl6 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onZoomClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl5 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSizeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl4 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl3 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl2 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpacityClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl1 setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PenActivity.ViewModel value;
        public OnClickListenerImpl setViewModel(PenActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoClick(arg0); 
        }
    }
}
