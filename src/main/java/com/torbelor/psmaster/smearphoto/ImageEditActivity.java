/*
 * Screen for rotating, flipping and cropping a picture with a draggable crop frame. Injection in
 * preCreate supplies the presenter. onViewsReady attaches the view and wires the click listeners;
 * once the edit area has been laid out, it gives the presenter a minimum crop size and asks it to
 * load the bitmap for that area. A touch listener turns finger movement on the crop frame into
 * move or edge-drag calls, and the View methods show the bitmap, the preview size and the crop
 * frame as margins inside the preview container. A data-bound ViewModel tracks the selected crop
 * ratio so the matching icon is highlighted.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imageedit.ImageCropScope;
import com.torbelor.model.ps.imageedit.ImageEditContract;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityImageEditBinding;

import javax.inject.Inject;

/**
 * 编辑：旋转、翻转、按自由/1:1/4:3 比例裁剪
 */
public class ImageEditActivity extends BaseNoFragmentActivity implements ImageEditContract.View {
    @Inject ImageEditContract.Presenter presenter;

    private ActivityImageEditBinding binding;
    private ViewModel viewModel;
    /**
     * Pixel size of the edit area, set only in the runnable posted by onViewsReady. resetView
     * passes it to loadBitmap, so a reset before that runnable runs passes null.
     */
    private JalvitiaSize boundSize;

    /**
     * Holds only the selected crop ratio. The three ratio icon getters derive from it, and every
     * other getter returns a constant.
     */
    public class ViewModel extends BaseObservable {
        private ImageCropScope.ScopeType scopeType = ImageCropScope.ScopeType.FREE;

        /**
         * Notifies three bound properties after the change. It does not tell the presenter;
         * ScopeTypeClick does that separately.
         */
        public void setScopeType(ImageCropScope.ScopeType scopeType) {
            this.scopeType = scopeType;
            notifyPropertyChanged(78);
            notifyPropertyChanged(100);
            notifyPropertyChanged(16);
        }

