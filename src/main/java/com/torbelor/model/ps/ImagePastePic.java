/*
 * Image-file sticker that reads its natural size from the file's bounds only and serves frames on
 * demand. A GIF file is decoded once, lazily, and kept in `gifUtil`; any other file is decoded in
 * full on every `getFrame` call and reports one frame. Flip state is a simple toggle that
 * renderers read through `isFlipped`.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;

public class ImagePastePic extends PastePic implements IImagePastePic {
  private final File file;
  /**
   * Null until the first frame request on a GIF; `ensureDecoded` fills it once.
   */
  private GifUtil gifUtil;

  // 左右翻转
  private boolean flipped = false;

  public ImagePastePic(IPastePicBoard board, File file) {
    super(board);
    this.file = file;
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  protected JalvitiaSize readSize() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With `inJustDecodeBounds` set, only the width and height are read into the options, not the
    // pixels.
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);

    return new JalvitiaSize(options.outWidth, options.outHeight);
  }

  @Override
  public boolean isResizable() {
    return true;
  }

  @Override
  public void flip() {
    flipped = !flipped;
  }

  @Override
  public boolean isFlipped() {
    return flipped;
  }

  @Override
  public boolean isMovable() {
    return true;
  }

  @Override
  public Bitmap getFrame(int frameIndex) {
    if (ImageFileUtil.isGifFile(file)) {
      ensureDecoded();

      // The index wraps, so callers may pass any running frame number; e.g. with 4 frames, index 9
      // gives frame 1.
      return gifUtil.getFrame(frameIndex % gifUtil.getFrameCount());
    } else {
      // A new bitmap is decoded from disk on each call, without caching.
      return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
  }

  @Override
  public int getFrameCount() {
    if (ImageFileUtil.isGifFile(file)) {
      ensureDecoded();

      return gifUtil.getFrameCount();
    } else {
      return 1;
    }
  }

  private void ensureDecoded() {
    if (gifUtil == null) {
      gifUtil = new GifUtil();
      gifUtil.decode(file.getAbsolutePath());
    }
  }
}
