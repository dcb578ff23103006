/*
 * Builds stickers for a board. The default sticker size comes from a dimension resource. Image
 * stickers get an initial scale that fits their natural size to that default, and a minimum scale
 * of a quarter of that initial scale.
 */
package com.torbelor.model.ps;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.torbelor.model.R;
import com.torbelor.model.util.SizeUtil;

import java.io.File;

import javax.inject.Inject;

public class PastePicFactory {

  private final Application application;
  private final JalvitiaSize defaultSize;

  @Inject
  public PastePicFactory(Application application) {
    this.application = application;
    int size = application.getResources().getDimensionPixelSize(R.dimen.paste_default_size);
    defaultSize = new JalvitiaSize(size, size);
  }

  public ITextPastePic createTextPastePic(
      IPastePicBoard board,
      int textSize,
      int borderWidth,
      boolean editable) {

    return new TextPastePic(application, board, textSize, borderWidth, editable);
  }

  public IImagePastePic createImagePastePic(IPastePicBoard board, File file) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);

    JalvitiaSize size = new JalvitiaSize(options.outWidth, options.outHeight);
    // The ratio of fitted width to natural width; e.g. an 800-wide image fitted to 200 gives 0.25,
    // making the minimum 0.0625.
    float scaleRatio = (float) SizeUtil.fitSize(size, defaultSize).getWidth() / size.getWidth();

    ImagePastePic imagePastePic = new ImagePastePic(board, file);
    // The minimum must be set before `setScale`, which clamps against the current minimum.
    imagePastePic.setMinScale(scaleRatio * 0.25F);
    imagePastePic.setScale(scaleRatio);
    return imagePastePic;
  }
}
