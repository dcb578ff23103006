/*
 * Connects the main screen's layout views to a MainActivity.ViewModel. The constructor resolves
 * every view once. After that, setViewModel or a property change on the model sets bits in a dirty
 * mask, and a later executeBindings pass reads the model and pushes click listeners, visibilities
 * and an icon onto the bound views. The mask is shared state guarded by synchronized(this):
 * setters and change callbacks add bits, and executeBindings takes and clears them in one swap.
 * Views that carry a resource id are exposed as public fields for the activity, while most bound
 * views stay private and change only through the model.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.buguabase.ui.DisableScrollViewPager;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null means the layout declares no included layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the bindings array: slots 10 to 23 are found by id,
     * while slots 0 to 9 are the bound views that mapBindings locates through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootRelative;
    @NonNull
    public final TextView anchor1;
    @NonNull
    public final LinearLayout bottomTab;
    @NonNull
    public final View bottomTabBg;
    @NonNull
    public final TextView btnHome;
    @NonNull
    public final TextView btnMine;
    @NonNull
    public final ImageView btnMoneyPackage;
    @NonNull
    public final TextView btnTemplate;
    @NonNull
    public final SimpleDraweeView contentPAd;
    /**
     * Each of the seven listener objects is created on first need in executeBindings and reused on
     * later passes; only its ViewModel reference is swapped through setValue.
     */
    private OnClickListenerImpl mOnClickListenerImpl;
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    private OnClickListenerImpl2 mOnClickListenerImpl2;
    private OnClickListenerImpl3 mOnClickListenerImpl3;
    private OnClickListenerImpl4 mOnClickListenerImpl4;
    private OnClickListenerImpl5 mOnClickListenerImpl5;
    private OnClickListenerImpl6 mOnClickListenerImpl6;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final SimpleDraweeView hot;
    @NonNull
    public final ImageView iconPAd;
    @NonNull
    public final LinearLayout lineFirst;
    @NonNull
    public final LinearLayout lineSecond;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final TextView txtPAd;
    @NonNull
    public final DisableScrollViewPager viewPager;
    /**
     * Pending-work mask: 0x1 means the model was replaced or fully changed, 0x2, 0x4 and 0x8 mean
     * single model properties changed, and 0x10 means full invalidation. It starts as all ones,
     * but the constructor's invalidateAll replaces that with 0x10 straight away.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomTabBg, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.btnMoneyPackage, 12);
        sViewsWithIds.put(R.id.txt_p_ad, 13);
        sViewsWithIds.put(R.id.icon_p_ad, 14);
        sViewsWithIds.put(R.id.content_p_ad, 15);
        sViewsWithIds.put(R.id.line_first, 16);
        sViewsWithIds.put(R.id.anchor1, 17);
        sViewsWithIds.put(R.id.hot, 18);
        sViewsWithIds.put(R.id.line_second, 19);
        sViewsWithIds.put(R.id.bottomTab, 20);
        sViewsWithIds.put(R.id.btnHome, 21);
        sViewsWithIds.put(R.id.btnTemplate, 22);
        sViewsWithIds.put(R.id.btnMine, 23);
    }
    /**
     * May stay null; executeBindings then leaves every listener null and every int at 0.
     */
    @Nullable
    private MainActivity.ViewModel viewModel;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots, matching slot 0 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 24 sizes the array for indices 0 to 23, one per view this binding knows about.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.anchor1 = (TextView) bindings[17];
        this.bottomTab = (LinearLayout) bindings[20];
        this.bottomTabBg = (View) bindings[10];
        this.btnHome = (TextView) bindings[21];
        this.btnMine = (TextView) bindings[23];
        this.btnMoneyPackage = (ImageView) bindings[12];
        this.btnTemplate = (TextView) bindings[22];
        this.contentPAd = (SimpleDraweeView) bindings[15];
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the tag mapBindings used to place this view, so the view's tag is free again; the
        // same is done for every bound view below.
        this.mboundView1.setTag(null);
        this.hot = (SimpleDraweeView) bindings[18];
        this.iconPAd = (ImageView) bindings[14];
        this.lineFirst = (LinearLayout) bindings[16];
        this.lineSecond = (LinearLayout) bindings[19];
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtPAd = (TextView) bindings[13];
        this.viewPager = (DisableScrollViewPager) bindings[11];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass sets every
        // value. With no model set yet, this clears the listeners and leaves the int values at 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough here because 0x10 is part of all four
                // masks (0x11, 0x13, 0x15, 0x19), so every branch of the next pass runs whatever
                // bits were set before.
                mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; nothing is applied to the views inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id accepted; other ids return false and leave the binding
        // untouched.
        if (132 == variableId) {
            setViewModel((MainActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainActivity.ViewModel ViewModel) {
        // Moves observation in slot 0 to the new model so its property changes reach
        // onFieldChange; passing null stops observing the old model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model, or null, refreshes listeners, visibilities and
            // the icon together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit and returns true so a rebind follows; unknown
     * ids return false and cause no work. Example: fieldId 54 sets 0x4, and in executeBindings 0x4
     * masked with 0x15 is nonzero, while 0x11, 0x13 and 0x19 give 0, so only mboundView8's
     * visibility is refreshed.
     */
    private boolean onChangeViewModel(MainActivity.ViewModel ViewModel, int fieldId) {
        // Field id 0 is handled like a whole-model change and sets the same bit as setViewModel.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under one lock, so a change arriving mid-pass sets fresh
            // bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.main.MainActivity.ViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when viewModel is null: 0 for the ints and
        // null for the listeners.
        int viewModelMainIcon = 0;
        android.view.View.OnClickListener viewModelOnSmearClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFaceMorphClickAndroidViewViewOnClickListener = null;
        int viewModelPanelVisibility = 0;
        android.view.View.OnClickListener viewModelOnTemplateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnTemplateTypeClickAndroidViewViewOnClickListener = null;
        int viewModelSubButtonVisibility = 0;
        android.view.View.OnClickListener viewModelOnFlashClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelToggleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFaceClickAndroidViewViewOnClickListener = null;

        // Listeners depend only on which model is bound, so only 0x1 or 0x10 rebuild them, never a
        // single property bit.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSmearClick(_view)
                    viewModelOnSmearClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel));
                    // read viewModel.onFaceMorphClick(_view)
                    viewModelOnFaceMorphClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(viewModel));
                    // read viewModel.onTemplateClick(_view)
                    viewModelOnTemplateClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl2 == null) ? (mOnClickListenerImpl2 = new OnClickListenerImpl2()) : mOnClickListenerImpl2).setValue(viewModel));
                    // read viewModel.onTemplateTypeClick(_view)
                    viewModelOnTemplateTypeClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl3 == null) ? (mOnClickListenerImpl3 = new OnClickListenerImpl3()) : mOnClickListenerImpl3).setValue(viewModel));
                    // read viewModel.onFlashClick(_view)
                    viewModelOnFlashClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl4 == null) ? (mOnClickListenerImpl4 = new OnClickListenerImpl4()) : mOnClickListenerImpl4).setValue(viewModel));
                    // read viewModel::toggle
                    viewModelToggleAndroidViewViewOnClickListener = (((mOnClickListenerImpl5 == null) ? (mOnClickListenerImpl5 = new OnClickListenerImpl5()) : mOnClickListenerImpl5).setValue(viewModel));
                    // read viewModel::onFaceClick
                    viewModelOnFaceClickAndroidViewViewOnClickListener = (((mOnClickListenerImpl6 == null) ? (mOnClickListenerImpl6 = new OnClickListenerImpl6()) : mOnClickListenerImpl6).setValue(viewModel));
                }
        }
        // 0x19 combines the model bit, the mainIcon bit 0x8 and full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainIcon
                    viewModelMainIcon = viewModel.getMainIcon();
                }
        }
        // 0x13 combines the model bit, the panelVisibility bit 0x2 and full invalidation.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.panelVisibility
                    viewModelPanelVisibility = viewModel.getPanelVisibility();
                }
        }
        // 0x15 combines the model bit, the subButtonVisibility bit 0x4 and full invalidation.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subButtonVisibility
                    viewModelSubButtonVisibility = viewModel.getSubButtonVisibility();
                }
        }
        // With a null model every listener below is null, which removes the click handlers from
        // these views.
        if ((dirtyFlags & 0x11L) != 0) {

            // mboundView1 and mboundView9 share the same toggle listener.
            this.mboundView1.setOnClickListener(viewModelToggleAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnFaceClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnTemplateTypeClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnFlashClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnSmearClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnFaceMorphClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnTemplateClickAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelToggleAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Hides or shows the whole panel; the default 0 equals View.VISIBLE when there is no
            // model.
            this.mboundView1.setVisibility(viewModelPanelVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Shows or hides mboundView8 according to subButtonVisibility; with no model it gets
            // 0, which is View.VISIBLE.
            this.mboundView8.setVisibility(viewModelSubButtonVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The icon goes through DataBindingAdapters rather than a direct setter, receiving 0
            // when no model is bound.
            DataBindingAdapters.setImageResource(this.mboundView9, viewModelMainIcon);
        }
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other tag, including null, throws
        // with the tag in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to onSmearClick on the current model. setValue returns null for a null
     * model, so the view gets no listener rather than one that would call through a null
     * reference.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSmearClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onFaceMorphClick, using the same null contract in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl1 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFaceMorphClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onTemplateClick, using the same null contract in setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl2 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTemplateClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onTemplateTypeClick, using the same null contract in setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl3 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTemplateTypeClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onFlashClick, using the same null contract in setValue.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl4 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFlashClick(arg0); 
        }
    }
    /**
     * Forwards clicks to toggle. This one instance serves both mboundView1 and mboundView9, so
     * changing its model affects both views.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl5 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggle(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView2 to onFaceClick, using the same null contract in setValue.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MainActivity.ViewModel value;
        public OnClickListenerImpl6 setValue(MainActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFaceClick(arg0); 
        }
    }
}
