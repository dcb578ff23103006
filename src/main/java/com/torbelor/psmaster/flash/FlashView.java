/*
 * Turns one image into a four-frame flashing preview with a caption band, plays it on a timer, and
 * can export it as a GIF. setImage decodes and rotates the image, derives the frames, then
 * restarts playback. setText picks a font size that fits the image width and cross-fades from the
 * old caption. A 30 ms timer advances frameIndex on the main thread and invalidates, and onDraw
 * paints the current frame with caption colours that alternate per frame; saveAsGif bakes the
 * caption into copies, writes PNGs and has FFmpeg join them.
 */
package com.torbelor.psmaster.flash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.ffmpeg.FFmpeg;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 闪图UI
 *
 */
public class FlashView extends View {
  /**
   * 图片预览最大尺寸
   */
  private int maxSize;

  private DisplayMetrics displayMetrics;

  /**
   * 当前要播放的帧
   * 一个周期有4帧
   */
  private int frameIndex;
  
  /**
   * 下一个要播放的帧的位置
   * 一个周期有4帧
   */
  private int nextFrameIndex;

  /**
   * 标志正在淡入淡出文字
   */
  private boolean fading;

  /**
   * 计时器
   */
  private Observable<Long> frameTimer;

  /**
   * 计时器回调
   */
  private Action1<Long> frameAction;

  /**
   * 计时器订阅信息，用来停止计时
   */
  private Subscription timerSubscription;

  /**
   * 文字信息
   */
  private static class TextInfo {
    String text; // 文字

    int alpha; // 透明度

    /**
     * Font size in pixels, set by fitTextSize; drawing uses it both as the text size and as the
     * height of the background band.
     */
    int textSize;
  }

  /**
   * 当前文字
   */
  private TextInfo currentText;

  /**
   * 要淡出的文字
   */
  private TextInfo previousText;

  /**
   * 图片帧
   */
  private List<Bitmap> frames;

  /**
   * 没有文字的图片帧
   */
  private List<Bitmap> plainFrames;

  /**
   * 是否正在播放
   */
  private boolean playing = true;

  /**
   * 文字是否可见
   */
  private boolean textVisible = true;

  /**
   * Shared by every onDraw pass; drawText resets its size, colour and alpha before each use, so no
   * setting carries over between captions.
   */
  private Paint textPaint = new Paint();

  /**
   * 淡入淡出动画器
   */
  private ValueAnimator fadeAnimator;

  /**
   * 淡入淡出动画器的监听器
   * 淡入淡出前暂停播放，淡入淡出后恢复
   */
  private AnimatorListenerAdapter fadeListener = new AnimatorListenerAdapter() {
    /**
     * 记录执行动画时，原来是否是播放状态
     */
    private boolean wasPlaying;

    @Override
    public void onAnimationStart(Animator animation) {
      // When a new fade cancels a running one, fading is still true, so wasPlaying keeps the state
      // from before the first fade rather than the paused state the fade itself caused.
      if (!fading) {
        wasPlaying = playing;
      }

      fading = true;

      // 动画开始时，停止播放，重置索引
      stop();
      frameIndex = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      fading = false;

      // 恢复播放
      if (wasPlaying && !playing) {
        // The !playing check avoids a second timer subscription if playback was started again
        // during the fade.
        start();
      }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      // Detaching the shared listener from the cancelled animator keeps it from reporting an end,
      // so only the replacement fade decides when playback resumes.
      animation.removeAllListeners();
    }
  };

  public FlashView(Context context) {
    this(context, null);
  }

