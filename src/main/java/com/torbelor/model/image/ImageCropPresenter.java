/*
 * Drives an image-cropping screen. It reads the source image's pixel dimensions, fits them to a
 * requested target size, and keeps an ImageCropScope that holds the crop rectangle in those fitted
 * coordinates. setTargetSize builds the scope and updateCropRegion supplies the view's size limit;
 * either may run first, because each checks whether the other has already run. updateCropArea then
 * pushes the rectangle to the view. Moves and ratio scaling edit the scope in place. save decodes
 * a downsampled bitmap on an io thread, maps the crop rectangle into bitmap pixels, writes a PNG
 * to a new cache file and reports back on the main thread. save, moveCrop and setAspectRatio need
 * setTargetSize first, and save also needs updateCropRegion.
 */
package com.torbelor.model.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imageedit.ImageCropScope;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageCropPresenter extends BasePresenter<ImageCropContract.View>
        implements ImageCropContract.Presenter {
    private final File imageFile;
    private final FileManager fileManager;
    /**
     * Shared with every ImageCropScope built in setTargetSize; this presenter never changes it
     * itself.
     */
    private JalvitiaSize cropBounds = new JalvitiaSize(0, 0);
    private ImageCropScope cropScope;
    /**
     * Last size given to updateCropRegion and null until then; save uses it as the decode target.
     */
    private JalvitiaSize viewSize;
    /**
     * Fitted image size, the unit of every crop coordinate; updated in place rather than replaced,
     * so the same object is handed to each new scope.
     */
    private JalvitiaSize imageSize = new JalvitiaSize(0, 0);

    @Inject
    public ImageCropPresenter(File imageFile, FileManager fileManager) {
        this.imageFile = imageFile;
        this.fileManager = fileManager;
    }

    @Override
    public void setTargetSize(JalvitiaSize targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Only the header is read, which fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // The fitted size, not the file's pixel size, becomes the coordinate space for the crop
        // rectangle.
        JalvitiaSize imageSize = SizeUtil.fitSize(new JalvitiaSize(options.outWidth, options.outHeight),
                targetSize);

        view.showSize(imageSize);
        this.imageSize.setWidth(imageSize.getWidth());
        this.imageSize.setHeight(imageSize.getHeight());
        // Rebuilt on every call so the scope always matches the latest fitted size.
        cropScope = new ImageCropScope(this.imageSize, cropBounds);
        // If the view was measured first its limit is applied now; otherwise updateCropRegion
        // applies it later.
        if (viewSize != null) {
            cropScope.setSizeLimit(viewSize.getWidth(),
                    viewSize.getHeight());
            updateCropArea();
        }
        view.showImage(imageFile);
    }

    @Override
    public void updateCropRegion(int width, int height) {
        if (cropScope != null) {
            cropScope.setSizeLimit(width, height);
            updateCropArea();
        }
        // Stored even before the scope exists so that setTargetSize can apply it.
        this.viewSize = new JalvitiaSize(width, height);
    }

    @Override
    public void cancel() {
        view.reset();
    }

    @Override
    public void save() {
        // Loading is shown before the work starts and hidden again in both the success and error
        // callbacks.
        view.showLoading(false);
        Observable.just(imageFile)
                .map(new Func1<File, JalvitiaFile>() {

                    /**
                     * Crop the image file using the crop region.
                     *
                     * @param imageFile Source image file.
                     * @return Cropped image file.
                     */
                    @Override
                    public JalvitiaFile call(File imageFile) {
                        // Decode resized bitmap
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                        // Subsample factor from SizeUtil for the view's dimensions; the second
                        // decode below produces a bitmap reduced by that factor.
                        int widthFactor =
                                SizeUtil.calculateInSampleSize(options, viewSize.getWidth(),
                                        viewSize.getHeight());

                        // Second pass decodes the actual pixels at the chosen sample size.
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = widthFactor;
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(),
                                options);

                        // Crop it using cropScope
                        float resizeFactor = (float) bitmap.getWidth() / (float) imageSize
                                .getWidth();
                        // Crop edges are in fitted-image units, and multiplying by the bitmap
                        // width over the fitted width converts them to bitmap pixels. For example,
                        // a fitted width of 500 and a bitmap width of 1000 give a factor of 2, so
                        // a left edge at 120 becomes 240. All four edges are clamped to the
                        // bitmap's bounds.
                        int left = Math.max(0, (int) (cropScope.getCropLeft() * resizeFactor));
                        int top = Math.max(0, (int) (cropScope.getCropTop() * resizeFactor));
                        int right =
                                Math.min(bitmap.getWidth(), (int) (cropScope.getCropRight()
                                        * resizeFactor));
                        int bottom = Math.min(bitmap
                                .getHeight(), (int) (cropScope.getCropBottom() * resizeFactor));
                        // createBitmap needs a positive width and height, so the clamped right and
                        // bottom must exceed left and top.
                        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, left, top,
                                right - left,
                                bottom - top);

                        // Save to new png file
                        JalvitiaFile outImageFile =
                                fileManager.createFile(JalvitiaFileDesc.builder()
                                        .setFileDir(FileDir.CACHE)
                                        .setFileSource(FileSource.TEMPLATE)
                                        .setFileType(FileType.PNG).build());
                        // Declared outside the try so that finally can close it whether or not
                        // compress succeeded.
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(outImageFile.getFile());
                            cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (FileNotFoundException e) {
                            // If the file can't be opened, the error is logged and passed on to
                            // the error callback.
                            Logger.e(e, "");
                            // Wrapped as unchecked because Func1.call cannot throw checked
                            // exceptions; RxJava then routes it to the error action.
                            throw new RuntimeException(e);
                        } finally {
                            try {
                                if (out != null) {
                                    out.close();
                                }
                            } catch (IOException e) {
                                // A failure to close is only printed, and the file is still
                                // returned.
                                e.printStackTrace();
                            }
                        }

                        return outImageFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile outImageFile) {
                        // Runs on the main thread because of observeOn.
                        view.hideLoading();
                        view.showFile(outImageFile);
                        view.reset();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                        Logger.e(throwable, "");
                    }
                });
    }


    @Override
    public void start() {

    }

    /**
     * Sends left and top as offsets, and right and bottom as distances from the fitted image's
     * right and bottom edges. For example, a 400 wide image with a crop right edge of 350 gives a
     * third value of 50.
     */
    private void updateCropArea() {
        view.showCropRegion(cropScope.getCropLeft(),
                cropScope.getCropTop(),
                imageSize.getWidth() - cropScope.getCropRight(),
                imageSize.getHeight() - cropScope.getCropBottom());
    }

    /**
     * Scales the crop region around its center by the given factor.
     *
     * @param ratio Scale factor.
     */
    @Override
    public void setAspectRatio(float ratio) {
        // Each side moves by half the growth. Width 200 with ratio 1.5 gives 200 * 0.5 / 2 = 50,
        // so left moves out 50 and right moves out 50, giving a width of 300. A ratio below 1
        // gives negative amounts and shrinks the region, and the int cast truncates toward zero.
        int currentWidth = cropScope.getCropRight() - cropScope.getCropLeft();
        int currentHeight = cropScope.getCropBottom() - cropScope.getCropTop();

        int leftTopIncrease = (int) (currentWidth * (ratio - 1) / 2);
        int leftTopIncreaseY = (int) (currentHeight * (ratio - 1) / 2);

        // Moving left-top by the negated amounts and right-bottom by the positive amounts keeps
        // the center where it was.
        cropScope.drag(ImageCropScope.OperateBar.LEFT_TOP, -leftTopIncrease, -leftTopIncreaseY);
        cropScope.drag(ImageCropScope.OperateBar.RIGHT_BOTTOM, leftTopIncrease, leftTopIncreaseY);

        updateCropArea();
    }

    /**
     * Move crop region.
     */
    @Override
    public void moveCrop(int offsetX, int offsetY) {
        // Needs the scope built by setTargetSize.
        cropScope.moveBy(offsetX, offsetY);
        updateCropArea();
    }
}
