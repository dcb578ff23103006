/*
 * Activity for painting a mosaic overlay onto a picture with a pen or an eraser, under an injected
 * presenter that receives the stroke, undo, redo and save calls. preCreate builds the ViewModel
 * and injects the presenter, and createContent binds the layout. onViewsReady attaches and starts
 * the presenter, posts the preview container's measured size to it, and forwards touches on the
 * mosaic cover as path calls. The presenter calls back through the view methods to show bitmaps
 * and sizes, draw or erase strokes and switch undo and redo; pathType and pathSize mirror what it
 * last reported.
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

import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.mosaic.MosaicContract;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityMosaicBinding;

import javax.inject.Inject;

/**
 * 马赛克：在图片上涂抹出马赛克，可切换画笔/橡皮及大小，撤销、重做、缩放
 */
public class MosaicActivity extends BaseNoFragmentActivity implements MosaicContract.View {
    /**
     * Stroke-width dimensions indexed by PathSizeEnum ordinal in drawPath, so the enum must not
     * have more constants than this array has entries.
     */
    private static final int[] PATH_WIDTH_RES_IDS = {
            R.dimen.pen_width_1,
            R.dimen.pen_width_2,
            R.dimen.pen_width_3,
            R.dimen.pen_width_4
    };

    @Inject MosaicContract.Presenter presenter;

    private ActivityMosaicBinding binding;
    private ViewModel viewModel;
    /**
     * Both stay null until the presenter reports them through showPathSize and showPathType.
     */
    private MosaicContract.PathSizeEnum pathSize;
    private MosaicContract.PathType pathType;

    /**
     * Bindable state for the layout. getCursorSrc and getBrushButtonSrc read the activity's
     * pathType field, so any change to it must be followed by notifyPathChanged.
     */
    public class ViewModel extends BaseObservable {
        private int offsetX;
        private int offsetY;
        private int cursorVisibility = View.GONE;
        private boolean undoEnabled;
        private boolean redoEnabled;

        /**
         * Stores the top-left offset of the cursor image and its visibility, then notifies the
         * three cursor properties in one call.
         */
        public void setCursor(int offsetX, int offsetY, int visibility) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.cursorVisibility = visibility;
            notifyPropertyChanged(65);
            notifyPropertyChanged(64);
            notifyPropertyChanged(67);
        }

        /**
         * Replaces both flags together. setUndoEnabled and setRedoEnabled pass the current value
         * of the other flag back in so that it is kept.
         */
        public void setUndoRedo(boolean undoEnabled, boolean redoEnabled) {
            this.undoEnabled = undoEnabled;
            this.redoEnabled = redoEnabled;
            notifyPropertyChanged(103);
            notifyPropertyChanged(104);
        }

        /**
         * 画笔或橡皮变化
         */
        public void notifyPathChanged() {
            notifyPropertyChanged(94);
            notifyPropertyChanged(66);
            notifyPropertyChanged(129);
        }

        @Bindable
        public int getOffsetX() {
            return offsetX;
        }

        @Bindable
        public int getOffsetY() {
            return offsetY;
        }

        @Bindable
        public int getCursorVisibility() {
            return cursorVisibility;
        }

        @Bindable
        public int getCursorSrc() {
            return pathType == MosaicContract.PathType.ERASER ? R.drawable.smear_cursor_eraser
                    : R.drawable.smear_cursor;
        }

        @Bindable
        public int getBrushButtonSrc() {
            return pathType == MosaicContract.PathType.PEN ? R.drawable.smear_icon_selected
                    : R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getBackButtonSrc() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getUndoButtonSrc() {
            return undoEnabled ? R.drawable.smear_icon_normal : R.drawable.smear_icon_disabled;
        }

        @Bindable
        public int getRedoButtonSrc() {
            return redoEnabled ? R.drawable.smear_icon_normal : R.drawable.smear_icon_disabled;
        }

        @Bindable
        public int getSaveButtonSrc() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getShareButtonSrc() {
            return R.drawable.smear_icon_normal;
        }

        public void onBackClick(View view) {
            finish();
        }

        public void onCancelClick(View view) {
            finish();
        }

        public void onBrushClick(View view) {
            selectPathType(MosaicContract.PathType.PEN);
        }

        public void onEraseClick(View view) {
            selectPathType(MosaicContract.PathType.ERASER);
        }

        public void onUndoClick(View view) {
            presenter.undo();
        }

        public void onRedoClick(View view) {
            presenter.redo();
        }

        public void onSaveClick(View view) {
            presenter.save();
        }

        public void onConfirmClick(View view) {
            presenter.save();
        }

        /**
         * The share button only resets the preview container's zoom and pan transform.
         */
        public void onShareClick(View view) {
            binding.previewContainer.resetTransform();
        }

        public void onHelpClick(View view) {
            showToast(R.string.mosaic_help);
        }
    }

