/*
 * Binds the camera screen's layout to a TakePhotoActivity.ViewModel. The constructor takes six
 * views from the inflated root, setViewModel registers the model for change callbacks, and
 * executeBindings writes click handlers to four buttons and visibilities or image resources to
 * three of them. Each observed property ID maps to one bit of mDirtyFlags, and a pass snapshots
 * and clears those bits under the object's lock before updating only the views they guard. Four
 * listener classes forward clicks to the model; each is created once and reused.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.esafirm.imagepicker.features.TakePhotoActivity;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;

public class ActivityTakePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id topPart is located by id, at slot 5. Slots 0 to 4 hold tagged
        // views, which the constructor untags.
        sViewsWithIds.put(R.id.topPart, 5);
    }
    // views
    @NonNull
    public final ImageView mCameraButton;
    @NonNull
    public final ImageView mGalleryButton;
    @NonNull
    public final ImageView mFlashButton;
    @NonNull
    public final ImageView mCloseButton;
    @NonNull
    public final FrameLayout mRootLayout;
    @NonNull
    public final FrameLayout mTopPart;
    // variables
    @Nullable
    private TakePhotoActivity.ViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Created lazily on the first pass with a non-null model, then reused and only retargeted
     * through setViewModel.
     */
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    private OnClickListenerImpl2 mOnClickListenerImpl2;
    private OnClickListenerImpl3 mOnClickListenerImpl3;
    // pending rebind bits, one per observed property
    private long mDirtyFlags = -1L;

    public ActivityTakePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, registered by setViewModel as slot 0.
        super(bindingComponent, root, 1);
        // Six slots: five tagged views plus the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mCameraButton = (ImageView) bindings[2];
        this.mCameraButton.setTag(null);
        this.mGalleryButton = (ImageView) bindings[3];
        this.mGalleryButton.setTag(null);
        this.mFlashButton = (ImageView) bindings[1];
        this.mFlashButton.setTag(null);
        this.mCloseButton = (ImageView) bindings[4];
        this.mCloseButton.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 5 was found by id, so its tag is left in place.
        this.mTopPart = (FrameLayout) bindings[5];
        setRootTag(root);
        // Schedules the first full pass and replaces the initial -1 flags with the invalidation
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, and every mask tested in executeBindings
                // contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 132 is the viewModel variable ID, the same value ActivityPenBinding uses; other IDs
        // return false.
        if (132 == variableId) {
            setViewModel((TakePhotoActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TakePhotoActivity.ViewModel ViewModel) {
        // Registers the model as slot 0 and sets bit 0x1, which every mask includes, so replacing
        // or clearing the model reruns every read and update.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TakePhotoActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TakePhotoActivity.ViewModel viewModel, int fieldId) {
        // Field 0 means the whole model changed, handled the same way as setting a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property IDs touch no view here, so false reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes made during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every int stays 0 and every listener stays null, and those defaults
        // are still applied.
        int switchVisibility = 0;
        TakePhotoActivity.ViewModel viewModel = mViewModel;
        OnClickListenerImpl2 viewModelOnTakePhotoClickAndroidViewViewOnClickListener = null;
        int captureIcon = 0;
        int flashIcon = 0;
        OnClickListenerImpl3 viewModelOnSwitchCameraClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnRetakeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnFlashClickAndroidViewViewOnClickListener = null;
        int retakeVisibility = 0;

        // 0x3f spans all six bits, 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    // A null model leaves the listener locals null, so every click handler below
                    // is detached.
                    if (viewModel != null) {
                        // read viewModel::a
                        if (mOnClickListenerImpl == null) {
                            mOnClickListenerImpl = new OnClickListenerImpl();
                        }
                        viewModelOnFlashClickAndroidViewViewOnClickListener = mOnClickListenerImpl.setViewModel(viewModel);
                        // read viewModel::c
                        if (mOnClickListenerImpl1 == null) {
                            mOnClickListenerImpl1 = new OnClickListenerImpl1();
                        }
                        viewModelOnRetakeClickAndroidViewViewOnClickListener = mOnClickListenerImpl1.setViewModel(viewModel);
                        // read viewModel::d
                        if (mOnClickListenerImpl2 == null) {
                            mOnClickListenerImpl2 = new OnClickListenerImpl2();
                        }
                        viewModelOnTakePhotoClickAndroidViewViewOnClickListener = mOnClickListenerImpl2.setViewModel(viewModel);
                        // read viewModel::b
                        if (mOnClickListenerImpl3 == null) {
                            mOnClickListenerImpl3 = new OnClickListenerImpl3();
                        }
                        viewModelOnSwitchCameraClickAndroidViewViewOnClickListener = mOnClickListenerImpl3.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::b
                        switchVisibility = viewModel.getBtnCameraTransVisibility();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::d
                        retakeVisibility = viewModel.getOperateButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::c
                        captureIcon = viewModel.getTakeResources();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::a
                        flashIcon = viewModel.getFlashSwitchRes();
                    }
            }
        }
        // Listeners follow only the model reference, so they are reassigned just for bit 0x1 or
        // 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mCameraButton.setOnClickListener(viewModelOnSwitchCameraClickAndroidViewViewOnClickListener);
            this.mGalleryButton.setOnClickListener(viewModelOnRetakeClickAndroidViewViewOnClickListener);
            this.mFlashButton.setOnClickListener(viewModelOnFlashClickAndroidViewViewOnClickListener);
            this.mCloseButton.setOnClickListener(viewModelOnTakePhotoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mCameraButton.setVisibility(switchVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // mFlashButton gets a visibility under bit 0x2 and an image under bit 0x4, each
            // through its own mask.
            this.mFlashButton.setVisibility(retakeVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            DataBindingAdapters.setImageResource(this.mFlashButton, flashIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            DataBindingAdapters.setImageResource(this.mCloseButton, captureIcon);
        }
    }
    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the check, and the thrown exception reports the tag found.
        if (!"layout/activity_take_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityTakePhotoBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private TakePhotoActivity.ViewModel value;
        public OnClickListenerImpl3 setViewModel(TakePhotoActivity.ViewModel value) {
            this.value = value;
            // Returns null for a null model so that no listener is attached. Each of the four
            // listener classes forwards its click, with the view, to one model method.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwitchCameraClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private TakePhotoActivity.ViewModel value;
        public OnClickListenerImpl2 setViewModel(TakePhotoActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTakePhotoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private TakePhotoActivity.ViewModel value;
        public OnClickListenerImpl1 setViewModel(TakePhotoActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetakeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TakePhotoActivity.ViewModel value;
        public OnClickListenerImpl setViewModel(TakePhotoActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFlashClick(arg0); 
        }
    }
}
