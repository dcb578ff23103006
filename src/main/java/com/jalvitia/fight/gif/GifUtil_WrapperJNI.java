package com.jalvitia.fight.gif;

/**
 * The JNI side of the GifUtil_Wrapper module (SWIG form): each native function takes the native
 * object's pointer and its GifUtil proxy, which the library calls back (setWH, addFrame). The
 * functions live in libgifutil (src/main/native/gifutil).
 */
public class GifUtil_WrapperJNI {
  public final static native long new_GifUtil();
  public final static native void delete_GifUtil(long jarg1);
  public final static native void GifUtil_decodeGifFrame(long jarg1, GifUtil jarg1_, String jarg2);
  public final static native void GifUtil_frameToBitmap(long jarg1, GifUtil jarg1_);
  public final static native void GifUtil_ndkStart(long jarg1, GifUtil jarg1_, String jarg2);
  public final static native void GifUtil_ndkAddFrame(long jarg1, GifUtil jarg1_, byte[] jarg2, byte[] jarg3, byte[] jarg4, byte[] jarg5);
  public final static native void GifUtil_ndkAddFrameWithDelay(long jarg1, GifUtil jarg1_, byte[] jarg2, byte[] jarg3, byte[] jarg4, byte[] jarg5, int jarg6);
  public final static native void GifUtil_finish(long jarg1, GifUtil jarg1_);
  public final static native void GifUtil_setEncodeSize(long jarg1, GifUtil jarg1_, int jarg2, int jarg3);
  public final static native void GifUtil_makeTextGif(long jarg1, GifUtil jarg1_, String jarg2, int jarg3, int jarg4, byte[] jarg5, byte[] jarg6, byte[] jarg7, byte[] jarg8);
  public final static native void GifUtil_setSize(long jarg1, GifUtil jarg1_, int jarg2, int jarg3);
}
