/*
 * Binds the fragment_image_filter layout to one ImageFilterFragment.ViewModel. The constructor
 * caches twelve views from the inflated tree and marks everything dirty. setViewModel and the
 * model's property callbacks OR bits into mDirtyFlags, and executeBindings later takes those bits
 * and pushes only the affected values into the views. Bit 0x1 stands for the model object itself,
 * 0x2 through 0x20 each stand for one property (the cache image and four icons), and 0x40 stands
 * for a full refresh. Six reusable click stubs forward clicks from the filter layouts and images
 * to the model's handlers.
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

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

public class FragmentImageFilterBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout layoutFilter3;
    public final android.widget.ImageView imageFilter5;
    public final android.widget.ImageView imageFilter2;
    public final android.widget.FrameLayout layoutFilter;
    public final android.widget.FrameLayout layoutFilter1;
    public final android.widget.FrameLayout layoutFilter4;
    public final android.widget.ImageView imageCache;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView imageFilterIcon1;
    private final android.widget.ImageView imageFilterIcon2;
    private final android.widget.ImageView imageFilterIcon3;
    private final android.widget.ImageView imageFilterIcon4;
    // variables
    private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel mViewModel;
    /**
     * Click stubs are created on first need and kept across rebinds, so a new model only swaps the
     * stub's target through setValue instead of allocating a new listener.
     */
    private OnClickListenerImpl mViewModelFilterClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelFilter1ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelFilter2ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelFilter3ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelFilter4ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelFilter5ClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40, a
     * bit that every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only field 0 (the view model) is
        // registered through updateRegistration.
        super(bindingComponent, root, 1);
        // Walks the root once and fills a 12-slot array indexed by each view's position tag, so
        // the indices below must match those tags, e.g. slot 0 is the root LinearLayout and slot 1
        // is imageCache.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutFilter3 = (android.widget.FrameLayout) bindings[4];
        // Clearing each binding tag once it has been mapped leaves the tag free for other use.
        this.layoutFilter3.setTag(null);
        this.imageFilter5 = (android.widget.ImageView) bindings[11];
        this.imageFilter5.setTag(null);
        this.imageFilter2 = (android.widget.ImageView) bindings[10];
        this.imageFilter2.setTag(null);
        this.layoutFilter = (android.widget.FrameLayout) bindings[6];
        this.layoutFilter.setTag(null);
        this.layoutFilter1 = (android.widget.FrameLayout) bindings[2];
        this.layoutFilter1.setTag(null);
        this.layoutFilter4 = (android.widget.FrameLayout) bindings[8];
        this.layoutFilter4.setTag(null);
        this.imageCache = (android.widget.ImageView) bindings[1];
        this.imageCache.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFilterIcon1 = (android.widget.ImageView) bindings[3];
        this.imageFilterIcon1.setTag(null);
        this.imageFilterIcon2 = (android.widget.ImageView) bindings[5];
        this.imageFilterIcon2.setTag(null);
        this.imageFilterIcon3 = (android.widget.ImageView) bindings[7];
        this.imageFilterIcon3.setTag(null);
        this.imageFilterIcon4 = (android.widget.ImageView) bindings[9];
        this.imageFilterIcon4.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, since 0x40 alone selects every update in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Asks the base class to schedule executeBindings, so several invalidations before that
        // run collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the only variable id this layout accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel ViewModel) {
        // Registers for the new model's property callbacks under local field 0, replacing the
        // previous model's registration, so later changes arrive at onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model re-reads all
            // properties and rebuilds all listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR ids
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that all properties changed, so it is handled like replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on a single model even if setViewModel runs
        // meanwhile.
        ImageFilterFragment.ViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelFilterClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelFilter1ClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelFilter2ClickAndroidViewViewOnClickListener = null;
        int viewModelIcon3 = 0;
        int viewModelIcon1 = 0;
        OnClickListenerImpl3 viewModelFilter3ClickAndroidViewViewOnClickListener = null;
        int viewModelIcon4 = 0;
        OnClickListenerImpl4 viewModelFilter4ClickAndroidViewViewOnClickListener = null;
        BitmapCacheFileTarget.BitmapCache viewModelCache = null;
        int viewModelIcon2 = 0;
        OnClickListenerImpl5 viewModelFilter5ClickAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Listeners are rebuilt only when the model was replaced (0x1) or on a full
                // refresh (0x40); with a null model they stay null, so the views below lose their
                // click handlers.
                if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    viewModelFilterClickAndroidViewViewOnClickListener = (((mViewModelFilterClickAndroidViewViewOnClickListener == null) ? (mViewModelFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFilterClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelFilter1ClickAndroidViewViewOnClickListener = (((mViewModelFilter1ClickAndroidViewViewOnClickListener == null) ? (mViewModelFilter1ClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelFilter1ClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelFilter2ClickAndroidViewViewOnClickListener = (((mViewModelFilter2ClickAndroidViewViewOnClickListener == null) ? (mViewModelFilter2ClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelFilter2ClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelFilter3ClickAndroidViewViewOnClickListener = (((mViewModelFilter3ClickAndroidViewViewOnClickListener == null) ? (mViewModelFilter3ClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelFilter3ClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelFilter4ClickAndroidViewViewOnClickListener = (((mViewModelFilter4ClickAndroidViewViewOnClickListener == null) ? (mViewModelFilter4ClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelFilter4ClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelFilter5ClickAndroidViewViewOnClickListener = (((mViewModelFilter5ClickAndroidViewViewOnClickListener == null) ? (mViewModelFilter5ClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelFilter5ClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // Each property is read only when its own bit, the model bit or the refresh bit is
                // set. For example, a change to icon3 alone sets 0x10: 0x10 & 0x51 is nonzero, but
                // 0x10 & 0x45 is zero, so icon3 is read and icon1 is not.
                if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    // read viewModel.icon3
                    viewModelIcon3 = viewModel.getIcon3();
                }
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.icon1
                    viewModelIcon1 = viewModel.getIcon1();
                }
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    // read viewModel.icon4
                    viewModelIcon4 = viewModel.getIcon4();
                }
                if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    // read viewModel.cache
                    viewModelCache = viewModel.getCache();
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    // read viewModel.icon2
                    viewModelIcon2 = viewModel.getIcon2();
                }
        }
        // Each write uses the same mask as its read, so a view is written only when its value was
        // recomputed; with a null model the icons are written as 0 and the cache as null.
        if ((dirtyFlags & 0x41L) != 0) {
                    this.layoutFilter3.setOnClickListener(viewModelFilter3ClickAndroidViewViewOnClickListener);
                    this.imageFilter5.setOnClickListener(viewModelFilter5ClickAndroidViewViewOnClickListener);
                    this.imageFilter2.setOnClickListener(viewModelFilter2ClickAndroidViewViewOnClickListener);
                    this.layoutFilter.setOnClickListener(viewModelFilterClickAndroidViewViewOnClickListener);
                    this.layoutFilter1.setOnClickListener(viewModelFilter1ClickAndroidViewViewOnClickListener);
                    this.layoutFilter4.setOnClickListener(viewModelFilter4ClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                BitmapCacheFileTarget.BitmapCache.setCacheImage(this.imageCache, viewModelCache);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                DataBindingAdapters.setBackgroundResource((View) this.imageFilterIcon1, viewModelIcon1);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                DataBindingAdapters.setBackgroundResource((View) this.imageFilterIcon2, viewModelIcon2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                DataBindingAdapters.setBackgroundResource((View) this.imageFilterIcon3, viewModelIcon3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                DataBindingAdapters.setBackgroundResource((View) this.imageFilterIcon4, viewModelIcon4);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        /**
         * Returns null for a null model so that the caller installs no listener at all, rather
         * than a stub whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is installed, because setValue hands the stub
            // out only for a non-null model.
            this.value.onFilterClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; stubs 1 through 5 are installed on layoutFilter1,
     * imageFilter2, layoutFilter3, layoutFilter4 and imageFilter5, each calling the handler with
     * its number.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilter1Click(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilter2Click(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilter3Click(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilter4Click(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl5 setValue(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilter5Click(arg0);
        }
    }
    @NonNull
    public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_image_filter and creates this binding class for it,
        // which is why the cast holds.
        return (FragmentImageFilterBinding)android.databinding.DataBindingUtil.inflate(inflater, com.torbelor.psmaster.R.layout.fragment_image_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentImageFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout's first variant. A root whose tag the constructor
        // already cleared to null, such as one bound before, fails here.
        if (!"layout/fragment_image_filter_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentImageFilterBinding(bindingComponent, view);
    }
}
