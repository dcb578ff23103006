/*
 * Shows the app's saved images in a grid and acts as the view for a presenter that loads, selects
 * and deletes them. The presenter delivers the selection list and then a cursor. The grid reports
 * edit-mode changes back here, where the bottom delete bar slides in or out and the edit button's
 * label switches. Leaving edit mode also clears the presenter's selection. Taps on cells go
 * straight from the grid to the presenter, which then calls back into this activity to enable
 * delete or open a preview.
 */
package com.torbelor.psmaster.myproduct;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.image.Image;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.preview.AlbumPreviewActivityStarter;

import java.util.ArrayList;

public class MyProductActivity extends BaseNoFragmentActivity implements MyProductContract.View {

    @Bind(R.id.my_product_view)
    MyProductRv myProductRv;

    @Bind(R.id.edit)
    TextView mEditTv;

    @Bind(R.id.bottom_view)
    View mBottomView;

    @Bind(R.id.delete)
    View mDeleteView;

    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Bind(R.id.no_content)
    View mNoContent;

    /**
     * Created in onCreate and attached to this activity; it owns the selection list that the grid
     * reads.
     */
    MyProductContract.Presenter presenter;

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    @OnClick(R.id.edit)
    void onBtnClick() {
        myProductRv.toggleEdit();
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        presenter.deleteSelected();
    }

    @Override
    protected void preCreate() {

    }

    @Override
    protected void onCreate(@Nullable Bundle data) {
        // The presenter is built and attached before super.onCreate, so it is ready if the base
        // class calls view methods such as onViewsReady during creation.
        presenter = new MyProductPresenter(getContentResolver());
        presenter.attachView(this);
        super.onCreate(data);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle data) {
        inflater.inflate(R.layout.activity_mine, container, true);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onViewsReady() {
        // The spinner stays visible until showImages hides it through showContent or showEmpty.
        mProgressBar.setVisibility(View.VISIBLE);

        myProductRv.setCallback(new MyProductRv.Callback() {
            @Override
            public void onEditModeChanged(boolean isEdit) {
                animateBottomView(isEdit);

                // Entering edit mode only relabels the button. Leaving it also empties the shared
                // selection and disables delete through clearSelection.
                if (isEdit) {
                    mEditTv.setText(R.string.cancel);
                } else {
                    mEditTv.setText(R.string.edit);
                    presenter.clearSelection();
                }
            }
        });
        // The presenter implements MyProductRv.OnImageClickListener, so edit-mode taps reach
        // toggleSelection and other taps reach openPreview.
        myProductRv.setOnImageClickListener(presenter);

        // Started last so the callback and listener are in place before the first cursor arrives.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy unregisters the presenter from EventBus and cancels its latest pending load, so
        // no result is delivered to a finished activity.
        presenter.destroy();
    }

    @Override
    protected void handleArguments(Bundle data) {

    }

    @Override
    public void showSelectedImages(ArrayList<Image> images) {
        // The presenter's own list is passed on, so cells are highlighted from the same list that
        // toggleSelection changes.
        myProductRv.setSelectedImages(images);
    }

    @Override
    public void showImages(Cursor cursor) {
        // setCursor builds a new adapter from the selection list stored earlier, which is why the
        // presenter calls showSelectedImages first.
        myProductRv.setCursor(cursor);

        // With an empty cursor the edit button is hidden, so edit mode cannot be entered when
        // there is nothing to select.
        if (cursor.getCount() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void showContent() {
        mProgressBar.setVisibility(View.GONE);
        mEditTv.setVisibility(View.VISIBLE);
        mNoContent.setVisibility(View.GONE);
    }

    public void showEmpty() {
        mProgressBar.setVisibility(View.GONE);
        mEditTv.setVisibility(View.GONE);
        mNoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSubAppName() {
        // The presenter uses this string as the folder name to query images by, and reads it on a
        // background thread.
        return getResources().getString(R.string.sub_app_name);
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        mDeleteView.setEnabled(enabled);
    }

    @Override
    public void setEditMode(boolean isEdit) {
        myProductRv.setIsEdit(isEdit);
    }

    @Override
    public void openPreview(Image image) {
        AlbumPreviewActivityStarter.start(this, image);
    }

    /**
     * Animates the bottom bar's height between 0 and 51 dp over 300 ms, growing when isOpen is
     * true and shrinking otherwise.
     */
    private void animateBottomView(boolean isOpen) {
        final int maxHeight = SizeUtil.dpToPx(51, this);
        ValueAnimator animator;

        if (isOpen) {
            animator = ValueAnimator.ofFloat(0, 1);
        } else {
            animator = ValueAnimator.ofFloat(1, 0);
        }
        animator.setInterpolator(new DecelerateInterpolator(1.0f));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percent = (float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = mBottomView.getLayoutParams();
                // Height is the animated fraction times maxHeight, truncated to int. For example,
                // a fraction of 0.5 with a maxHeight of 153 px gives 76 px, while the end values 1
                // and 0 give exactly maxHeight and 0.
                params.height = (int) (percent * maxHeight);
                mBottomView.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
