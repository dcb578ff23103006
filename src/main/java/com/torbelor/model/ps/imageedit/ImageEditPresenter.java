/*
 * Drives the image edit screen: it loads a bitmap cache from the injected target source on the IO
 * scheduler, fits the first bitmap into the bound given to loadBitmap, and builds an
 * ImageCropScope on that display size with the minimum from setViewSize. Crop gestures go to the
 * scope, and the new edges go back to the view as distances from each side. Rotate and flip
 * replace the bitmap on the computation scheduler and then rebuild the crop. save scales the crop
 * from display units to bitmap pixels, hands it to the target's cropBitmap and then closes the
 * view. setViewSize must come before the bitmap loads, since setupCrop reads viewSize.
 */
package com.torbelor.model.ps.imageedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageEditPresenter extends BasePresenter<ImageEditContract.View> implements ImageEditContract.Presenter {
    /**
     * 根据拖动的距离计算剪裁框的位置
     */
    private ImageCropScope cropScope;

    /**
     * 剪裁框的最小大小
     */
    private JalvitiaSize viewSize = new JalvitiaSize(0, 0);

    /**
     * 图片在 View 中显示的大小
     */
    private JalvitiaSize displaySize = new JalvitiaSize(0, 0);

    /**
     * 图片显示区域的边界大小
     */
    private JalvitiaSize boundSize;
    /**
     * The working bitmap; rotate and flip replace it, and save crops whichever version is current.
     */
    private Bitmap bitmap;
    private final FileManager fileManager;
    /**
     * loadBitmap and save each subscribe to this source separately to reach a target.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetSource;
    /**
     * 当前旋转角度
     */
    private Rotate rotation;

    private enum Rotate {
        O, NINE_O, ONE_EIGHT_O, TWO_SEVEN_O
    }

    @Inject
    public ImageEditPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetSource, FileManager fileManager) {
        this.targetSource = targetSource;
        this.fileManager = fileManager;
    }

    @Override
    public void setViewSize(JalvitiaSize viewSize) {
        // Only stored; it takes effect the next time setupCrop builds a scope.
        this.viewSize = viewSize;
    }

    @Override
    public void loadBitmap(JalvitiaSize boundSize) {
        // Kept for setupCrop, which also runs again after rotate and flip.
        this.boundSize = boundSize;

        // Loading runs on the IO scheduler and results arrive on the main thread, where the view
        // is updated.
        addSubscription(targetSource.flatMap(this::loadFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheLoaded, this::onLoadError));
    }

    private Observable<BitmapCacheFileTarget.BitmapCache> loadFile(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
        return target.getFile();
    }

    /**
     * A failed load leaves nothing to edit, so the screen closes after showing the error.
     */
    private void onLoadError(Throwable e) {
        view.showError(e);
        view.closeView();
    }

    private void onCacheLoaded(BitmapCacheFileTarget.BitmapCache bitmapCache) {
        // Only the first bitmap of the cache is edited, and rotation starts again from O on each
        // load.
        bitmap = bitmapCache.getFirstBitmap();
        rotation = Rotate.O;
        setupCrop();
    }

    private void setupCrop() {
        // The crop works in these fitted display units, and cropAndSave scales back to bitmap
        // pixels.
        JalvitiaSize displayPxSize = SizeUtil.fitSize(new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()), boundSize);
        displaySize.setWidth(displayPxSize.getWidth());
        displaySize.setHeight(displayPxSize.getHeight());
        // A new scope resets to the full image with no ratio, so a chosen ScopeType does not
        // survive load, rotate or flip.
        cropScope = new ImageCropScope(displaySize, viewSize);
        view.showImageSize(displayPxSize);
        view.showBitmap(bitmap);
    }

    @Override
    public void rotate() {
        view.showLoading(false);
        // defer runs rotateBitmap only at subscription, so the matrix work happens on the
        // computation scheduler and not on the caller's thread.
        addSubscription(Observable.defer(this::rotateBitmap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRotated, this::onRotateError));
    }

    private Observable<Void> rotateBitmap() {
        Matrix matrix = new Matrix();
        // On Android, a negative postRotate angle turns the image counterclockwise; this call
        // creates the bitmap with filtering on.
        matrix.postRotate(-90);

        // 切换转动状态
        switch (rotation) {
            case O:
                rotation = Rotate.NINE_O;
                break;
            case NINE_O:
                rotation = Rotate.ONE_EIGHT_O;
                break;
            case ONE_EIGHT_O:
                rotation = Rotate.TWO_SEVEN_O;
                break;
            case TWO_SEVEN_O:
                rotation = Rotate.O;
                break;
        }

        // 按 matrix 生成旋转后的 bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // A single null item makes onRotated run once, after the new bitmap is in place.
        return Observable.just((Void) null);
    }

    private void onRotated(Void aVoid) {
        // resetBitmap comes before setupCrop, which then shows the new size and bitmap.
        view.resetBitmap();
        view.hideLoading();
        // 旋转完之后重置剪裁区域
        setupCrop();
    }

    private void onRotateError(Throwable e) {
        view.hideLoading();
        Logger.t("ImageEditPresenter").e(e, "");
        view.showError(e);
    }

    @Override
    public void flip() {
        view.showLoading(false);
        addSubscription(Observable.defer(this::flipBitmap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFlipped, this::onFlipError));
    }

    private Observable<Void> flipBitmap() {
        Matrix matrix = new Matrix();
        // An x scale of -1 mirrors left to right and keeps the size, yet onFlipped still resets
        // the crop.
        matrix.setScale(-1f, 1f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

        return Observable.just((Void) null);
    }

    private void onFlipped(Void aVoid) {
        view.resetBitmap();
        view.hideLoading();
        setupCrop();
    }

    private void onFlipError(Throwable e) {
        view.hideLoading();
        Logger.t("ImageEditPresenter").e(e, "");
        view.showError(e);
    }

    @Override
    public void setScopeType(ImageCropScope.ScopeType scopeType) {
        // Needs a loaded bitmap, because cropScope is only created in setupCrop; the same holds
        // for dragCrop and moveCrop.
        cropScope.setScopeType(scopeType);
        updateCropView();
    }

    @Override
    public void dragCrop(ImageCropScope.OperateBar operateBar, int dx, int dy) {
        this.cropScope.drag(operateBar, dx, dy);
        updateCropView();
    }

    @Override
    public void moveCrop(int dx, int dy) {
        this.cropScope.moveBy(dx, dy);
        updateCropView();
    }

    private void updateCropView() {
        // The view takes distances from each side, so right and bottom become displaySize minus
        // the edge; e.g. display width 800 and cropRight 700 give 100.
        view.showCropRect(
                cropScope.getCropLeft(),
                cropScope.getCropTop(),
                displaySize.getWidth() - cropScope.getCropRight(),
                displaySize.getHeight() - cropScope.getCropBottom()
        );
    }

    @Override
    public void cancel() {
        view.closeView();
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void save() {
        view.showLoading(false);
        // The loading indicator stays until onSaved or onSaveError hides it and closes the screen.
        addSubscription(targetSource.flatMap(this::cropAndSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onSaveError));
    }

    private Observable<Void> cropAndSave(
            ITarget<BitmapCacheFileTarget.BitmapCache> target) {
        // The width ratio is used for both axes; e.g. a bitmap 1600 wide shown 800 wide gives 2,
        // so crop left 100 becomes 200.
        float ratio = (float) bitmap.getWidth() / (float) displaySize.getWidth();
        JalvitiaPoint startPoint = new JalvitiaPoint(
                Math.round(cropScope.getCropLeft() * ratio),
                Math.round(cropScope.getCropTop() * ratio)
        );
        // The size comes from the edge differences, so a 600x450 crop at ratio 2 becomes 1200x900.
        JalvitiaSize crossSize = new JalvitiaSize(
                Math.round((cropScope.getCropRight() - cropScope.getCropLeft()) * ratio),
                Math.round((cropScope.getCropBottom() - cropScope.getCropTop()) * ratio)
        );

        return target.cropBitmap(bitmap, startPoint, crossSize);
    }

    private void onSaved(Void aVoid) {
        view.hideLoading();
        view.closeView();
    }

    /**
     * A failed save also closes the screen after the error is shown and logged.
     */
    private void onSaveError(Throwable e) {
        view.showError(e);
        Logger.t("ImageEditPresenter").e(e, "");
        view.hideLoading();
        view.closeView();
    }

    /**
     * No work on start; loading begins only when loadBitmap is called.
     */
    @Override
    public void start() {

    }
}
