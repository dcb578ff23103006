/*
 * Activity for drawing colored strokes over a picture, driven by an injected presenter that
 * receives the path, size, color, undo, redo and save calls. preCreate builds the ViewModel and
 * injects the presenter, and createContent binds the layout. onViewsReady wires the color bar,
 * attaches and starts the presenter, posts the zoom container's measured size to fitToSize, and
 * forwards touches on the pen cover as path calls. The presenter answers through the view methods,
 * which draw strokes on the cover, show the frame bitmap and switch undo and redo. getCanvasBitmap
 * renders the cover into a new bitmap.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.pen.PenContract;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityPenBinding;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import javax.inject.Inject;

/**
 * 画笔：选颜色和粗细在图片上画线，可撤销、重做、缩放
 */
public class PenActivity extends BaseNoFragmentActivity implements PenContract.View {
    /**
     * Width dimensions indexed by PathSizeEnum ordinal in both drawPath and getPathWidth.
     */
    private static final int[] PATH_WIDTH_RES_IDS = {
            R.dimen.pen_width_1,
            R.dimen.pen_width_2,
            R.dimen.pen_width_3,
            R.dimen.pen_width_4
    };

    @Inject PenContract.Presenter presenter;

    private ActivityPenBinding binding;
    private ViewModel viewModel;
    /**
     * Null until the presenter calls showPathSize; until then getPathWidth returns 0.
     */
    private PenContract.PathSizeEnum pathSize;

    /**
     * Bindable state for the pen layout. Several getters return drawable ids or constants rather
     * than stored state. getOpacityVisibility and getOpacityOverlayColor both return getPathWidth,
     * so a size change must go through notifyPathChanged for the cursor to be resized.
     */
    public class ViewModel extends BaseObservable {
        private Drawable background;
        private boolean undoEnabled;
        private boolean redoEnabled;
        private boolean colorContainerShown = true;
        private int cursorX;
        private int cursorY;
        private boolean cursorShown;

        public void setBackground(Drawable background) {
            this.background = background;
            notifyPropertyChanged(47);
        }

        /**
         * Replaces both flags together. setUndoEnabled and setRedoEnabled pass the current value
         * of the other flag back in so that it is kept.
         */
        public void setUndoRedo(boolean undoEnabled, boolean redoEnabled) {
            this.undoEnabled = undoEnabled;
            this.redoEnabled = redoEnabled;
            notifyPropertyChanged(31);
            notifyPropertyChanged(33);
        }

        public void toggleColorContainer() {
            // Each call flips the value that getColorContainerVisible turns into VISIBLE or GONE;
            // the panel starts out shown.
            colorContainerShown = !colorContainerShown;
            notifyPropertyChanged(48);
        }

        /**
         * Stores the raw touch point, not a centered offset, and notifies four cursor properties.
         */
        public void setCursor(int x, int y, boolean shown) {
            cursorX = x;
            cursorY = y;
            cursorShown = shown;
            notifyPropertyChanged(64);
            notifyPropertyChanged(65);
            notifyPropertyChanged(66);
            notifyPropertyChanged(67);
        }

        /**
         * 颜色或粗细变化
         */
        public void notifyPathChanged() {
            notifyPropertyChanged(90);
            notifyPropertyChanged(103);
        }

        @Bindable
        public Drawable getBackground() {
            return background;
        }

        @Bindable
        public int getUndoVisibility() {
            return undoEnabled ? R.drawable.smear_icon_normal : R.drawable.smear_icon_disabled;
        }

        @Bindable
        public int getRedoVisibility() {
            return redoEnabled ? R.drawable.smear_icon_normal : R.drawable.smear_icon_disabled;
        }

        @Bindable
        public int getColorContainerVisible() {
            return colorContainerShown ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getColorContainerVisibility() {
            return 0;
        }

        @Bindable
        public int getPaddingTop() {
            return 0;
        }

        @Bindable
        public int getBrushVisibility() {
            return R.drawable.smear_icon_selected;
        }

        @Bindable
        public int getOpacityEraserVisibility() {
            return View.GONE;
        }

        @Bindable
        public int getSizeVisibility() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getZoomVisibility() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getOpacityProgress() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getTitleTextSize() {
            return R.drawable.smear_icon_normal;
        }

        /**
         * 光标（画笔预览）的高
         */
        @Bindable
        public int getOpacityVisibility() {
            return getPathWidth();
        }

        /**
         * 光标（画笔预览）的宽
         */
        @Bindable
        public int getOpacityOverlayColor() {
            return getPathWidth();
        }

        @Bindable
        public int getColorContainerBottom() {
            return R.drawable.smear_cursor;
        }

        @Bindable
        public int getPenOverlayVisibility() {
            return cursorShown ? View.VISIBLE : View.GONE;
        }

        public void onCloseClick(View view) {
            finish();
        }

        public void onTitleClick(View view) {
            finish();
        }

        public void onSaveClick(View view) {
            presenter.save();
        }

        public void onUndoClick(View view) {
            presenter.undo();
        }

        public void onRedoClick(View view) {
            presenter.redo();
        }

        public void onSizeClick(View view) {
            // Moves to the next size and wraps from the last one to the first. Reading
            // pathSize.ordinal() needs pathSize to have been reported by the presenter first.
            PenContract.PathSizeEnum[] sizes = PenContract.PathSizeEnum.values();
            presenter.setPathSize(sizes[(pathSize.ordinal() + 1) % sizes.length]);
        }

        public void onZoomClick(View view) {
            binding.mZoomableContainer.resetTransform();
        }

        public void onOpacityClick(View view) {
            toggleColorContainer();
        }
    }

