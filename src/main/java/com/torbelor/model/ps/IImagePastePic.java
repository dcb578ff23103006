/*
 * A sticker backed by an image file that callers can read back.
 */
package com.torbelor.model.ps;

import java.io.File;

public interface IImagePastePic extends IPastePic {

  File getFile();
}
