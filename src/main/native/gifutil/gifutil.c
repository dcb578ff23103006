/*
 * libgifutil: the native side of com.jalvitia.fight.gif.GifUtil (module GifUtil_Wrapper, SWIG form).
 *
 * Decoding reads a GIF with giflib, composes every frame onto the full screen as ARGB ints and
 * keeps them with their delays (milliseconds) until frameToBitmap hands them to the Java object's
 * addFrame(int[], int); setWH(int, int) gives the screen size first.
 * Encoding writes a looping GIF89a: each frame gets its own colour table (the exact colours when
 * there are at most 256, else giflib's quantiser), a graphics control extension with its delay
 * and, for pixels with alpha below 128, a transparent index. A frame added without a delay takes
 * the delay of the decoded frame at the same place, or 100 ms when nothing was decoded.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <gif_lib.h>

#define DEFAULT_DELAY 100
#define TABLE_SIZE 4096

typedef struct GifUtil {
  int width;
  int height;
  int encodeWidth;
  int encodeHeight;
  /* decoded frames, ARGB, waiting for frameToBitmap */
  int frameCount;
  jint **frames;
  /* delays of the decoded frames in milliseconds */
  int delayCount;
  int *delays;
  GifFileType *encoder;
  int encodedCount;
} GifUtil;

static void GifUtil_freeFrames(GifUtil *self) {
  int i;
  for (i = 0; i < self->frameCount; i++) {
    free(self->frames[i]);
  }
  free(self->frames);
  self->frames = NULL;
  self->frameCount = 0;
}

static GifUtil *new_GifUtil(void) {
  return (GifUtil *) calloc(1, sizeof(GifUtil));
}

static void GifUtil_finish(GifUtil *self) {
  int error;
  if (self->encoder != NULL) {
    if (EGifCloseFile(self->encoder, &error) != GIF_OK) {
      fprintf(stderr, "gifutil: finish: %s\n", GifErrorString(error));
    }
    self->encoder = NULL;
  }
}

static void delete_GifUtil(GifUtil *self) {
  GifUtil_finish(self);
  GifUtil_freeFrames(self);
  free(self->delays);
  free(self);
}

static void GifUtil_setSize(GifUtil *self, int width, int height) {
  self->width = width;
  self->height = height;
  self->encodeWidth = width;
  self->encodeHeight = height;
}

static void GifUtil_setEncodeSize(GifUtil *self, int width, int height) {
  self->encodeWidth = width;
  self->encodeHeight = height;
}

static void GifUtil_decodeGifFrame(GifUtil *self, JNIEnv *jenv, jobject obj, const char *path) {
  int error, i, x, y, w, h;
  jint *canvas, *saved = NULL;
  GifFileType *gif = DGifOpenFileName(path, &error);

  if (gif == NULL) {
    fprintf(stderr, "gifutil: %s: %s\n", path, GifErrorString(error));
    return;
  }
  if (DGifSlurp(gif) != GIF_OK) {
    fprintf(stderr, "gifutil: %s: %s\n", path, GifErrorString(gif->Error));
    DGifCloseFile(gif, &error);
    return;
  }

  GifUtil_freeFrames(self);
  free(self->delays);
  w = gif->SWidth;
  h = gif->SHeight;
  GifUtil_setSize(self, w, h);
  self->frames = (jint **) calloc(gif->ImageCount, sizeof(jint *));
  self->delays = (int *) calloc(gif->ImageCount, sizeof(int));
  self->frameCount = gif->ImageCount;
  self->delayCount = gif->ImageCount;

  canvas = (jint *) calloc((size_t) w * h, sizeof(jint));
  for (i = 0; i < gif->ImageCount; i++) {
    SavedImage *image = &gif->SavedImages[i];
    GifImageDesc *desc = &image->ImageDesc;
    ColorMapObject *map = desc->ColorMap != NULL ? desc->ColorMap : gif->SColorMap;
    GraphicsControlBlock gcb;

    DGifSavedExtensionToGCB(gif, i, &gcb);
    if (gcb.DisposalMode == DISPOSE_PREVIOUS) {
      saved = (jint *) malloc((size_t) w * h * sizeof(jint));
      memcpy(saved, canvas, (size_t) w * h * sizeof(jint));
    }
    for (y = 0; y < desc->Height && map != NULL; y++) {
      int cy = desc->Top + y;
      if (cy >= h) {
        break;
      }
      for (x = 0; x < desc->Width; x++) {
        int cx = desc->Left + x;
        int index = image->RasterBits[y * desc->Width + x];
        if (cx >= w || index == gcb.TransparentColor || index >= map->ColorCount) {
          continue;
        }
        GifColorType c = map->Colors[index];
        canvas[cy * w + cx] = (jint) (0xff000000u | (c.Red << 16) | (c.Green << 8) | c.Blue);
      }
    }

    self->frames[i] = (jint *) malloc((size_t) w * h * sizeof(jint));
    memcpy(self->frames[i], canvas, (size_t) w * h * sizeof(jint));
    self->delays[i] = gcb.DelayTime * 10;

    if (gcb.DisposalMode == DISPOSE_BACKGROUND) {
      for (y = desc->Top; y < desc->Top + desc->Height && y < h; y++) {
        for (x = desc->Left; x < desc->Left + desc->Width && x < w; x++) {
          canvas[y * w + x] = 0;
        }
      }
    } else if (gcb.DisposalMode == DISPOSE_PREVIOUS) {
      memcpy(canvas, saved, (size_t) w * h * sizeof(jint));
      free(saved);
      saved = NULL;
    }
  }
  free(canvas);
  DGifCloseFile(gif, &error);

  (*jenv)->CallVoidMethod(jenv, obj,
      (*jenv)->GetMethodID(jenv, (*jenv)->GetObjectClass(jenv, obj), "setWH", "(II)V"), w, h);
}

