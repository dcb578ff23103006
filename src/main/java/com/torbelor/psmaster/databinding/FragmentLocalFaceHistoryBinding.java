/*
 * Binds the fragment_local_face_history layout to three separate button view models (edit, delete,
 * cancel), each observed under its own local field. Setters and property callbacks OR bits into
 * mDirtyFlags: 0x1, 0x2 and 0x4 stand for replacing the edit, delete and cancel model; 0x8, 0x10,
 * 0x20 and 0x40 each stand for one property; 0x80 stands for a full refresh. executeBindings later
 * takes those bits and updates only the affected views: the edit label and its click target, the
 * delete button's enabled state, click target and container visibility, and the cancel icon's
 * visibility and click target. The RecyclerView is exposed but not bound here.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;
import com.torbelor.psmaster.R;

public class FragmentLocalFaceHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is located by its view id rather than a binding tag and stored in slot
        // 5, which is why the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView cancelImageView;
    public final android.widget.TextView deleteTextView;
    public final android.widget.TextView editTextView;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel mEditViewModel;
    private OnClickListenerImpl mEditViewModelEditClickAndroidViewViewOnClickListener;
    private com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel mDeleteViewModel;
    private com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel mCancelViewModel;
    private OnClickListenerImpl1 mCancelViewModelCancelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDeleteViewModelDeleteClickAndroidViewViewOnClickListener;
    /**
     * All bits are set until invalidateAll narrows the value to 0x80, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public FragmentLocalFaceHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: 0 for edit, 1 for delete and 2 for cancel, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 3);
        // Six slots: 0 to 4 are found by binding tag and 5 by view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.cancelImageView = (android.widget.ImageView) bindings[1];
        this.cancelImageView.setTag(null);
        this.deleteTextView = (android.widget.TextView) bindings[4];
        this.deleteTextView.setTag(null);
        this.editTextView = (android.widget.TextView) bindings[2];
        this.editTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone selects every update, so assigning it replaces any pending bits
                // without losing work.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 50, 49 and 34 select the edit, delete and cancel model; any other id
        // returns false.
        if (50 == variableId) {
            setEditViewModel((com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel) variable);
        }
        else if (49 == variableId) {
            setDeleteViewModel((com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel) variable);
        }
        else if (34 == variableId) {
            setCancelViewModel((com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditViewModel(@Nullable com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel EditViewModel) {
        // Each setter re-registers its model under its own local field and sets only that model's
        // bit, so replacing one model recomputes only the views that depend on it.
        updateRegistration(0, EditViewModel);
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setDeleteViewModel(@Nullable com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel DeleteViewModel) {
        updateRegistration(1, DeleteViewModel);
        this.mDeleteViewModel = DeleteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setCancelViewModel(@Nullable com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel CancelViewModel) {
        updateRegistration(2, CancelViewModel);
        this.mCancelViewModel = CancelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration, so each model's callbacks
        // reach its own handler.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModel((com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel) object, fieldId);
            case 1 :
                return onChangeDeleteViewModel((com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel) object, fieldId);
            case 2 :
                return onChangeCancelViewModel((com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR ids
    private boolean onChangeEditViewModel(com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel EditViewModel, int fieldId) {
        // fieldId 0 means all properties changed, so it is handled like replacing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteViewModel(com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel DeleteViewModel, int fieldId) {
        // 131 sets 0x10 (frameLayout visibility). 51 sets 0x20 (deleteTextView enabled state).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelViewModel(com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel CancelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock makes a change that arrives mid-pass schedule a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl editViewModelEditClickAndroidViewViewOnClickListener = null;
        boolean deleteViewModelEnable = false;
        int deleteViewModelVisibility = 0;
        LocalFaceHistoryBtnEditViewModel editViewModel = mEditViewModel;
        LocalFaceHistoryBtnDeleteViewModel deleteViewModel = mDeleteViewModel;
        LocalFaceHistoryBtnCancelViewModel cancelViewModel = mCancelViewModel;
        OnClickListenerImpl2 deleteViewModelDeleteClickAndroidViewViewOnClickListener = null;
        String editViewModelStatusNormalEditTextViewAndroidStringFaceHistoryEditEditTextViewAndroidStringDone;

        // Taken when the edit model was replaced (0x1), its status changed (0x8) or on a full
        // refresh (0x80).
        if ((dirtyFlags & 0x89L) != 0) {
                if ((dirtyFlags & 0x81L) != 0 && editViewModel != null) {
                    // read editViewModel::onEditClick
                    editViewModelEditClickAndroidViewViewOnClickListener = (((mEditViewModelEditClickAndroidViewViewOnClickListener == null) ? (mEditViewModelEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditViewModelEditClickAndroidViewViewOnClickListener).setValue(editViewModel));
                }

                // read editViewModel.status == LocalFaceHistoryStatus.NORMAL
                boolean editViewModelStatusNormal = (editViewModel != null ? editViewModel.getStatus() : null) == LocalFaceHistoryStatus.NORMAL;
            if((dirtyFlags & 0x89L) != 0) {
                if(editViewModelStatusNormal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // A null model gives a null status, which is not NORMAL, so the label shows
                // R.string.done; status NORMAL shows face_history_edit, and every other status
                // shows done.
                editViewModelStatusNormalEditTextViewAndroidStringFaceHistoryEditEditTextViewAndroidStringDone = editViewModelStatusNormal
                        ? editTextView.getResources().getString(R.string.face_history_edit)
                        : editTextView.getResources().getString(R.string.done);
        }
        else {
                // Both values stay null here but are never written, because their writes test 0x81
                // and 0x89, which are both clear on this path.
                editViewModelEditClickAndroidViewViewOnClickListener = null;
                editViewModelStatusNormalEditTextViewAndroidStringFaceHistoryEditEditTextViewAndroidStringDone = null;
        }
        // 0xb2 combines the delete model bit 0x2, visibility 0x10, enable 0x20 and refresh 0x80; a
        // null model leaves enable false, so the delete button is disabled.
        if ((dirtyFlags & 0xb2L) != 0) {
                if ((dirtyFlags & 0xa2L) != 0 && deleteViewModel != null) {
                    // read deleteViewModel.enable
                    deleteViewModelEnable = deleteViewModel.isEnabled();
                }
                // Visibility becomes 0 when the model is null or the bit is clear, and it is
                // written only under 0x92.
                if ((dirtyFlags & 0x92L) != 0 && deleteViewModel != null) {
                    // read deleteViewModel.visibility
                    deleteViewModelVisibility = deleteViewModel.getVisibility();
                }
                else {
                    deleteViewModelVisibility = 0;
                }
                if ((dirtyFlags & 0x82L) != 0 && deleteViewModel != null) {
                    // read deleteViewModel::onDeleteClick
                    deleteViewModelDeleteClickAndroidViewViewOnClickListener = (((mDeleteViewModelDeleteClickAndroidViewViewOnClickListener == null) ? (mDeleteViewModelDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDeleteViewModelDeleteClickAndroidViewViewOnClickListener).setValue(deleteViewModel));
                }
        }
        int cancelViewModelVisibility;
        OnClickListenerImpl1 cancelViewModelCancelClickAndroidViewViewOnClickListener;
        // Cancel visibility is read whenever 0x4, 0x40 or 0x80 is set, falling back to 0
        // (View.VISIBLE) for a null model; the listener is rebuilt only for 0x4 or 0x80.
        if ((dirtyFlags & 0xc4L) != 0) {
                // read cancelViewModel.visibility
                cancelViewModelVisibility = cancelViewModel != null ? cancelViewModel.getVisibility() : 0;
                if ((dirtyFlags & 0x84L) != 0 && cancelViewModel != null) {
                    // read cancelViewModel::onCancelClick
                    cancelViewModelCancelClickAndroidViewViewOnClickListener = (((mCancelViewModelCancelClickAndroidViewViewOnClickListener == null) ? (mCancelViewModelCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCancelViewModelCancelClickAndroidViewViewOnClickListener).setValue(cancelViewModel));
                }
                else {
                    cancelViewModelCancelClickAndroidViewViewOnClickListener = null;
                }
        }
        else {
                cancelViewModelCancelClickAndroidViewViewOnClickListener = null;
                cancelViewModelVisibility = 0;
        }
        // Each write tests the mask used to compute its value. For example, a delete enable change
        // sets 0x20: 0x20 & 0xa2 is nonzero, so setEnabled runs, while 0x20 & 0x92 and 0x20 & 0x82
        // are zero, so the visibility and listener stay as they are.
        if ((dirtyFlags & 0x92L) != 0) {
                DataBindingAdapters.setVisibility(this.frameLayout, deleteViewModelVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.cancelImageView.setOnClickListener(cancelViewModelCancelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                    // This writes 0 straight to the view, so a null cancel model leaves the icon
                    // visible.
                    this.cancelImageView.setVisibility(cancelViewModelVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.deleteTextView.setEnabled(deleteViewModelEnable);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.deleteTextView.setOnClickListener(deleteViewModelDeleteClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.editTextView.setOnClickListener(editViewModelEditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                    TextViewBindingAdapter.setText(this.editTextView, editViewModelStatusNormalEditTextViewAndroidStringFaceHistoryEditEditTextViewAndroidStringDone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel value) {
            this.value = value;
            // Null in gives null out, so a missing model clears the view's listener instead of
            // installing a stub that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference, because the stub is only installed after setValue received a
            // non-null model.
            this.value.onEditClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    @NonNull
    public static FragmentLocalFaceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalFaceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLocalFaceHistoryBinding)android.databinding.DataBindingUtil.inflate(inflater, com.torbelor.psmaster.R.layout.fragment_local_face_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLocalFaceHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout's first variant; a root already bound has had its tag
        // cleared to null by the constructor and fails this check.
        if (!"layout/fragment_local_face_history_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentLocalFaceHistoryBinding(bindingComponent, view);
    }
}
