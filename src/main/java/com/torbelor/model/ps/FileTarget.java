/*
 * Keeps one working image file for a source photo, seeded by running the filter on the source into
 * a new cache file, and applies edits to it. `currentFile` and `frameCount` are shared state that
 * every edit replaces. Each edit writes a new file, deletes the previous one and then swaps the
 * field, so the target always owns exactly the file it points at. Each operation is wrapped in
 * `Observable.defer`, so nothing runs until it is subscribed. Outputs are a PNG for static results
 * or a GIF when the photo or any sticker is animated.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;

public class FileTarget implements ITarget<JalvitiaFile> {
  private final File file;
  private final FileManager fileManager;
  private final ISmearPhotoFileFilter filter;
  /**
   * 1: 静态图，>1: gif
   */
  private int frameCount;
  /**
   * The file this target owns; whichever method replaces it deletes the old file from disk first
   * or right after writing the new one.
   */
  private JalvitiaFile currentFile;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public FileTarget(File file, FileManager fileManager, ISmearPhotoFileFilter filter) {
    this.file = file;
    this.fileManager = fileManager;
    this.filter = filter;
    // The filter runs at construction: it writes into the new cache file and returns that file's
    // frame count.
    currentFile = createCacheFile();
    frameCount = filter.apply(file, currentFile.getFile());
  }

  /**
   * Each call asks `FileManager` for a fresh file described as a JPEG in the cache directory;
   * `saveToPng` also writes PNG data into such a file.
   */
  private JalvitiaFile createCacheFile() {
    return fileManager.createFile(
        JalvitiaFileDesc.builder().setFileType(FileType.JPEG)
            .setFileSource(FileSource.SMEAR_PHOTO)
            .setFileDir(FileDir.CACHE)
            .build()
    );
  }

  /**
   * `Observable.just` captures `currentFile` when this method is called, not when it is
   * subscribed, so a later edit is not reflected in an earlier returned Observable.
   */
  @Override public Observable<JalvitiaFile> getFile() {
    return Observable.just(currentFile);
  }

  @Override public Observable<Void> replaceFile(final JalvitiaFile file) {
    return Observable.defer(() -> {
      // The previous file is deleted before the swap and the passed file becomes owned by this
      // target.
      currentFile.getFile().delete();
      currentFile = file;
      if (ImageFileUtil.isGifFile(currentFile.getFile())) {
        GifUtil util = new GifUtil();
        util.decode(currentFile.getFile().getAbsolutePath());
        frameCount = util.getFrameCount();
        util.finish();
      } else {
        frameCount = 1;
      }

      return Observable.just((Void) null);
    });
  }

  @Override public Observable<JalvitiaFile> resetFile() {
    return Observable.defer(() -> {
      currentFile.getFile().delete();
      currentFile = createCacheFile();
      // Resetting always reruns the filter on the untouched source `file`, so earlier edits are
      // lost.
      frameCount = filter.apply(file, currentFile.getFile());

      return Observable.just(currentFile);
    });
  }

  @Override public Observable<Void> renderBoard(final IPastePicBoard board) {
    return Observable.defer(() -> {
      // The output frame count is the least common multiple of the photo's and every sticker's
      // counts, so each animation loops a whole number of times; e.g. a static photo with 4- and
      // 6-frame stickers gives 12 frames.
      int framesCount = frameCount;
      for (IPastePic pastePic : board.getPastePics()) {
        framesCount = MathUtil.lcm(framesCount, pastePic.getFrameCount());
      }

      // All inputs are static, so a single composite PNG is produced instead of a GIF.
      if (framesCount == 1) {
        Bitmap bitmap = BitmapFactory.decodeFile(currentFile.getFile().getAbsolutePath());
        drawPastePics(bitmap, board);
      } else {
        renderGif(framesCount, board);
      }

      return Observable.just((Void) null);
    });
  }

  @Override public Observable<Void> overlayBitmap(final Bitmap overLayBitmap) {
    return Observable.defer(() -> {
      Bitmap mainPhotoBitmap = BitmapFactory.decodeFile(currentFile.getFile().getAbsolutePath());
      // The overlay is scaled uniformly to match the photo's width; e.g. a 1080-wide photo and a
      // 540-wide overlay give a ratio of 2.0 on both axes.
      float scaleRatio = (float) mainPhotoBitmap.getWidth() / (float) overLayBitmap.getWidth();
      Bitmap result = mainPhotoBitmap.copy(Bitmap.Config.ARGB_8888, true);
      Canvas canvas = new Canvas(result);
      Matrix matrix = new Matrix();
      matrix.preScale(scaleRatio, scaleRatio);

      canvas.drawBitmap(overLayBitmap, matrix, paint);

      saveToPng(result);

      return Observable.just((Void) null);
    });
  }

  @Override
  public Observable<Void> cropBitmap(final Bitmap from, final JalvitiaPoint leftTop, final JalvitiaSize size) {
    return Observable.defer(() -> {
      // The crop is clipped at the source edge; e.g. `from` 800 wide, x 600, requested 300 gives
      // width 200. The result comes from `from`, not from `currentFile`.
      int resultWidth = Math.min(size.getWidth(), from.getWidth() - leftTop.getX());
      int resultHeight = Math.min(size.getHeight(), from.getHeight() - leftTop.getY());
      Bitmap result = Bitmap.createBitmap(from,
          leftTop.getX(),
          leftTop.getY(),
          resultWidth,
          resultHeight);

      saveToPng(result);

      return Observable.just((Void) null);
    });
  }

  @Override
  public Observable<Void> overlayBitmapWithBoard(Bitmap overLayBitmap, IPastePicBoard board) {
    return Observable.defer(() -> {
      Bitmap mainPhotoBitmap = BitmapFactory.decodeFile(currentFile.getFile().getAbsolutePath());
      float scaleRatio = (float) mainPhotoBitmap.getWidth() / (float) overLayBitmap.getWidth();
      Bitmap result = mainPhotoBitmap.copy(Bitmap.Config.ARGB_8888, true);
      Canvas canvas = new Canvas(result);
      Matrix matrix = new Matrix();
      matrix.preScale(scaleRatio, scaleRatio);

      canvas.drawBitmap(overLayBitmap, matrix, paint);

      // `drawPastePics` saves the PNG, so the overlay and the stickers end up in one new file.
      drawPastePics(result, board);

      return Observable.just((Void) null);
    });

  }

  @Override public Observable<JalvitiaFile> getCurrentFile() {
    return Observable.just(currentFile);
  }

  /**
   * 将{@code board}上的贴纸绘制在{@code bitmap}上, 并保存为png.
   */
  private void drawPastePics(Bitmap bitmap, IPastePicBoard board) {
    int canvasWidth = board.getCanvasSize().getWidth();
    // Sticker centers are in board-canvas pixels; this ratio maps them to bitmap pixels, e.g.
    // canvas 540 and bitmap 1080 give 2.0.
    float scaleRatio = (float) bitmap.getWidth() / (float) canvasWidth;
    Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(result);
    Matrix matrix = new Matrix();

    for (IPastePic pastePic : board.getPastePics()) {
      float picScale = scaleRatio * pastePic.getScale();
      // The static path only ever uses each sticker's first frame.
      Bitmap frame = pastePic.getFrame(0);
      matrix.reset();
      JalvitiaPoint center = pastePic.getCenter();
      // The pre-operations apply before the translation, so each point is first scaled (mirrored
      // when flipped) about the frame center, then rotated about it, and then moved so the frame
      // center lands on the scaled sticker center.
      matrix.postTranslate(scaleRatio * center.getX() - frame.getWidth() / 2,
          scaleRatio * center.getY() - frame.getHeight() / 2);
      matrix.preRotate(pastePic.getDegree(), frame.getWidth() / 2, frame.getHeight() / 2);
      matrix.preScale((pastePic.isFlipped() ? -1 : 1) * picScale, picScale,
          frame.getWidth() / 2, frame.getHeight() / 2);
      canvas.drawBitmap(frame, matrix, paint);
    }

    saveToPng(result);
  }

  /**
   * The new file replaces `currentFile` only if it could be opened; on `FileNotFoundException` the
   * new file is deleted and the current one is kept. The quality value has no effect for lossless
   * PNG.
   */
  private void saveToPng(Bitmap bitmap) {
    JalvitiaFile pngFile = createCacheFile();
    OutputStream outputStream = null;

    try {
      outputStream = new FileOutputStream(pngFile.getFile());
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    } catch (FileNotFoundException e) {
      Logger.e(e, "generatePngFile");
      pngFile.getFile().delete();
      return;
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // The old file is deleted only after the new one has been written.
    currentFile.getFile().delete();
    currentFile = pngFile;
    // 静态
    frameCount = 1;
  }

  /**
   * 将当前图片(静态图或gif)与画板上的贴纸逐帧渲染, 并写入新的gif文件.
   * @param pastePicBoard 贴纸
   */
  private void renderGif(final int gifFrameCount, final IPastePicBoard pastePicBoard) {
    // The GIF result is created in the SD card directory, not the cache directory.
    JalvitiaFile dest = fileManager.createFile(
        JalvitiaFileDesc.builder()
            .setFileType(FileType.GIF)
            .setFileSource(FileSource.SMEAR_PHOTO)
            .setFileDir(FileDir.SD_CARD)
            .build()
    );
    Bitmap photoBitmap = null;
    // A GIF source is decoded into frames; a static source is decoded once, and its size becomes
    // the GIF size.
    boolean isGif = ImageFileUtil.isGifFile(currentFile.getFile());
    GifUtil gifUtil = new GifUtil();
    if (isGif) {
      gifUtil.decode(currentFile.getFile().getAbsolutePath());
    } else {
      photoBitmap = BitmapFactory.decodeFile(currentFile.getFile().getAbsolutePath());
      gifUtil.setSize(photoBitmap.getWidth(), photoBitmap.getHeight());
    }
    int framesCount = gifFrameCount;
    // The array length comes from the argument, while the loop runs to the recomputed total.
    // `renderBoard` passes the least common multiple already, so recomputing it leaves the value
    // unchanged.
    Bitmap[] gifBitmaps = new Bitmap[framesCount];

    for (IPastePic pastePic : pastePicBoard.getPastePics()) {
      framesCount = MathUtil.lcm(framesCount, pastePic.getFrameCount());
    }

    int canvasWidth = pastePicBoard.getCanvasSize().getWidth();
    for (int i = 0; i < framesCount; i++) {
      Logger.t("FileTarget").d("生成第%d帧", i);
      Bitmap photoFrame;
      if (isGif) {
        // Photo frames cycle; e.g. with 3 photo frames, output frame 5 uses photo frame 2.
        photoFrame = gifUtil.getFrame(i % frameCount);
      } else {
        photoFrame = photoBitmap;
      }
      gifBitmaps[i] = Bitmap.createBitmap(photoFrame.getWidth(),
          photoFrame.getHeight(), Bitmap.Config.ARGB_8888);

      float scaleRatio = (float) photoFrame.getWidth() / (float) canvasWidth;
      Canvas canvas = new Canvas(gifBitmaps[i]);
      // The photo is painted at the origin first, so stickers are drawn on top, in list order.
      canvas.drawBitmap(photoFrame, 0, 0, paint);
      Matrix matrix = new Matrix();

      for (IPastePic pastePic : pastePicBoard.getPastePics()) {
        float picScale = scaleRatio * pastePic.getScale();
        // The sticker is responsible for wrapping the index; `ImagePastePic` takes it modulo its
        // own frame count.
        Bitmap frame = pastePic.getFrame(i);
        matrix.reset();
        JalvitiaPoint center = pastePic.getCenter();
        matrix.postTranslate(scaleRatio * center.getX() - frame.getWidth() / 2,
            scaleRatio * center.getY() - frame.getHeight() / 2);
        matrix.preRotate(pastePic.getDegree(), frame.getWidth() / 2, frame.getHeight() / 2);
        matrix.preScale((pastePic.isFlipped() ? -1 : 1) * picScale, picScale,
            frame.getWidth() / 2, frame.getHeight() / 2);
        canvas.drawBitmap(frame, matrix, paint);
      }
    }

    // Frames are written in order. Static sources pass an explicit 100 to `addFrame`, while GIF
    // sources use the one-argument form.
    gifUtil.start(dest.getFile().getAbsolutePath());
    for (Bitmap gifBitmap : gifBitmaps) {
      if (isGif) {
        gifUtil.addFrame(gifBitmap);
      } else {
        gifUtil.addFrame(gifBitmap, 100);
      }
    }
    gifUtil.finish();

    currentFile.getFile().delete();
    currentFile = dest;
    frameCount = framesCount;
  }
}