static void GifUtil_frameToBitmap(GifUtil *self, JNIEnv *jenv, jobject obj) {
  int i, size = self->width * self->height;
  jmethodID addFrame = (*jenv)->GetMethodID(jenv, (*jenv)->GetObjectClass(jenv, obj), "addFrame", "([II)V");

  for (i = 0; i < self->frameCount; i++) {
    jintArray pixels = (*jenv)->NewIntArray(jenv, size);
    if (pixels == NULL) {
      break;
    }
    (*jenv)->SetIntArrayRegion(jenv, pixels, 0, size, self->frames[i]);
    (*jenv)->CallVoidMethod(jenv, obj, addFrame, pixels, self->delays[i]);
    (*jenv)->DeleteLocalRef(jenv, pixels);
    if ((*jenv)->ExceptionCheck(jenv)) {
      break;
    }
  }
  GifUtil_freeFrames(self);
}

/* Opens a looping GIF89a of the given screen size, or returns NULL. */
static GifFileType *GifUtil_openEncoder(const char *path, int width, int height) {
  static const unsigned char loop[3] = {1, 0, 0};
  int error;
  GifFileType *gif = EGifOpenFileName(path, false, &error);

  if (gif == NULL) {
    fprintf(stderr, "gifutil: %s: %s\n", path, GifErrorString(error));
    return NULL;
  }
  EGifSetGifVersion(gif, true);
  if (EGifPutScreenDesc(gif, width, height, 8, 0, NULL) != GIF_OK
      || EGifPutExtensionLeader(gif, APPLICATION_EXT_FUNC_CODE) != GIF_OK
      || EGifPutExtensionBlock(gif, 11, "NETSCAPE2.0") != GIF_OK
      || EGifPutExtensionBlock(gif, 3, loop) != GIF_OK
      || EGifPutExtensionTrailer(gif) != GIF_OK) {
    fprintf(stderr, "gifutil: %s: %s\n", path, GifErrorString(gif->Error));
    EGifCloseFile(gif, &error);
    return NULL;
  }
  return gif;
}

/*
 * Maps n pixels to colour indices. Pixels with alpha below 128 take the last index, given back
 * in *transparent (else NO_TRANSPARENT_COLOR). Returns the number of colours used.
 */