        /**
         * Only the current ratio gets the selected icon. For example, with scopeType ONE_ONE,
         * getMosaicImage returns smear_icon_selected while getCropImage and getStickerImage return
         * smear_icon_normal.
         */
        private int iconOf(ImageCropScope.ScopeType type) {
            return scopeType == type ? R.drawable.smear_icon_selected : R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getCropImage() {
            return iconOf(ImageCropScope.ScopeType.FREE);
        }

        @Bindable
        public int getMosaicImage() {
            return iconOf(ImageCropScope.ScopeType.ONE_ONE);
        }

        @Bindable
        public int getStickerImage() {
            return iconOf(ImageCropScope.ScopeType.FORE_THREE);
        }

        @Bindable
        public int getRotateImage() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getFlipImage() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getBrushImage() {
            return 0;
        }

        @Bindable
        public int getEraserImage() {
            return 0;
        }

        @Bindable
        public int getTextImage() {
            return 0;
        }

        @Bindable
        public int getCropBackground() {
            return 0;
        }

        @Bindable
        public int getMosaicBackground() {
            return 0;
        }

        @Bindable
        public int getStickerBackground() {
            return 0;
        }

        @Bindable
        public int getRotateBackground() {
            return 0;
        }

        @Bindable
        public int getFlipBackground() {
            return 0;
        }

        @Bindable
        public int getBrushBackground() {
            return 0;
        }

        @Bindable
        public int getEraserBackground() {
            return 0;
        }

        @Bindable
        public int getTextBackground() {
            return 0;
        }

        @Bindable
        public int getPrimaryToolsVisibility() {
            return View.VISIBLE;
        }

        @Bindable
        public int getSecondaryToolsVisibility() {
            return View.VISIBLE;
        }

        @Bindable
        public int getToolbarWidth() {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Bindable
        public int getToolbarHeight() {
            return getResources().getDimensionPixelSize(R.dimen.smear_toolbar_height);
        }

        @Bindable
        public int getSpacerHeight() {
            return 0;
        }

        @Bindable
        public int getDividerTopWidth() {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Bindable
        public int getDividerBottomHeight() {
            return 1;
        }

        @Bindable
        public int getOverlayWidth() {
            return 0;
        }

        @Bindable
        public int getUndoState() {
            return 1;
        }

        @Bindable
        public int getRedoState() {
            return 1;
        }

        @Bindable
        public int getSaveState() {
            return 1;
        }

        @Bindable
        public int getShareState() {
            return 1;
        }

        @Bindable
        public int getResetState() {
            return 1;
        }

        /**
         * Each data-bound handler calls straight into the presenter or into resetView; only
         * resetView changes ViewModel state.
         */
        public void onSaveClick(View view) {
            presenter.save();
        }

        public void onResetClick(View view) {
            resetView();
        }

        public void onUndoClick(View view) {
            presenter.cancel();
        }

        public void onRedoClick(View view) {
            presenter.rotate();
        }

        public void onShareClick(View view) {
            presenter.flip();
        }
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void preCreate() {
        viewModel = new ViewModel();
        ComponentManager.getInstance().getSmearTargetComponent()
                .createImageEditComponent(new ImageEditModule()).inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityImageEditBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewsReady() {
        // The presenter is attached and started before any listener is set, since every listener
        // calls into it.
        presenter.attachView(this);
        presenter.start();

        binding.ivRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.rotate();
            }
        });
        binding.ivFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.flip();
            }
        });
        // The three ratio buttons share ScopeTypeClick, each bound to its own ratio: crop to FREE,
        // mosaic to ONE_ONE and sticker to FORE_THREE.
        binding.ivCrop.setOnClickListener(new ScopeTypeClick(ImageCropScope.ScopeType.FREE));
        binding.ivMosaic.setOnClickListener(new ScopeTypeClick(ImageCropScope.ScopeType.ONE_ONE));
        binding.ivSticker.setOnClickListener(new ScopeTypeClick(ImageCropScope.ScopeType.FORE_THREE));
        binding.btnBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancel();
            }
        });
        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.save();
            }
        });
        binding.scope.setOnTouchListener(new CropTouchListener());

        final View editArea = binding.getRoot().findViewById(R.id.editArea);
        // Posting waits for layout so the edit area reports its real width and height; before
        // layout both can be 0.
        editArea.post(new Runnable() {
            @Override
            public void run() {
                boundSize = new JalvitiaSize(editArea.getWidth(), editArea.getHeight());
                // 剪裁框的最小大小
                int minCropSize = getResources().getDimensionPixelSize(R.dimen.crop_min_size);
                // The presenter gets a square of the minimum crop size as its view size; for
                // example, a 48-pixel dimen gives 48 by 48.
                presenter.setViewSize(new JalvitiaSize(minCropSize, minCropSize));
                resetView();
            }
        });
    }

    /**
     * Puts the ratio highlight back to FREE locally, then asks the presenter to load the bitmap
     * for boundSize.
     */
    private void resetView() {
        viewModel.setScopeType(ImageCropScope.ScopeType.FREE);
        presenter.loadBitmap(boundSize);
    }

    private class ScopeTypeClick implements View.OnClickListener {
        private final ImageCropScope.ScopeType scopeType;

        ScopeTypeClick(ImageCropScope.ScopeType scopeType) {
            this.scopeType = scopeType;
        }

        @Override
        public void onClick(View v) {
            // The view model is updated first for the icon highlight, and then the presenter is
            // told the ratio.
            viewModel.setScopeType(scopeType);
            presenter.setScopeType(scopeType);
        }
    }

    /**
     * 按下在角或边附近时拖动该角或边，否则移动整个剪裁框
     */
    private class CropTouchListener implements View.OnTouchListener {
        /**
         * Edge or corner chosen on the last ACTION_DOWN, or null to move the whole frame; it stays
         * fixed for the rest of the gesture.
         */
        private ImageCropScope.OperateBar operateBar;
        /**
         * Raw screen coordinates of the previous event. Raw coordinates are used for the deltas
         * because the frame moves as its margins change, which would shift its local coordinates
         * during a drag.
         */
        private float lastX;
        private float lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Hit testing uses view-local coordinates, since the touch zones are measured
                    // from the frame's own edges.
                    operateBar = findOperateBar(v, event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are rounded to whole pixels; for example, moving from raw x 100.4 to
                    // 103.0 gives dx 3.
                    int dx = Math.round(event.getRawX() - lastX);
                    int dy = Math.round(event.getRawY() - lastY);
                    if (operateBar == null) {
                        presenter.moveCrop(dx, dy);
                    } else {
                        presenter.dragCrop(operateBar, dx, dy);
                    }
                    break;
                default:
                    break;
            }
            // Updating the last position after every event, including ACTION_DOWN, makes the first
            // move's delta relative to the down point.
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        }

        /**
         * Corners are checked before edges, so a touch near two edges picks the corner. For
         * example, with touchSize 40 on a 300 by 300 frame, (10, 10) gives LEFT_TOP, (150, 280)
         * gives BOTTOM since 280 > 260, and (150, 150) gives null. On a frame narrower than twice
         * touchSize, left and right can both hold, and left wins.
         */
        private ImageCropScope.OperateBar findOperateBar(View v, float x, float y) {
            int touchSize = getResources().getDimensionPixelSize(R.dimen.crop_touch_size);
            boolean left = x < touchSize;
            boolean right = x > v.getWidth() - touchSize;
            boolean top = y < touchSize;
            boolean bottom = y > v.getHeight() - touchSize;
            if (left && top) return ImageCropScope.OperateBar.LEFT_TOP;
            if (right && top) return ImageCropScope.OperateBar.RIGHT_TOP;
            if (left && bottom) return ImageCropScope.OperateBar.LEFT_BOTTOM;
            if (right && bottom) return ImageCropScope.OperateBar.RIGHT_BOTTOM;
            if (left) return ImageCropScope.OperateBar.LEFT;
            if (right) return ImageCropScope.OperateBar.RIGHT;
            if (top) return ImageCropScope.OperateBar.TOP;
            if (bottom) return ImageCropScope.OperateBar.BOTTOM;
            return null;
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        binding.preview.setImageBitmap(bitmap);
    }

    @Override
    public void showImageSize(JalvitiaSize size) {
        // The preview container is resized to the image size passed in, and the crop frame lives
        // inside it as margins.
        ViewGroup.LayoutParams layoutParams = binding.previewContainer.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        binding.previewContainer.setLayoutParams(layoutParams);
        // 新的剪裁框为整张图
        showCropRect(0, 0, 0, 0);
    }

    @Override
    public void showCropRect(int cropLeft, int cropTop, int cropRight, int cropBottom) {
        // The crop rectangle is expressed as insets from each side of the FrameLayout parent, so
        // all zeros means the frame fills the container. The cast requires the crop frame's parent
        // to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.scope.getLayoutParams();
        layoutParams.setMargins(cropLeft, cropTop, cropRight, cropBottom);
        binding.scope.setLayoutParams(layoutParams);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void resetBitmap() {
        // Clears the shown image and the ratio highlight; the crop frame margins are left as they
        // are.
        binding.preview.setImageDrawable(null);
        viewModel.setScopeType(ImageCropScope.ScopeType.FREE);
    }

    @Override
    protected void releaseResources() {
        presenter.destroy();
    }
}
