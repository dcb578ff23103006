/*
 * Binds a TemplateEditPageActivity.ViewModel to the views of the activity_template_edit_page
 * layout. The constructor collects eleven views by slot through mapBindings and marks everything
 * dirty. setViewModel and the property-change path (onFieldChange, then onChangeViewModel) set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the getters whose bit group is set, and writes the values into the matching views.
 * Each method that reads or writes mDirtyFlags does so inside synchronized(this), and three small
 * listener classes forward the button clicks to the view model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.torbelor.psmaster.face.TemplateEditPageActivity;

public class ActivityTemplateEditPageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; each number is that view's slot in
     * the array mapBindings returns, and none of these three gets a bound value below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.itemsContainer, 9);
        sViewsWithIds.put(R.id.btnBack, 10);
    }
    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    private final TextView btnFirst;
    @NonNull
    private final TextView btnSecond;
    @NonNull
    private final TextView btnThird;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final RecyclerView topRecycler;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final RecyclerView bottomRecycler;
    @NonNull
    public final FrameLayout itemsContainer;
    @NonNull
    public final FrameLayout rootFrame;
    // variables
    @Nullable
    private TemplateEditPageActivity.ViewModel viewModel;
    // listeners
    private OnClickListenerImpl listenerFirst;
    /**
     * Listener objects are created on the first bind that needs them and reused afterwards; each
     * rebind only re-points them at the current view model.
     */
    private OnClickListenerImpl1 listenerSecond;
    private OnClickListenerImpl2 listenerThird;
    /**
     * Bit 0x1 stands for a new view model, bits 0x2 to 0x100 for single properties (see
     * onChangeViewModel), and 0x200 for a full invalidation. The initial -1 sets every bit, and
     * invalidateAll in the constructor then replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityTemplateEditPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setViewModel fills as local field id 0.
        super(bindingComponent, root, 1);
        // 11 is the number of slots, 0 to 10, covering both the tagged views and the three looked
        // up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[10];
        this.contentView = (LinearLayout) bindings[8];
        this.topRecycler = (RecyclerView) bindings[6];
        // Clearing the tag that mapBindings located this view by leaves the view's tag free for
        // other use.
        this.topRecycler.setTag(null);
        this.topContainer = (LinearLayout) bindings[2];
        this.topContainer.setTag(null);
        this.bottomRecycler = (RecyclerView) bindings[1];
        this.bottomRecycler.setTag(null);
        this.itemsContainer = (FrameLayout) bindings[9];
        this.btnFirst = (TextView) bindings[3];
        this.btnFirst.setTag(null);
        this.btnSecond = (TextView) bindings[4];
        this.btnSecond.setTag(null);
        this.btnThird = (TextView) bindings[5];
        this.btnThird.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Ensures the first executeBindings pushes every value, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this one bit forces
                // every view group to refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the only variable id this binding accepts; any other id leaves the state
        // untouched and returns false so the caller knows the variable was not applied.
        if (132 == variableId) {
            setViewModel((TemplateEditPageActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TemplateEditPageActivity.ViewModel viewModel) {
        // Re-points observable slot 0 at the new model, so its property changes arrive in
        // onFieldChange with localFieldId 0 instead of those of the previous model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 appears in every mask, so replacing the model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TemplateEditPageActivity.ViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModel(TemplateEditPageActivity.ViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new model, so it refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unlisted field ids change no bit and return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving while the views are
            // being updated sets fresh bits and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        TemplateEditPageActivity.ViewModel viewModel = this.viewModel;
        int viewModelSecondButtonBackground = 0;
        int viewModelSecondButtonTextColor = 0;
        int viewModelFirstButtonBackground = 0;
        View.OnClickListener viewModelHideKeyboardAndroidViewViewOnClickListener = null;
        String viewModelTitle = null;
        int viewModelFirstButtonTextColor = 0;
        View.OnClickListener viewModelShowKeyboardAndroidViewViewOnClickListener = null;
        int viewModelBottomListState = 0;
        int viewModelTopVisibility = 0;
        int viewModelTopListState = 0;
        View.OnClickListener viewModelOnPasteClickAndroidViewViewOnClickListener = null;

        // 0x3ff is the union of all ten bits; with none set, no getter is called and no view is
        // touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x201 plus the property's own bit. For example, field id 27 sets 0x20:
            // 0x20 & 0x221 is nonzero, while every other mask misses 0x20, so only the second
            // button's background is read and written.
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                viewModelSecondButtonBackground = viewModel.getSecondButtonBackground();
            }
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                viewModelSecondButtonTextColor = viewModel.getSecondButtonTextColor();
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                viewModelFirstButtonBackground = viewModel.getFirstButtonBackground();
            }
            // The three listeners share mask 0x201, so they are rebuilt only for a new model or a
            // full invalidation, never for a single property change.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                if (listenerFirst == null) {
                    listenerFirst = new OnClickListenerImpl();
                }
                // With a null model this block is skipped, the listener locals stay null, and the
                // buttons below receive null, which removes their click handlers.
                viewModelHideKeyboardAndroidViewViewOnClickListener = listenerFirst.setViewModel(viewModel);
                if (listenerSecond == null) {
                    listenerSecond = new OnClickListenerImpl1();
                }
                viewModelShowKeyboardAndroidViewViewOnClickListener = listenerSecond.setViewModel(viewModel);
                if (listenerThird == null) {
                    listenerThird = new OnClickListenerImpl2();
                }
                viewModelOnPasteClickAndroidViewViewOnClickListener = listenerThird.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelFirstButtonTextColor = viewModel.getFirstButtonTextColor();
            }
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                viewModelBottomListState = viewModel.getBottomListState();
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                viewModelTopVisibility = viewModel.getTopVisibility();
            }
            if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                viewModelTopListState = viewModel.getTopListState();
            }
        }
        // Each write is guarded by the same mask as its read, so a view is written only in a pass
        // where its value was fetched; with a null model the defaults 0 and null are written
        // instead.
        if ((dirtyFlags & 0x281L) != 0) {
                    com.torbelor.psmaster.DataBindingAdapters.bindPaddingTop(this.topRecycler, viewModelTopListState);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                    // A single visibility value drives both the top list and its container, so
                    // they always show or hide together.
                    this.topRecycler.setVisibility(viewModelTopVisibility);
                    this.topContainer.setVisibility(viewModelTopVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {
                    com.torbelor.psmaster.DataBindingAdapters.bindPaddingTop(this.bottomRecycler, viewModelBottomListState);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                    DataBindingAdapters.setBackgroundResource(this.btnFirst, viewModelFirstButtonBackground);
        }
        if ((dirtyFlags & 0x201L) != 0) {
                    this.btnFirst.setOnClickListener(viewModelHideKeyboardAndroidViewViewOnClickListener);
                    this.btnSecond.setOnClickListener(viewModelShowKeyboardAndroidViewViewOnClickListener);
                    this.btnThird.setOnClickListener(viewModelOnPasteClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                    DataBindingAdapters.setTextViewColor(this.btnFirst, viewModelFirstButtonTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                    DataBindingAdapters.setBackgroundResource(this.btnSecond, viewModelSecondButtonBackground);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                    DataBindingAdapters.setTextViewColor(this.btnSecond, viewModelSecondButtonTextColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @NonNull
    public static ActivityTemplateEditPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTemplateEditPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTemplateEditPageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_template_edit_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTemplateEditPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries this tag on its root; any other view is
        // rejected with its actual tag in the message.
        if (!"layout/activity_template_edit_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTemplateEditPageBinding(bindingComponent, view);
    }
    /**
     * setViewModel returns null for a null model and itself otherwise, so its result can go
     * straight into setOnClickListener; onClick forwards the view to onPasteClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private TemplateEditPageActivity.ViewModel viewModel;
        public OnClickListenerImpl2 setViewModel(TemplateEditPageActivity.ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             viewModel.onPasteClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl2, forwarding clicks to onShowKeyboardClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private TemplateEditPageActivity.ViewModel viewModel;
        public OnClickListenerImpl1 setViewModel(TemplateEditPageActivity.ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             viewModel.onShowKeyboardClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onHideKeyboardClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TemplateEditPageActivity.ViewModel viewModel;
        public OnClickListenerImpl setViewModel(TemplateEditPageActivity.ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             viewModel.onHideKeyboardClick(arg0);
        }
    }
}