static int GifUtil_quantize(int n, const unsigned char *a, const unsigned char *r,
    const unsigned char *g, const unsigned char *b, GifByteType *out, GifColorType *colors,
    int *transparent) {
  int i, count = 0, hasAlpha = 0, limit;
  int *keys = (int *) malloc(TABLE_SIZE * sizeof(int));
  GifByteType *values = (GifByteType *) malloc(TABLE_SIZE);

  for (i = 0; i < n; i++) {
    if (a[i] < 128) {
      hasAlpha = 1;
      break;
    }
  }
  limit = hasAlpha ? 255 : 256;

  memset(keys, 0xff, TABLE_SIZE * sizeof(int));
  for (i = 0; i < n; i++) {
    int key, slot;
    if (a[i] < 128) {
      continue;
    }
    key = (r[i] << 16) | (g[i] << 8) | b[i];
    slot = (int) (((unsigned int) key * 2654435761u) >> 20) & (TABLE_SIZE - 1);
    while (keys[slot] != -1 && keys[slot] != key) {
      slot = (slot + 1) & (TABLE_SIZE - 1);
    }
    if (keys[slot] == -1) {
      if (count == limit) {
        break;
      }
      keys[slot] = key;
      values[slot] = (GifByteType) count;
      colors[count].Red = r[i];
      colors[count].Green = g[i];
      colors[count].Blue = b[i];
      count++;
    }
    out[i] = values[slot];
  }
  free(keys);
  free(values);

  if (i < n) {
    /* more colours than fit: giflib's median cut */
    count = limit;
    GifQuantizeBuffer(n, 1, &count, (GifByteType *) r, (GifByteType *) g, (GifByteType *) b,
        out, colors);
  }

  if (hasAlpha) {
    *transparent = count;
    colors[count].Red = colors[count].Green = colors[count].Blue = 0;
    for (i = 0; i < n; i++) {
      if (a[i] < 128) {
        out[i] = (GifByteType) count;
      }
    }
    count++;
  } else {
    *transparent = NO_TRANSPARENT_COLOR;
  }
  return count;
}

/* Writes one full-screen frame from ARGB planes, delay in milliseconds. */
static void GifUtil_putFrame(GifFileType *gif, int width, int height, const unsigned char *a,
    const unsigned char *r, const unsigned char *g, const unsigned char *b, int delay) {
  int n = width * height, transparent, count;
  GifColorType colors[256];
  GifByteType extension[4];
  GraphicsControlBlock gcb;
  ColorMapObject *map;
  GifByteType *indices = (GifByteType *) malloc(n > 0 ? n : 1);

  memset(colors, 0, sizeof(colors));
  count = GifUtil_quantize(n, a, r, g, b, indices, colors, &transparent);
  map = GifMakeMapObject(1 << GifBitSize(count), colors);

  gcb.DisposalMode = DISPOSE_BACKGROUND;
  gcb.UserInputFlag = false;
  gcb.DelayTime = (delay + 5) / 10;
  gcb.TransparentColor = transparent;
  EGifGCBToExtension(&gcb, extension);

  if (EGifPutExtension(gif, GRAPHICS_EXT_FUNC_CODE, 4, extension) != GIF_OK
      || EGifPutImageDesc(gif, 0, 0, width, height, false, map) != GIF_OK
      || EGifPutLine(gif, indices, n) != GIF_OK) {
    fprintf(stderr, "gifutil: frame: %s\n", GifErrorString(gif->Error));
  }
  GifFreeMapObject(map);
  free(indices);
}

static void GifUtil_ndkStart(GifUtil *self, const char *path) {
  GifUtil_finish(self);
  self->encoder = GifUtil_openEncoder(path, self->encodeWidth, self->encodeHeight);
  self->encodedCount = 0;
}

static void GifUtil_ndkAddFrame(GifUtil *self, int width, int height, const unsigned char *a,
    const unsigned char *r, const unsigned char *g, const unsigned char *b, int delay) {
  if (self->encoder == NULL) {
    return;
  }
  GifUtil_putFrame(self->encoder, width, height, a, r, g, b, delay);
  self->encodedCount++;
}

static void GifUtil_makeTextGif(const char *path, int width, int height, const unsigned char *a,
    const unsigned char *r, const unsigned char *g, const unsigned char *b) {
  int error;
  GifFileType *gif = GifUtil_openEncoder(path, width, height);

  if (gif == NULL) {
    return;
  }
  GifUtil_putFrame(gif, width, height, a, r, g, b, 0);
  if (EGifCloseFile(gif, &error) != GIF_OK) {
    fprintf(stderr, "gifutil: %s: %s\n", path, GifErrorString(error));
  }
}

/* ---------------------------------------------------------------------------------------------
 * JNI functions of com.jalvitia.fight.gif.GifUtil_WrapperJNI
 * ------------------------------------------------------------------------------------------- */