    /**
     * 再次点击当前的画笔/橡皮时切换大小
     */
    private void selectPathType(MosaicContract.PathType type) {
        if (pathType == type) {
            MosaicContract.PathSizeEnum[] sizes = MosaicContract.PathSizeEnum.values();
            presenter.setPathSize(sizes[(pathSize.ordinal() + 1) % sizes.length]);
        } else {
            presenter.setPathType(type);
        }
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void preCreate() {
        // The ViewModel is created before injection, and createContent binds it, so it has to
        // exist by then.
        viewModel = new ViewModel();
        ComponentManager.getInstance().getSmearTargetComponent()
                .createMosaicComponent(new MosaicModule()).inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityMosaicBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewsReady() {
        // The view is attached before start, which gives the presenter a view to call back into.
        presenter.attachView(this);
        presenter.start();

        // Posted so the width and height are read after layout; before that they can still be
        // zero.
        binding.previewContainer.post(new Runnable() {
            @Override
            public void run() {
                presenter.updateBitmapSize(new JalvitiaSize(binding.previewContainer.getWidth(),
                        binding.previewContainer.getHeight()));
            }
        });

        binding.mosaicCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // Read on every event so the cursor image can be centered on the touch point.
                int cursorSize = binding.cursorView.getWidth();
                // DOWN and MOVE break out of the switch to show the cursor at the touch point. UP
                // and CANCEL end or drop the path and hide the cursor. Every other action is
                // consumed with no effect, and all branches return true so the cover keeps
                // receiving the gesture.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        presenter.startPath(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        presenter.continuePath(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        presenter.endPath(x, y);
                        viewModel.setCursor(0, 0, View.GONE);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        presenter.cancelPath();
                        viewModel.setCursor(0, 0, View.GONE);
                        return true;
                    default:
                        return true;
                }
                // Centers the cursor: with a 40-pixel cursor and a touch at (100, 60), its
                // top-left lands at (80, 40).
                viewModel.setCursor((int) x - cursorSize / 2, (int) y - cursorSize / 2, View.VISIBLE);
                return true;
            }
        });
    }

    @Override
    public Bitmap getMosaicBitmap() {
        return binding.mosaicCover.getCoverBitmap();
    }

    @Override
    public void showBitmaps(Bitmap sourceBitmap, Bitmap mosaicBitmap) {
        binding.previewImage.setImageBitmap(sourceBitmap);
        binding.mosaicCover.setImageBitmap(mosaicBitmap);
    }

    @Override
    public void showSize(JalvitiaSize size) {
        // Resizes the container of the mosaic cover to the size the presenter passes in.
        ViewGroup.LayoutParams layoutParams = binding.mosaicCoverContainer.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        binding.mosaicCoverContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void showPathSize(MosaicContract.PathSizeEnum pathSize) {
        this.pathSize = pathSize;
        viewModel.notifyPathChanged();
    }

    @Override
    public void showPathType(MosaicContract.PathType pathType) {
        this.pathType = pathType;
        viewModel.notifyPathChanged();
    }

    @Override
    public float getScaleFactor() {
        return binding.previewContainer.getScaleFactor();
    }

    @Override
    public void dismissProgress() {
        finish();
    }

    @Override
    public void clearCanvas() {
        binding.mosaicCover.clearOverlay();
    }

    @Override
    public void drawPath(MosaicContract.MosaicPath path) {
        // Divides the dimension width by the path's own scale factor. A 24-pixel dimension at
        // scale 2 gives a 12-pixel stroke on the cover. PEN draws on the cover and every other
        // type erases from it.
        int width = (int) (getResources().getDimensionPixelSize(
                PATH_WIDTH_RES_IDS[path.pathSizeEnum().ordinal()]) / path.scaleFactor());
        if (path.pathType() == MosaicContract.PathType.PEN) {
            binding.mosaicCover.drawStroke(path.path(), width);
        } else {
            binding.mosaicCover.eraseStroke(path.path(), width);
        }
    }

    @Override
    public void invalidateCanvas() {
        binding.mosaicCover.refresh();
    }

    @Override
    public void setUndoEnabled(boolean enabled) {
        // Keeps the current redo flag and changes only undo; setRedoEnabled does the mirror image.
        viewModel.setUndoRedo(enabled, viewModel.redoEnabled);
    }

    @Override
    public void setRedoEnabled(boolean enabled) {
        viewModel.setUndoRedo(viewModel.undoEnabled, enabled);
    }

    @Override
    protected void releaseResources() {
        presenter.destroy();
    }
}
