/*
 * Full-screen pager over the images of an album, opened on the image passed in the starting
 * intent. The presenter is created and attached in onCreate and loads images once the views are
 * ready. It then calls back showImages, refresh and onAllDeleted. Page changes are reported to it
 * through setPosition, so share and delete act on the visible image, and the title shows the
 * 1-based page number with the total count.
 */
package com.torbelor.psmaster.preview;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.image.Image;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.share.ShareActivityStarter;

import java.util.List;

public class AlbumPreviewActivity extends BaseNoFragmentActivity implements AlbumPreviewContract.View {
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Filled from the intent or saved state by AlbumPreviewActivityStarter.fill, and used only to
     * choose the first page shown.
     */
    @Arg
    Image image;
    @Bind(R.id.cover)
    View mCoverView;

    private PreviewPagerAdapter pagerAdapter;

    private AlbumPreviewContract.Presenter presenter;
    /**
     * Ensures the pager jumps to the starting image only the first time images are shown.
     */
    private boolean firstLoad = true;

    @Override
    protected void preCreate() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created and attached before super.onCreate, so the presenter already exists while the
        // base class runs its creation steps.
        presenter = new AlbumPreviewPresenter(getContentResolver());
        presenter.attachView(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleArguments(Bundle bundle) {

    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_album_preview, parent);
    }

    @Override
    public void onViewsReady() {
        presenter.start();
    }

    @Override
    protected void releaseResources() {
        // Cancels a pending image load so its result is not delivered to a finished activity.
        presenter.destroy();
    }

    @Override
    public void showImages(List<Image> images) {
        // The list is the presenter's own, so its later removals are seen by the adapter.
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), images);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (firstLoad) {
            // Example: if the starting image is fourth in the list, this selects page 3, and the
            // listener's onPageSelected(3) sets the presenter position and a title with page 4.
            mViewPager.setCurrentItem(images.indexOf(image));
            firstLoad = false;
        }

        // Selecting item 0 while the pager is already at 0 fires no onPageSelected, so the
        // position and title are set by hand here.
        if (mViewPager.getCurrentItem() == 0) {
            showPage(0);
        }
    }

    @Override
    public void refresh() {
        // The adapter reports every page as changed, so all pages are rebuilt from the shortened
        // list before the title is recomputed.
        pagerAdapter.notifyDataSetChanged();

        mTitleTv.setText(getString(R.string.page, mViewPager.getCurrentItem() + 1, presenter.getCount()));
    }

    @Override
    public void onAllDeleted() {
        finish();
    }

    @Override
    public String getAppName() {
        return getResources().getString(R.string.sub_app_name);
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.btnShare)
    void onShareClick() {
        // Shares the file path of the image at the presenter's current position.
        ShareActivityStarter.start(this, presenter.getCurrentImage().path());
    }

    @OnClick(R.id.btnDelete)
    void onDeleteClick() {
        presenter.deleteCurrent();
    }

    private void showPage(int position) {
        // Keeps the presenter's position in step with the visible page, which share and delete
        // rely on.
        presenter.setPosition(position);
        mTitleTv.setText(getString(R.string.page, position + 1, presenter.getCount()));
    }
}
