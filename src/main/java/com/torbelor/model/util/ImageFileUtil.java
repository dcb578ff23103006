/*
 * Image file helpers for decoding, text rendering and saving. decodeFileWithOrientation applies a
 * file's EXIF orientation to the decoded bitmap and rewrites the reported bounds to match, which
 * the two-pass sampled decode relies on. renderTextBitmap sizes text with findFittingTextSize and
 * then lays it out with the same width and line-spacing fields, so the chosen size yields the
 * height that was measured. The remaining methods save bitmaps lazily through RxJava, check GIF
 * headers, map file extensions to FileType and register files with the media scanner.
 */
package com.torbelor.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.orhanobut.logger.Logger;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.TextPastePic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func0;

public class ImageFileUtil {
    /**
     * These spacing values are used by both the size search and the final layout, so changing them
     * alters both in the same way.
     */
    private static float lineSpacingMultiplier = 1.0f;
    private static float lineSpacingAdd = 0.0f;

    /**
     * Reads the EXIF orientation first; if the file has no readable EXIF, the error is logged,
     * orientation stays normal and the image is returned as decoded. For any orientation other
     * than normal or undefined, the decoded bitmap is replaced by a transformed copy.
     */
    public static Bitmap decodeFileWithOrientation(String pathName,
            BitmapFactory.Options options) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        try {
            ExifInterface oldExif = new ExifInterface(pathName);

            orientation = oldExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
           Logger.t("ImageFileUtil").e(e, "");
        }

        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        if (bitmap != null && orientation != ExifInterface.ORIENTATION_UNDEFINED &&
                orientation != ExifInterface.ORIENTATION_NORMAL) {
            Matrix matrix = new Matrix();

            // Each case builds the transform that brings the stored pixels upright: ROTATE_90
            // turns clockwise by 90 degrees, and TRANSPOSE combines that turn with a horizontal
            // mirror. Any other value leaves the matrix as identity and gives an unchanged copy.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180.0f);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90.0f);
                    break;
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
                    .getHeight(), matrix, true);
        }

        // Quarter-turn orientations report their bounds swapped, also when only bounds were decoded
        switch (orientation) {
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                int temp = options.outWidth;
                options.outWidth = options.outHeight;
                options.outHeight = temp;
                break;
        }

        return bitmap;
    }

    /**
     * Unpacks the text, paint, colours and border settings from pic and passes them unchanged to
     * renderTextBitmap.
     */
    public static TextPastePic.TextBitmap renderTextPastePic(int
            canvasWidth, int canvasHeight, int maxTextSize, ITextPastePic pic) {

        return renderTextBitmap(canvasWidth, canvasHeight, pic.getText(),pic.getPaint(),
                pic.getBackgroundColor(), pic.hasBorder(),pic.getBorderColor(),pic.getBorderWidth(), maxTextSize);
    }

    /**
     * Picks a text size, lays the text out centred at canvasWidth - 2, and crops the bitmap width
     * to the widest line. maxTextSize is the upper bound for the size search.
     */
    public static TextPastePic.TextBitmap renderTextBitmap(int canvasWidth, int canvasHeight, String text,
            Paint paint, int bgColor,boolean hasBorder,int borderColor,int borderWidth, int maxTextSize) {
        // Copies paint so that the size, antialias and border changes below never touch the
        // caller's Paint.
        TextPaint textPaint = new TextPaint(paint);

        textPaint.setAntiAlias(true);
        int textSize = findFittingTextSize(canvasWidth - 2, canvasHeight,
                text, textPaint, Layout.Alignment.ALIGN_CENTER, maxTextSize);
        textPaint.setTextSize(textSize);

        StaticLayout staticLayout = null;
        staticLayout = new StaticLayout(text, textPaint,
                canvasWidth - 2, Layout.Alignment.ALIGN_CENTER,
                lineSpacingMultiplier, lineSpacingAdd, true);

        // Finds the widest line in pixels; the bitmap is cropped to this width instead of the full
        // layout width.
        int realWidth = 0;
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            int lineWidth = (int)staticLayout.getLineWidth(i);

            if (lineWidth > realWidth) {
                realWidth = lineWidth;
            }
        }

        // Empty text or a zero-size layout gives a 1x1 fully transparent bitmap instead of a
        // zero-size one, which createBitmap would reject.
        if (realWidth <= 0 || staticLayout.getHeight() <= 0) {
            Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
            Bitmap blankBitmap = Bitmap.createBitmap(1, 1, conf);
            blankBitmap.eraseColor(0);

            return new TextPastePic.TextBitmap(textSize, blankBitmap);
        }

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(realWidth, staticLayout.getHeight(), conf);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(bgColor);
        // Lines are centred in a layout canvasWidth - 2 wide, so shifting left by half the spare
        // width puts the widest line at x = 0; for example, canvasWidth 402 and realWidth 300
        // shift by -50.
        canvas.translate(-(canvasWidth - 2 - realWidth) / 2, 0);

        // The border pass draws the same layout as a stroke in borderColor, then restores the fill
        // style and the original paint colour so the fill pass below covers the inner part of the
        // outline.
        if(hasBorder)
        {
            int color = paint.getColor();
            textPaint.setStyle(Paint.Style.STROKE);//描边种类
            textPaint.setStrokeWidth(borderWidth);
            textPaint.setColor(borderColor);
            staticLayout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
        }
        staticLayout.draw(canvas);
        return new TextPastePic.TextBitmap(textSize, bmp);
    }

    /**
     * Binary search over sizes 0..max, building a new layout per step, so max = 512 takes about 10
     * layouts. A size counts as fitting when the layout height is below maxHeight.
     */
    private static int findFittingTextSize(int width, int maxHeight, String text,
                                           TextPaint textPaint, Layout.Alignment alignment, int max) {

        int min = 0;
        int result = 0;

        // Ends on the largest size whose layout stays strictly below maxHeight. With max 10 and
        // sizes up to 5 fitting, 5 fits, 8 fails (result 7), 6 fails (result 5), and the loop
        // stops at 5.
        while (min<=max) {
            int mid = (min+max) >>> 1;

            textPaint.setTextSize(mid);
            StaticLayout layout = new StaticLayout(text, textPaint,
                    width, alignment,
                    lineSpacingMultiplier, lineSpacingAdd, true);

            if (maxHeight > layout.getHeight()) {
                result = min;
                min = mid + 1;
            } else{
                max = mid - 1;
                result = max;
            }
        }

        return result;
    }

    /**
     * Nothing is written until subscription, and each subscription writes the file again. A PNG
     * file type is saved as PNG and every other type as JPEG, at quality 100. A target that can't
     * be opened emits an error; otherwise the same JalvitiaFile is emitted.
     */
    public static Observable<JalvitiaFile> saveBitmapAsync(final Bitmap bitmap, final JalvitiaFile jalvitiaFile) {
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                OutputStream os = null;

                try {
                    os = new FileOutputStream(jalvitiaFile.getFile());
                    Bitmap.CompressFormat format;

                    switch (jalvitiaFile.getFileDesc().getFileType()) {
                        default:
                            format = Bitmap.CompressFormat.JPEG;
                            break;
                        case PNG:
                            format = Bitmap.CompressFormat.PNG;
                            break;
                        case JPEG:
                            format = Bitmap.CompressFormat.JPEG;
                            break;
                    }

                    bitmap.compress(format, 100, os);

                    return Observable.just(jalvitiaFile);
                } catch (FileNotFoundException e) {
                    return Observable.error(e);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the first six bytes and checks, ignoring case, for the GIF signature found in GIF87a
     * or GIF89a. Returns false when the file can't be opened or read.
     */
    public static boolean isGifFile(File file) {
        boolean headerPresent = false;
        StringBuilder header = new StringBuilder();
        InputStream in = null;

        try {
            in = new FileInputStream(file);

            for (int i = 0; i < 6; i++) {
                header.append((char) in.read());
            }

            headerPresent = header.toString().toUpperCase(Locale.US).startsWith("GIF");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return headerPresent;
    }

    /**
     * Maps the upper-cased text after the last dot to a FileType, so photo.JPG gives JPEG and
     * archive.tar.gz gives null. A path with no dot is compared whole: photo becomes PHOTO and
     * gives null.
     */
    public static @Nullable FileType parseFileType(String fullPath) {
        int lastPointIndex = fullPath.lastIndexOf(".");
        String suffix = fullPath.substring(lastPointIndex + 1, fullPath.length()).toUpperCase(Locale.US);

        FileType fileType = null;

        switch (suffix) {
            case "PNG":
                fileType = FileType.PNG;
                break;
            case "JPG":
            case "JPEG":
                fileType = FileType.JPEG;
                break;
            case "WEBP":
                fileType = FileType.WEBP;
                break;
            case "GIF":
                fileType = FileType.GIF;
                break;
        }

        return fileType;
    }

    /**
     * Takes the last path segment of path, parsed as a Uri, and drops everything from its last
     * dot, so /sdcard/pics/a.b.png gives a.b.
     */
    public static String getFileNameWithoutExtension(String path) {
        String fileName = Uri.parse(path).getLastPathSegment();
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    /**
     * Asks the media scanner to index path. Null MIME types let it infer the type from the
     * extension, and the null callback means the caller is not told when scanning ends.
     */
    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
    }
}
