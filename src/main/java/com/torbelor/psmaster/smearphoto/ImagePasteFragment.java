/*
 * The sticker editing page. onCreateContentView inflates the layout, injects the presenter and
 * renderer from the board component, attaches itself and starts the presenter. Once the view
 * exists, it measures the container once to send the board size, and it hands the board to the
 * renderer. The sticker library panel fades in and out. A two-step result flow first picks an
 * album image, then captures an area from it, and passes the captured file to applyFace. onDestroy
 * stops the presenter before it clears the component.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.face.FaceCaptureActivityIntentBuilder;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 贴纸编辑页
 */
public class ImagePasteFragment extends BaseFragment implements ImagePasteContract.View<BitmapCache> {
    /**
     * Set by the board component during onCreateContentView; it is null before that.
     */
    @Inject
    ImagePasteContract.Presenter presenter;
    @Inject
    IPastePicRender picRender;

    @Bind(R.id.target)
    ImageView targetView;
    @Bind(R.id.board)
    FrameLayout board;
    @Bind(R.id.targetContainer)
    View targetContainer;
    @Bind(R.id.imagePasteLib)
    View imagePasteLib;
    @Bind(R.id.sectionView)
    PasteSectionView pasteSectionView;

    /**
     * Loaded on first use and reused afterwards.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    @OnClick(R.id.btnApply)
    void applyClick() {
        presenter.applyPaste();
    }

    @OnClick(R.id.btnCancel)
    void cancelClick() {
        // Closes the screen without asking the presenter to apply anything.
        getActivity().finish();
    }

    @OnClick({R.id.btnClose, R.id.btnShowPasteLib})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShowPasteLib:
                showPasteLib();
                break;
            case R.id.btnClose:
                hidePasteLib();
                break;
        }
    }

    private void showPasteLib() {
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        }
        // Made visible before the animation starts so the fade-in can be seen.
        imagePasteLib.setVisibility(View.VISIBLE);
        imagePasteLib.startAnimation(showAnimation);
    }

    private void hidePasteLib() {
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        }
        imagePasteLib.startAnimation(hideAnimation);
        imagePasteLib.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_image_paste, container, true);

        // Requires the component that the activity created in onCreate. Injection must come before
        // attachView and start, because presenter is null until then.
        ComponentManager
                .getInstance()
                .getImagePastePicBoardComponent()
                .inject(this);

        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The container's size reads as 0 until layout has run. This listener waits for the first
        // layout pass, then removes itself so the size is sent only once. For example, a 1080 by
        // 1500 container gives a JalvitiaSize of 1080 by 1500.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = targetContainer.getWidth();
                int height = targetContainer.getHeight();

                presenter.setBoardSize(new JalvitiaSize(width, height));
            }
        });

        // Hands the board container to the sticker renderer.
        picRender.print(board);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so stickers are redrawn after returning from another activity such
        // as text editing.
        renderPaste();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches start(1) in openImagePicker, and 2 matches the capture request
        // below.
        switch (requestCode) {
            // image picked from the album
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    // The picker is in single mode, so only the first image is used; an empty
                    // result does nothing.
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        File face = new File(image.getPath());

                        Intent intent = new FaceCaptureActivityIntentBuilder(face)
                                .withSaveToHistory(false)
                                .withTitle(R.string.capture_stuff_by_hand)
                                .build(getActivity());
                        startActivityForResult(intent, 2);
                    }
                }
                break;
            // area captured from the picked image
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The captured area comes back as a File in the "faceFile" extra.
                    File faceFile = (File) data.getSerializableExtra("faceFile");
                    presenter.applyFace(faceFile);
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // The presenter cancels its work before the component it came from is cleared.
        presenter.destroy();

        ComponentManager
                .getInstance()
                .clearImagePastePicBoardComponent();

        super.onDestroy();
    }

    @Override
    public void showCache(BitmapCache cache) {
        // Drawing is delegated to the cache, which puts its image into targetView.
        cache.showIn(targetView);
    }

    @Override
    public void renderPaste() {
        picRender.renderAll();
    }

    @Override
    public void setBoardSize(JalvitiaSize size) {
        // The cast requires the board's parent to be a FrameLayout; the new size replaces the
        // layout size, for example 1080 by 1500.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) board.getLayoutParams();
        params.width = size.getWidth();
        params.height = size.getHeight();
        board.setLayoutParams(params);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void openImagePicker() {
        ImagePicker
                .create(this)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                .single()
                .start(1);
    }

    @Override
    public void showSections(List<PasteSectionView.Section> sections) {
        pasteSectionView.setPasteSections(sections);
    }

    @Override
    public boolean closePasteLibIfOpen() {
        // Only VISIBLE counts as open, so a panel that is GONE is left alone and false is
        // returned.
        boolean open = imagePasteLib.getVisibility() == View.VISIBLE;

        if (open) {
            hidePasteLib();
        }

        return open;
    }
}