    /**
     * Pixel size of the current width dimension, or 0 before any size is known. It serves as both
     * the width and the height of the cursor.
     */
    private int getPathWidth() {
        return pathSize == null ? 0 : getResources().getDimensionPixelSize(PATH_WIDTH_RES_IDS[pathSize.ordinal()]);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void preCreate() {
        viewModel = new ViewModel();
        // The ViewModel is created before injection because createContent binds it.
        ComponentManager.getInstance().getSmearTargetComponent()
                .createPenComponent(new PenModule()).injectPenActivity(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_pen, container, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewsReady() {
        // The color bar is wired before the presenter starts, and each selected color goes to
        // setPathColor.
        binding.mColorBar.setColors(ColorBarUtil.getColors());
        binding.mColorBar.setColorCallback(new ColorBar.IColorCallback() {
            @Override
            public void onColorSelected(int color) {
                presenter.setPathColor(color);
            }
        });

        presenter.attachView(this);
        presenter.start();

        // Posted so the width and height are read after layout, when they are no longer zero.
        binding.mZoomableContainer.post(new Runnable() {
            @Override
            public void run() {
                presenter.fitToSize(new JalvitiaSize(binding.mZoomableContainer.getWidth(),
                        binding.mZoomableContainer.getHeight()));
            }
        });

        binding.mPenCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // DOWN and MOVE break out of the switch to show the cursor. UP and CANCEL end or
                // drop the path and hide it. Every other action is consumed, and all branches
                // return true so the cover keeps receiving the gesture.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        presenter.startPath(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        presenter.continuePath(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        presenter.endPath(x, y);
                        viewModel.setCursor(0, 0, false);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        presenter.cancelPath();
                        viewModel.setCursor(0, 0, false);
                        return true;
                    default:
                        return true;
                }
                // The raw touch point is passed as is; unlike the mosaic screen, half the cursor
                // size is not subtracted.
                viewModel.setCursor((int) x, (int) y, true);
                return true;
            }
        });
    }

    @Override
    public void showBitmap(Bitmap frameBitmap) {
        binding.mImagePreview.setImageBitmap(frameBitmap);
        // The same frame bitmap also becomes the ViewModel's background drawable.
        viewModel.setBackground(new BitmapDrawable(getResources(), frameBitmap));
    }

    @Override
    public void showSize(JalvitiaSize size) {
        ViewGroup.LayoutParams layoutParams = binding.mPenCoverContainer.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        binding.mPenCoverContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void showPathSize(PenContract.PathSizeEnum pathSize) {
        this.pathSize = pathSize;
        viewModel.notifyPathChanged();
    }

    @Override
    public void showPathColor(int pathColor) {
        // Only refreshes the bound path properties; the color value itself is not stored in this
        // activity.
        viewModel.notifyPathChanged();
    }

    @Override
    public Bitmap getCanvasBitmap() {
        // Renders the cover at its current view size into a new ARGB_8888 bitmap; a cover with
        // zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(binding.mPenCover.getWidth(), binding.mPenCover.getHeight(),
                Bitmap.Config.ARGB_8888);
        binding.mPenCover.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void setUndoEnabled(boolean enabled) {
        viewModel.setUndoRedo(enabled, viewModel.redoEnabled);
    }

    @Override
    public void setRedoEnabled(boolean enabled) {
        viewModel.setUndoRedo(viewModel.undoEnabled, enabled);
    }

    @Override
    public void clearCanvas() {
        binding.mPenCover.clear();
    }

    @Override
    public float getScale() {
        return binding.mZoomableContainer.getScaleFactor();
    }

    @Override
    public void drawPath(PenContract.PenPath currentPath) {
        // Divides the dimension width by the path's scale factor: a 24-pixel dimension at scale 2
        // draws a 12-pixel stroke, in the path's own color.
        int width = (int) (getResources().getDimensionPixelSize(
                PATH_WIDTH_RES_IDS[currentPath.getPathSizeEnum().ordinal()]) / currentPath.getScaleFactor());
        binding.mPenCover.drawStroke(currentPath.getPath(), width, currentPath.getColor());
    }

    @Override
    public void invalidateCanvas() {
        binding.mPenCover.refresh();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    protected void releaseResources() {
        presenter.destroy();
    }
}