#define PLANE(arg) ((const unsigned char *) (*jenv)->GetByteArrayElements(jenv, arg, NULL))
#define RELEASE(arg, p) (*jenv)->ReleaseByteArrayElements(jenv, arg, (jbyte *) (p), JNI_ABORT)

JNIEXPORT jlong JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_new_1GifUtil(JNIEnv *jenv, jclass jcls) {
  jlong jresult = 0;
  GifUtil *result = new_GifUtil();
  (void) jenv;
  (void) jcls;
  jresult = (jlong) (intptr_t) result;
  return jresult;
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_delete_1GifUtil(JNIEnv *jenv, jclass jcls, jlong jarg1) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  (void) jenv;
  (void) jcls;
  delete_GifUtil(arg1);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1decodeGifFrame(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  const char *arg2 = (*jenv)->GetStringUTFChars(jenv, jarg2, NULL);
  (void) jcls;
  GifUtil_decodeGifFrame(arg1, jenv, jarg1_, arg2);
  (*jenv)->ReleaseStringUTFChars(jenv, jarg2, arg2);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1frameToBitmap(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  (void) jcls;
  GifUtil_frameToBitmap(arg1, jenv, jarg1_);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1ndkStart(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  const char *arg2 = (*jenv)->GetStringUTFChars(jenv, jarg2, NULL);
  (void) jcls;
  (void) jarg1_;
  GifUtil_ndkStart(arg1, arg2);
  (*jenv)->ReleaseStringUTFChars(jenv, jarg2, arg2);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1ndkAddFrame(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jbyteArray jarg3, jbyteArray jarg4, jbyteArray jarg5) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  const unsigned char *a = PLANE(jarg2), *r = PLANE(jarg3), *g = PLANE(jarg4), *b = PLANE(jarg5);
  int delay = arg1->delayCount > 0 ? arg1->delays[arg1->encodedCount % arg1->delayCount] : DEFAULT_DELAY;
  (void) jcls;
  (void) jarg1_;
  GifUtil_ndkAddFrame(arg1, arg1->encodeWidth, arg1->encodeHeight, a, r, g, b, delay);
  RELEASE(jarg2, a);
  RELEASE(jarg3, r);
  RELEASE(jarg4, g);
  RELEASE(jarg5, b);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1ndkAddFrameWithDelay(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jbyteArray jarg3, jbyteArray jarg4, jbyteArray jarg5, jint jarg6) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  const unsigned char *a = PLANE(jarg2), *r = PLANE(jarg3), *g = PLANE(jarg4), *b = PLANE(jarg5);
  (void) jcls;
  (void) jarg1_;
  GifUtil_ndkAddFrame(arg1, arg1->encodeWidth, arg1->encodeHeight, a, r, g, b, (int) jarg6);
  RELEASE(jarg2, a);
  RELEASE(jarg3, r);
  RELEASE(jarg4, g);
  RELEASE(jarg5, b);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1finish(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  (void) jenv;
  (void) jcls;
  (void) jarg1_;
  GifUtil_finish(arg1);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1setEncodeSize(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  (void) jenv;
  (void) jcls;
  (void) jarg1_;
  GifUtil_setEncodeSize(arg1, (int) jarg2, (int) jarg3);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1makeTextGif(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3, jint jarg4, jbyteArray jarg5, jbyteArray jarg6, jbyteArray jarg7, jbyteArray jarg8) {
  const char *arg2 = (*jenv)->GetStringUTFChars(jenv, jarg2, NULL);
  const unsigned char *a = PLANE(jarg5), *r = PLANE(jarg6), *g = PLANE(jarg7), *b = PLANE(jarg8);
  (void) jcls;
  (void) jarg1;
  (void) jarg1_;
  GifUtil_makeTextGif(arg2, (int) jarg3, (int) jarg4, a, r, g, b);
  RELEASE(jarg5, a);
  RELEASE(jarg6, r);
  RELEASE(jarg7, g);
  RELEASE(jarg8, b);
  (*jenv)->ReleaseStringUTFChars(jenv, jarg2, arg2);
}

JNIEXPORT void JNICALL Java_com_jalvitia_fight_gif_GifUtil_1WrapperJNI_GifUtil_1setSize(JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  GifUtil *arg1 = (GifUtil *) (intptr_t) jarg1;
  (void) jenv;
  (void) jcls;
  (void) jarg1_;
  GifUtil_setSize(arg1, (int) jarg2, (int) jarg3);
}