  public FlashView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView();
  }

  /**
   * 初始化视图控件
   */
  private void initView() {
    // Each side of the preview is capped at 300 dp; for example, that is 900 px on a density-3
    // screen.
    maxSize = SizeUtil.dpToPx(300f, getContext());

    displayMetrics = getResources().getDisplayMetrics();

    // 每30毫秒触发一次，在主线程切换帧
    frameTimer = Observable
        .interval(30L, TimeUnit.MILLISECONDS, Schedulers.io())
        .onBackpressureDrop()
        .observeOn(AndroidSchedulers.mainThread());

    frameAction = new Action1<Long>() {
      @Override
      public void call(Long tick) {
        // The frame shown is the one queued on the previous tick; the queue then advances and
        // wraps, so four frames play in the order 0, 1, 2, 3, 0.
        frameIndex = nextFrameIndex;
        invalidate();

        nextFrameIndex++;
        // The bound comes from plainFrames, which setImage points at the same four-entry list as
        // frames.
        if (nextFrameIndex >= plainFrames.size()) {
          nextFrameIndex = 0;
        }
      }
    };
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Finishes a running fade first so its end cannot resume playback after detach.
    if (fadeAnimator != null && fadeAnimator.isRunning()) {
      fadeAnimator.end();
    }

    // 停止播放，避免内存泄露
    stop();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w, h;
    if (frames == null) {
      w = h = 0;
    } else {
      Bitmap bitmap = frames.get(frameIndex);
      w = bitmap.getWidth();
      h = bitmap.getHeight();
    }

    setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0),
        resolveSizeAndState(h, heightMeasureSpec, 0));

    fitTextSize();
  }

  /**
   * 将图片和文字绘制到视图上
   *
   * @param canvas
   */
  @Override
  protected void onDraw(Canvas canvas) {
    // The frames hold no caption; onDraw paints it live so alpha and colours can change without
    // rebuilding bitmaps.
    canvas.drawBitmap(frames.get(frameIndex), 0, 0, null);

    if (fading) {
      // During a cross-fade, both captions use a black band with white text on every frame, and
      // their alphas sum to 255.
      drawText(canvas, previousText, Color.BLACK, Color.WHITE);

      drawText(canvas, currentText, Color.BLACK, Color.WHITE);

    } else if (textVisible) {
      // Even frames get a black band with white text and odd frames the reverse, the same split
      // withTextFrames uses for export.
      if (frameIndex % 2 == 0) {
        drawText(canvas, currentText, Color.BLACK, Color.WHITE);

      } else {
        drawText(canvas, currentText, Color.WHITE, Color.BLACK);

      }
    }

  }

  /**
   * 使用图片创建预览帧
   *
   * @param imagePath
   */
  public void setImage(String imagePath) {
    Bitmap srcBitmap = decodeBitmap(imagePath);

    // 修正某些手机照片的旋转问题
    srcBitmap = rotateByExif(srcBitmap, imagePath);

    Bitmap invertedBitmap = BitmapUtil.invertColors(srcBitmap);

    // The list is fixed-size and indexed by frameIndex, so onMeasure, onDraw and the timer all
    // rely on these four entries.
    frames = Arrays.asList(
        srcBitmap, // 首帧为原图

        // 第2帧为反色图片
        invertedBitmap,
        // 第3帧为缩放图片
        BitmapUtil.scaleAndCenterCrop(srcBitmap, 1.2f),
        // 第4帧为缩放反色图片，作为淡帧
        withFadedCopy(invertedBitmap)
    );

    requestLayout();

    // 预览帧不需要文字
    plainFrames = frames;

    // Stopping before restarting leaves a single timer subscription; because playing starts as
    // true, the first setImage is what starts playback.
    boolean wasPlaying = playing;
    stop();
    if (wasPlaying) {
      start();
    }
  }

  /**
   * 开始播放
   */
  public void start() {
    // Each call adds a new subscription and overwrites the handle, so a caller must stop first if
    // a timer might already be running.
    timerSubscription = frameTimer.subscribe(frameAction);
    playing = true;
  }

  /**
   * 停止播放
   */
  public void stop() {
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }

    playing = false;
  }

  public boolean togglePlay() {
    if (playing) {
      stop();
    } else {
      start();
    }

    return playing;
  }

  /**
   * 设置要显示的文字
   *
   * @param text
   */
  public void setText(String text) {
    // The old caption is kept so the fade can draw it fading out while the new one fades in.
    previousText = currentText;

    currentText = new TextInfo();
    currentText.text = text;
    fitTextSize();

    // 文字不同时使用淡入淡出动画
    if (previousText != null && !currentText.text.equals
        (previousText.text)) {
      animateText();
    } else {
      // The first caption, or one equal to the current text, appears at once at full opacity with
      // no fade.
      currentText.alpha = 255;
    }

    // 如果正在播放则无需更新ui
    if (!playing) {
      invalidate();
    }
  }

  /**
   * 显示或隐藏文字
   *
   * @param visible
   */
  public void setTextVisibility(boolean visible) {
    this.textVisible = visible;

    if (!playing) {
      invalidate();
    }
  }

  /**
   * 以当前预览帧创建GIF图，并保存到指定目录
   * 文字可见时，GIF的各帧上文字黑白相间。
   *
   * @param flashDir
   */
  public String saveAsGif(String flashDir) {
    List<Bitmap> gifFrames;

    // 根据文字可见性判断是否要给GIF加上文字
    if (textVisible) {
      gifFrames = withTextFrames();
    } else {
      gifFrames = plainFrames;
    }

    // 保存GIF的每帧
    for (int i = 0; i < gifFrames.size(); i++) {
      // Frames are written as 0.png, 1.png and so on, overwriting earlier exports in the same
      // directory.
      String savePath = String.format(flashDir + "/%d.png", i);
      
      // 保存时缩放至原大小
      int width = (int) (gifFrames.get(i).getWidth() / displayMetrics.density);
      int height = (int) (gifFrames.get(i).getHeight() / displayMetrics.density);
      Bitmap scaledFrame = Bitmap.createScaledBitmap(gifFrames.get(i), width, height, false);
      BitmapUtil.saveAsPng(scaledFrame, savePath);
    }

    // 将每帧合成GIF图片
    String gifPath = flashDir + "/flash.gif";

    // A frame rate of 33 per second gives about 30 ms per frame, matching the preview timer's
    // tick.
    String gifCmd = "ffmpeg -y -framerate 33" +
        " -i " + flashDir + "/%0d.png " +
        gifPath;

    FFmpeg.cmd(gifCmd);

    return gifPath;
  }

  /**
   * 加载图片预览并缩放至预设尺寸
   *
   * @param imagePath
   * @return
   */
  private Bitmap decodeBitmap(String imagePath) {
    BitmapFactory.Options options =
        new BitmapFactory.Options();
    // The first pass reads only the dimensions, so no pixels are allocated before deciding whether
    // to subsample.
    options.inJustDecodeBounds = true;
    options.inScreenDensity = displayMetrics.densityDpi;
    options.inTargetDensity = displayMetrics.densityDpi;
    options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
    BitmapFactory.decodeFile(imagePath, options);

    // 图片尺寸小于限制时，无需进行缩放
    if (options.outWidth * displayMetrics.density <= maxSize &&
        options.outHeight * displayMetrics.density <= maxSize) {
      options.inJustDecodeBounds = false;
      return BitmapFactory.decodeFile(imagePath, options);
    }

    // 图片尺寸大于限制时，首先进行粗略缩放
    int ratio = 1;

    // 试探缩放比例，inSampleSize只能是2的整次幂
    while (
        options.outWidth / ratio / 2 >= maxSize &&
            options.outHeight / ratio / 2 >= maxSize) {
      // Example with maxSize 900 and a 4000×3000 source: ratio 1 passes because 2000 and 1500 are
      // both at least 900, and ratio 2 fails because 750 is less than 900. The image is therefore
      // decoded at one half, about 2000×1500.
      ratio *= 2;
    }

    BitmapFactory.Options sampleOptions = new BitmapFactory
        .Options();
    sampleOptions.inSampleSize = ratio;
    Bitmap uncompressedBimap = BitmapFactory.decodeFile
        (imagePath, sampleOptions);

    // 按比例等比缩放至限制尺寸
    float zoomRatio;
    // The longer side is scaled to exactly maxSize; continuing the example, 900/2000 = 0.45 gives
    // 900×675.
    if (uncompressedBimap.getWidth() > uncompressedBimap.getHeight()) {
      zoomRatio = ((float) maxSize) / uncompressedBimap.getWidth();
    } else {
      zoomRatio = ((float) maxSize) / uncompressedBimap.getHeight();
    }

    return Bitmap.createScaledBitmap(uncompressedBimap,
        (int) (uncompressedBimap.getWidth() * zoomRatio),
        (int) (uncompressedBimap.getHeight() * zoomRatio),
        false);
  }

  /**
   * 根据图片Exif修正图片旋转
   *
   * @param srcBitmap
   * @param imagePath
   * @return
   */
  private Bitmap rotateByExif(Bitmap srcBitmap, String imagePath) {
    // A failed EXIF read leaves this default in place, so the bitmap is returned as it is.
    int exif = ExifInterface.ORIENTATION_NORMAL;
    try {
      ExifInterface exifInterface = new ExifInterface(imagePath);
      exif = exifInterface.getAttributeInt(ExifInterface
          .TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // srcBitmap不需要旋转
    if (exif == ExifInterface.ORIENTATION_NORMAL ||
        exif == ExifInterface.ORIENTATION_UNDEFINED) {
      return srcBitmap;
    }

    // srcBitmap需要旋转
    Matrix matrix = new Matrix();
    // Mirrored and transposed orientations match no case, so the matrix stays identity and the
    // image comes back unrotated.
    switch (exif) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        matrix.setRotate(90);
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        matrix.setRotate(180);
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        matrix.setRotate(-90);
        break;
    }

    return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
        srcBitmap.getHeight(), matrix, true);
  }

  /**
   * 更新bitmap透明度，绘制2个bitmap获得淡帧
   *
   * @param srcBitmap
   * @return
   */
  private Bitmap withFadedCopy(Bitmap srcBitmap) {
    Bitmap fadedBitmap = srcBitmap.copy(Bitmap.Config
        .ARGB_8888, true);
    Canvas canvas = new Canvas(fadedBitmap);

    // 绘制缩放的图像
    Bitmap scaledBitmap = BitmapUtil.scaleAndCenterCrop
        (srcBitmap, 1.2f);
    Paint paint = new Paint();
    // The zoomed copy is drawn at alpha 153 of 255, about 60% opacity, over the inverted image,
    // blending the zoomed and unzoomed views into one frame.
    paint.setAlpha((int) ((1 - 0.4f) * 255));
    canvas.drawBitmap(scaledBitmap, 0, 0, paint);

    return fadedBitmap;
  }

  /**
   * 缩放字体大小，使文字宽度不超过图片宽度。
   */
  private void fitTextSize() {
    // 从大字号到小字号试探最大适合字号
    for (currentText.textSize = 200; measureTextWidth
        (currentText) > frames.get(0).getWidth();
         currentText.textSize -= 2) {
    }
  }

  /**
   * 测量文字宽度
   *
   * @param textInfo 文字信息
   * @return
   */
  private int measureTextWidth(TextInfo textInfo) {
    // A throwaway TextView is built on each call; fitTextSize calls this once for each 2 px step
    // down from 200, so settling at 120 takes 41 measurements.
    TextView textView = new TextView(getContext());
    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
        .WRAP_CONTENT));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textInfo
        .textSize);
    textView.setText(textInfo.text);
    // measure(0, 0) passes unspecified specs, so the result is the text's natural single-line
    // width with no wrapping limit.
    textView.measure(0, 0);

    return textView.getMeasuredWidth();
  }

  /**
   * 在图片的底部绘制文字
   *
   * @param bitmap
   * @param backgroundColor 文字背景色
   * @param foregroundColor 文字前景色，即字体颜色
   * @return 绘制文字后的图片
   */
  private Bitmap drawTextOnBitmap(Bitmap bitmap, int
      backgroundColor, int foregroundColor) {
    // 创建副本，防止修改src
    Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(result);

    // 绘制文字
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(currentText.textSize);
    final int textHeight = currentText.textSize;
    paint.setColor(backgroundColor);
    // The band is textSize pixels tall and spans the full width at the bottom of the frame.
    canvas.drawRect(0, bitmap.getHeight() - textHeight,
        bitmap.getWidth(), bitmap.getHeight(), paint);

    // 计算文字边界，使文字顶部与底色顶部对齐
    paint.setColor(foregroundColor);
    Rect bounds = new Rect();
    paint.getTextBounds(currentText.text, 0, currentText.text.length(),
        bounds);
    // bounds.top is negative (it lies above the baseline), so subtracting it lowers the baseline
    // until the glyph tops meet the band top. For example, height 900, size 60 and a top of −45
    // put the band at 840 and the baseline at 885.
    canvas.drawText(currentText.text, 0, bitmap.getHeight() - textHeight -
        bounds.top, paint);

    return result;
  }

  /**
   * The on-screen counterpart of drawTextOnBitmap, with the same band and baseline, but sized to
   * the view and drawn with the caption's current alpha. A null caption, such as previousText
   * before any change, draws nothing.
   */
  private void drawText(Canvas canvas, TextInfo textInfo, int backgroundColor, int foregroundColor) {
    if (textInfo != null) {
      textPaint.setTextSize(textInfo.textSize);
      final int textHeight = textInfo.textSize;

      // 绘制文字底色
      textPaint.setColor(backgroundColor);
      // 设置透明度
      textPaint.setAlpha(textInfo.alpha);
      canvas.drawRect(0, getHeight() - textHeight, getWidth(), getHeight(), textPaint);

      // 绘制文字
      textPaint.setColor(foregroundColor);
      textPaint.setAlpha(textInfo.alpha);
      Rect bounds = new Rect();
      textPaint.getTextBounds(textInfo.text, 0, textInfo.text.length(), bounds);
      canvas.drawText(textInfo.text, 0, getHeight() - textHeight - bounds.top, textPaint);

    }
  }

  /**
   * 在各帧上绘制文字
   * 黑白相间
   *
   * @return
   */
  private List<Bitmap> withTextFrames() {
    List<Bitmap> textFrames = new ArrayList<>();
    for (int i = 0; i < frames.size(); i++) {
      Bitmap bitmap = frames.get(i);

      // 黑底白字
      if (i % 2 == 0) {
        bitmap = drawTextOnBitmap(bitmap, Color.BLACK,
            Color.WHITE);
      } else { // 白底黑字
        bitmap = drawTextOnBitmap(bitmap, Color.WHITE,
            Color.BLACK);
      }

      textFrames.add(bitmap);
    }

    return textFrames;
  }

  /**
   * 淡入淡出切换文字
   */
  private void animateText() {
    if (fadeAnimator != null) {
      fadeAnimator.cancel();
    }

    // Alpha runs from 0 to 255 over 500 ms, and previousText gets the complement; for example, at
    // 100 the new caption is at 100 and the old one at 155.
    fadeAnimator = ValueAnimator.ofInt(0, 255);
    fadeAnimator.setDuration(500);
    fadeAnimator.addUpdateListener(new ValueAnimator
        .AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation)

      {
        int alpha = (Integer) animation.getAnimatedValue();
        currentText.alpha = alpha;
        if (previousText != null) {
          previousText.alpha = 255 - alpha;
        }
        invalidate();
      }
    });
    // The shared listener stops the timer and resets to frame 0 at the start, then resumes
    // playback at the end if it had been playing.
    fadeAnimator.addListener(fadeListener);
    fadeAnimator.start();
  }
}
