/*
 * Connects the face-paste screen's layout to a FacePasteActivity.ViewModel. The constructor finds
 * the views once. After that, each change is recorded as a bit in mDirtyFlags and applied on the
 * next executeBindings pass. Setting the view model, or any observed property on it changing, only
 * sets bits and requests a rebind. executeBindings then takes and clears the bits, calls only the
 * view-model getters whose bits are set, and pushes the values into visibility, image, text and
 * colour setters on the views. Eleven reusable listener objects forward button taps to the
 * matching view-model click methods.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.FacePasteActivity.ViewModel;

public class ActivityFacePasteBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still find those views by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 16 to 19 come after the tagged views in slots 0 to 15. The constructor reads
        // framePreview, pathBlurView, layoutFacePasteLib and sectionView from these same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 16);
        sViewsWithIds.put(R.id.pathBlurView, 17);
        sViewsWithIds.put(R.id.facePasteLib, 18);
        sViewsWithIds.put(R.id.sectionView, 19);
    }

    public final android.widget.ImageView ivBrush;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvErase;
    public final android.widget.ImageView ivPaste;
    public final android.widget.FrameLayout frameTwo;
    public final android.widget.LinearLayout layoutFacePasteLib;
    /**
     * Views with a binding expression but no public role are kept private. executeBindings still
     * updates their visibility, listeners and text.
     */
    private final android.widget.FrameLayout layoutRoot;
    private final android.widget.TextView tvUndo;
    private final android.widget.TextView tvBlur;
    private final android.widget.TextView tvRedo;
    private final android.widget.FrameLayout layoutSection;
    private final android.widget.ImageView ivSave;
    private final android.widget.FrameLayout layoutTools;
    private final android.widget.TextView tvRotate;
    private final android.widget.TextView tvFlip;
    private final android.widget.ImageView ivZoom;
    private final android.widget.LinearLayout layoutControls;
    public final com.torbelor.psmaster.view.PathBlurView pathBlurView;
    public final android.widget.FrameLayout framePreview;
    public final com.torbelor.psmaster.smearphoto.PasteSectionView sectionView;
    /**
     * Current view model. It may be null, and then every value read in executeBindings falls back
     * to 0 or a null listener.
     */
    @Nullable
    private ViewModel mViewModel;
    // listeners
    private OnClickListenerImpl listenerImpl;
    /**
     * One cached instance per listener type, made lazily on the first bind and then only
     * re-pointed at the current view model. A rebind therefore does not allocate new listeners.
     */
    private OnClickListenerImpl1 listenerImpl1;
    private OnClickListenerImpl2 listenerImpl2;
    private OnClickListenerImpl3 listenerImpl3;
    private OnClickListenerImpl4 listenerImpl4;
    private OnClickListenerImpl5 listenerImpl5;
    private OnClickListenerImpl6 listenerImpl6;
    private OnClickListenerImpl7 listenerImpl7;
    private OnClickListenerImpl8 listenerImpl8;
    private OnClickListenerImpl9 listenerImpl9;
    private OnClickListenerImpl10 listenerImpl10;

    /**
     * Casts the found views into typed fields by slot index. Each cast must match the view class
     * at that slot in the layout, or a ClassCastException is thrown here.
     */
    public ActivityFacePasteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument is the number of observable fields this binding tracks. That is one:
        // the view model, registered under local id 0 in setViewModel.
        super(bindingComponent, root, 1);
        // 20 is the number of views collected: slots 0 to 15 from tags plus the four id-only views
        // mapped in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivBrush = (android.widget.ImageView) bindings[15];
        // Clearing the tag removes the layout marker from the view, so the view's tag is free for
        // other code.
        this.ivBrush.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[10];
        this.ivBack.setTag(null);
        this.tvErase = (android.widget.TextView) bindings[14];
        this.tvErase.setTag(null);
        this.ivPaste = (android.widget.ImageView) bindings[9];
        this.ivPaste.setTag(null);
        this.frameTwo = (android.widget.FrameLayout) bindings[1];
        this.frameTwo.setTag(null);
        // The id-only views are never bound, so their tags are left as they are.
        this.layoutFacePasteLib = (android.widget.LinearLayout) bindings[18];
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvUndo = (android.widget.TextView) bindings[11];
        this.tvUndo.setTag(null);
        this.tvBlur = (android.widget.TextView) bindings[12];
        this.tvBlur.setTag(null);
        this.tvRedo = (android.widget.TextView) bindings[13];
        this.tvRedo.setTag(null);
        this.layoutSection = (android.widget.FrameLayout) bindings[2];
        this.layoutSection.setTag(null);
        this.ivSave = (android.widget.ImageView) bindings[3];
        this.ivSave.setTag(null);
        this.layoutTools = (android.widget.FrameLayout) bindings[4];
        this.layoutTools.setTag(null);
        this.tvRotate = (android.widget.TextView) bindings[5];
        this.tvRotate.setTag(null);
        this.tvFlip = (android.widget.TextView) bindings[6];
        this.tvFlip.setTag(null);
        this.ivZoom = (android.widget.ImageView) bindings[7];
        this.ivZoom.setTag(null);
        this.layoutControls = (android.widget.LinearLayout) bindings[8];
        this.layoutControls.setTag(null);
        this.pathBlurView = (com.torbelor.psmaster.view.PathBlurView) bindings[17];
        this.framePreview = (android.widget.FrameLayout) bindings[16];
        this.sectionView = (com.torbelor.psmaster.smearphoto.PasteSectionView) bindings[19];
        // Stores this binding on the root view, so a later lookup from that view returns the same
        // binding.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view, even before a view model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is included in every mask tested in executeBindings. Setting only this
                // bit therefore refreshes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has not yet been applied to the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setViewModel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ViewModel ViewModel) {
        // Moves the property-change observation from any previous view model to this one. Changes
        // on the old object stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model re-reads all
            // properties and re-attaches all listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its variable changed.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id from the view model into the matching dirty bit. It returns true
     * when a rebind is needed. Field id 0 means a change of all properties, so it sets bit 0x1,
     * which refreshes everything.
     */
    private boolean onChangeViewModel(ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any unknown field id leaves the flags untouched and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared while holding the lock. A change that arrives during
        // this pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are used when the view model is null: 0 for every int and null for every
        // listener. That is what the views receive then.
        int viewModelVisibilityThree = 0;
        com.torbelor.psmaster.smearphoto.FacePasteActivity.ViewModel viewModel = mViewModel;
        int viewModelSubtitle = 0;
        int viewModelVisibilityOne = 0;
        int viewModelTitle = 0;
        int viewModelVisibilityTwo = 0;
        int viewModelIcon = 0;
        OnClickListenerImpl viewModelOnBackClick = null;
        OnClickListenerImpl1 viewModelOnBrushClick = null;
        OnClickListenerImpl2 viewModelOnEraseClick = null;
        OnClickListenerImpl3 viewModelOnZoomClick = null;
        OnClickListenerImpl4 viewModelOnFlipClick = null;
        OnClickListenerImpl5 viewModelOnPasteClick = null;
        OnClickListenerImpl6 viewModelOnSaveClick = null;
        OnClickListenerImpl7 viewModelOnUndoClick = null;
        OnClickListenerImpl8 viewModelOnRotateClick = null;
        OnClickListenerImpl9 viewModelOnBlurClick = null;
        OnClickListenerImpl10 viewModelOnRedoClick = null;
        int viewModelTitleColor = 0;
        int viewModelBadgeIcon = 0;
        int viewModelSubtitleColor = 0;

        // Mask 0x401 means the view model was replaced or everything was invalidated. Listeners
        // depend only on which view model is set, not on any of its properties.
        if ((dirtyFlags & 0x401L) != 0) {
                    if (viewModel != null) {
                        // Reuses the cached listener if there is one, re-points it at viewModel,
                        // and uses that same object as the result.
                        viewModelOnBackClick = ((listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl).setViewModel(viewModel);
                        viewModelOnBrushClick = ((listenerImpl1 == null) ? (listenerImpl1 = new OnClickListenerImpl1()) : listenerImpl1).setViewModel(viewModel);
                        viewModelOnEraseClick = ((listenerImpl2 == null) ? (listenerImpl2 = new OnClickListenerImpl2()) : listenerImpl2).setViewModel(viewModel);
                        viewModelOnZoomClick = ((listenerImpl3 == null) ? (listenerImpl3 = new OnClickListenerImpl3()) : listenerImpl3).setViewModel(viewModel);
                        viewModelOnFlipClick = ((listenerImpl4 == null) ? (listenerImpl4 = new OnClickListenerImpl4()) : listenerImpl4).setViewModel(viewModel);
                        viewModelOnPasteClick = ((listenerImpl5 == null) ? (listenerImpl5 = new OnClickListenerImpl5()) : listenerImpl5).setViewModel(viewModel);
                        viewModelOnSaveClick = ((listenerImpl6 == null) ? (listenerImpl6 = new OnClickListenerImpl6()) : listenerImpl6).setViewModel(viewModel);
                        viewModelOnUndoClick = ((listenerImpl7 == null) ? (listenerImpl7 = new OnClickListenerImpl7()) : listenerImpl7).setViewModel(viewModel);
                        viewModelOnRotateClick = ((listenerImpl8 == null) ? (listenerImpl8 = new OnClickListenerImpl8()) : listenerImpl8).setViewModel(viewModel);
                        viewModelOnBlurClick = ((listenerImpl9 == null) ? (listenerImpl9 = new OnClickListenerImpl9()) : listenerImpl9).setViewModel(viewModel);
                        viewModelOnRedoClick = ((listenerImpl10 == null) ? (listenerImpl10 = new OnClickListenerImpl10()) : listenerImpl10).setViewModel(viewModel);
                    }
        }
        // Each read is guarded by its own property bit plus 0x1 and 0x400. For example, 0x601 =
        // 0x400 | 0x200 | 0x1, so the icon is read after its own change, a new view model, or a
        // full invalidation.
        if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.icon
                    viewModelIcon = ((viewModel != null) ? viewModel.getIcon() : 0);
        }
        // 0x403 = 0x400 | 0x2 | 0x1. Only a change flagged 0x2 (visibilityOne) among the property
        // bits causes this read.
        if ((dirtyFlags & 0x403L) != 0) {

                    // read viewModel.visibilityOne
                    viewModelVisibilityOne = ((viewModel != null) ? viewModel.getVisibilityOne() : 0);
        }
        if ((dirtyFlags & 0x441L) != 0) {

                    // read viewModel.subtitle
                    viewModelSubtitle = ((viewModel != null) ? viewModel.getSubtitle() : 0);
        }
        if ((dirtyFlags & 0x411L) != 0) {

                    // read viewModel.title
                    viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : 0);
        }
        if ((dirtyFlags & 0x405L) != 0) {

                    // read viewModel.visibilityTwo
                    viewModelVisibilityTwo = ((viewModel != null) ? viewModel.getVisibilityTwo() : 0);
        }
        if ((dirtyFlags & 0x409L) != 0) {

                    // read viewModel.visibilityThree
                    viewModelVisibilityThree = ((viewModel != null) ? viewModel.getVisibilityThree() : 0);
        }
        if ((dirtyFlags & 0x501L) != 0) {

                    // read viewModel.badgeIcon
                    viewModelBadgeIcon = ((viewModel != null) ? viewModel.getBadgeIcon() : 0);
        }
        if ((dirtyFlags & 0x421L) != 0) {

                    // read viewModel.titleColor
                    viewModelTitleColor = ((viewModel != null) ? viewModel.getTitleColor() : 0);
        }
        if ((dirtyFlags & 0x481L) != 0) {

                    // read viewModel.subtitleColor
                    viewModelSubtitleColor = ((viewModel != null) ? viewModel.getSubtitleColor() : 0);
        }
        // When viewModel is null, these calls pass null listeners and so detach every click
        // handler.
        if ((dirtyFlags & 0x401L) != 0) {
            this.ivBrush.setOnClickListener(viewModelOnBrushClick);
            this.ivBack.setOnClickListener(viewModelOnBackClick);
            this.tvErase.setOnClickListener(viewModelOnEraseClick);
            this.ivPaste.setOnClickListener(viewModelOnPasteClick);
            this.tvUndo.setOnClickListener(viewModelOnUndoClick);
            this.tvBlur.setOnClickListener(viewModelOnBlurClick);
            this.tvRedo.setOnClickListener(viewModelOnRedoClick);
            this.ivSave.setOnClickListener(viewModelOnSaveClick);
            this.tvRotate.setOnClickListener(viewModelOnRotateClick);
            this.tvFlip.setOnClickListener(viewModelOnFlipClick);
            this.ivZoom.setOnClickListener(viewModelOnZoomClick);
        }
        // Each write uses the same mask as its read above, so a view is only touched when the
        // value it shows may have changed.
        if ((dirtyFlags & 0x601L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.ivBack, viewModelIcon);
        }
        // One visibility value controls four views together: tvErase, frameTwo, tvBlur and tvRedo.
        if ((dirtyFlags & 0x403L) != 0) {
            this.tvErase.setVisibility(viewModelVisibilityOne);
            this.frameTwo.setVisibility(viewModelVisibilityOne);
            this.tvBlur.setVisibility(viewModelVisibilityOne);
            this.tvRedo.setVisibility(viewModelVisibilityOne);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.ivPaste, viewModelBadgeIcon);
        }
        // visibilityThree controls the undo button, the tool and control containers, and the zoom
        // button as a group.
        if ((dirtyFlags & 0x409L) != 0) {
            this.tvUndo.setVisibility(viewModelVisibilityThree);
            this.layoutTools.setVisibility(viewModelVisibilityThree);
            this.ivZoom.setVisibility(viewModelVisibilityThree);
            this.layoutControls.setVisibility(viewModelVisibilityThree);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.layoutSection.setVisibility(viewModelVisibilityTwo);
        }
        // tvRotate shows the title text and title colour, and tvFlip shows the subtitle text and
        // subtitle colour. Each pair is split so that a colour change alone does not reset the
        // text.
        if ((dirtyFlags & 0x411L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextResource(this.tvRotate, viewModelTitle);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextViewColor(this.tvRotate, viewModelTitleColor);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextResource(this.tvFlip, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextViewColor(this.tvFlip, viewModelSubtitleColor);
        }
    }

    @NonNull
    public static ActivityFacePasteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFacePasteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the face-paste layout and returns its binding. The cast holds because
        // DataBindingUtil creates the binding class for that layout.
        return (ActivityFacePasteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_face_paste, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFacePasteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Binding a view from some other layout throws
        // instead of casting views wrongly.
        if (!"layout/activity_face_paste_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFacePasteBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model calls are forwarded to here. It is assigned before the listener is
         * attached in executeBindings.
         */
        private ViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one that
         * would call into null.
         */
        public OnClickListenerImpl setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the tap to the view model's back handler, passing the tapped view.
            this.value.onBackClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl1 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onBrushClick(view);
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl10 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onRedoClick(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl2 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onEraseClick(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl3 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onZoomClick(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl4 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onFlipClick(view);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl5 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onPasteClick(view);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl6 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onSaveClick(view);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl7 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onUndoClick(view);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl8 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onRotateClick(view);
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private ViewModel value;
        public OnClickListenerImpl9 setViewModel(ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onBlurClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.visibilityOne
        flag 2 (0x4L): viewModel.visibilityTwo
        flag 3 (0x8L): viewModel.visibilityThree
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.titleColor
        flag 6 (0x40L): viewModel.subtitle
        flag 7 (0x80L): viewModel.subtitleColor
        flag 8 (0x100L): viewModel.badgeIcon
        flag 9 (0x200L): viewModel.icon
        flag 10 (0x400L): null
    flag mapping end*/
}
