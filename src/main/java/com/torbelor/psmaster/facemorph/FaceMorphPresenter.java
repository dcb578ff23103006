/*
 * Turns a face photo into an animated GIF that morphs into a randomly chosen animal, with a
 * caption band under each frame. morph picks the animal on the caller's thread, then on an io
 * thread detects face landmarks, loads the animal's landmarks and image, triangulates the face
 * points and hands everything to the view. It then has the view draw 17 morph frames, captions
 * them, mirrors the sequence and encodes it into a new file. The file is delivered on the main
 * thread. The view must be attached first, and destroy cancels the stored subscription.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.widget.EditText;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.model.util.FFmpegUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.opencv.CVUtil;
import com.ster.animal.morph.HamProcessing;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.opencv.core.Point;
import org.opencv.core.Rect;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FaceMorphPresenter implements FaceMorphContract.Presenter {
  private FaceMorphContract.View view;
  /**
   * Holds only the latest morph run; each morph call overwrites it, so destroy can cancel only the
   * most recent one.
   */
  private Subscription subscription;
  /**
   * Set in morph before the background work starts and read by that work, so it must not change
   * while a run is in progress.
   */
  private FaceMorphAnimal animal;
  private Bitmap animalBitmap;
  private HamProcessing hamProcessing;
  private FileManager fileManager;
  /**
   * Each template has exactly two %s slots, filled in order with the entered name and the animal's
   * name.
   */
  private static final String[] messageTemplates = {
      "经测试，%s上辈子是%s",
      "经测试，%s下辈子投胎成%s",
      "经测试，%s前世是%s",
      "经测试，%s转世成为%s",
      "经测试，%s上辈子曾经做过%s",
      "经测试，%s下辈子会变成%s",
      "经测试，%s来生沦为%s",
      "经测试，%s的最佳伴侣是%s",
      "经测试，%s曾经与%s有过奸情",
      "经测试，%s有很大可能性变成%s"
  };

  @Inject
  public FaceMorphPresenter(HamProcessing hamProcessing, FileManager fileManager) {
    this.hamProcessing = hamProcessing;
    this.fileManager = fileManager;
  }

  @Override public void attachView(FaceMorphContract.View view) {
    this.view = view;
  }

  @Override public void start() {

  }

  @Override public void destroy() {
    // Skips the call when nothing was started or the run already finished.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override
  public void morph(final Bitmap bitmap, final Context context, final String name,
      final EditText editText) {
    // Chosen outside the callable, so the animal is fixed before any background work runs.
    animal = FaceMorphAnimalCollection
        .getInstance()
        .getRandomAnimal();
    view.showLoading(false);

    subscription =
        Single.fromCallable(new Callable<JalvitiaFile>() {
          @Override
          public JalvitiaFile call() throws Exception {
            List<Point> srcMatPoints =
                CVUtil.toPointList(hamProcessing.detectLandmarks(bitmap));
            List<Point> animalPoints =
                CVUtil.readPoints(context.getResources().openRawResource(animal.getLandmarkId()));
            animalBitmap = BitmapFactory.decodeResource(context.getResources(),
                animal.getDrawableId());

            // Border points are added to both lists after landmark loading, so the two lists stay
            // matched one to one for the shared triangulation.
            CVUtil
                .addBorderPoints(bitmap, srcMatPoints);
            CVUtil
                .addBorderPoints(animalBitmap, animalPoints);

            // Triangulates only the source face points over the full source bitmap; the same index
            // triples are reused on the animal points, which relies on both lists having the same
            // length and order.
            List<Integer> indexes =
                CVUtil.triangulate(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), srcMatPoints);

            // Must run before the frame loop, because drawMorph draws from the bitmaps, points and
            // triangles passed here.
            view.showLandmarks(srcMatPoints, animalPoints, bitmap, animalBitmap, indexes);

            Random random = new Random();
            String message = String.format(messageTemplates[random.nextInt(messageTemplates.length)],
                name, animal.getAnimalName());

            int textSize = TextUtil.fitTextSize(context, animalBitmap.getWidth(), message);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(Color.WHITE);
            android.graphics.Rect rect = new android.graphics.Rect();
            // The bounds are measured once and are relative to the text origin on the baseline, so
            // the drawText offsets below subtract their center.
            paint.getTextBounds(message, 0, message.length(), rect);

            final String ffmpegBinary = context.getDir("ffmpeg", Context.MODE_PRIVATE).getPath();
            final JalvitiaFileDesc desc = JalvitiaFileDesc
                .builder()
                .setFileDir(FileDir.SD_CARD)
                .setFileType(FileType.GIF)
                .setFileSource(FileSource.FACE_MORPH)
                .build();

            // The GIF file is created before any frame exists; if encoding throws, the error
            // handler runs and this file is not shown.
            JalvitiaFile file = fileManager.createFile(desc);
            List<Bitmap> bitmaps = new ArrayList<Bitmap>();

            // Runs for i = 0 through 16, so 17 frames at progress 0, 1/16, …, 1.
            for (int i = 0; i <= 16; i++) {
              // Scales the edit box height into bitmap pixels; e.g. a 448-wide animal image and a
              // 224-wide edit box give ratio 2, so a 100-pixel box adds a 200-pixel caption band.
              float ratio = ((float) animalBitmap.getWidth()) / editText.getWidth();
              Bitmap bmp = Bitmap.createBitmap(animalBitmap.getWidth(),
                  (int) (animalBitmap.getHeight() + editText.getHeight() * ratio),
                  Bitmap.Config.ARGB_8888
              );

              Canvas canvas = new Canvas(bmp);
              view.drawMorph(canvas, i / 16f);

              // Moves the origin below the morph image so the caption lands in the extra band.
              canvas.translate(0, animalBitmap.getHeight());
              canvas.drawText(
                  message,
                  // Center horizontally.
                  canvas.getWidth() / 2 - rect.exactCenterX(),
                  // Center vertically.
                  editText.getHeight() * ratio / 2f - rect.exactCenterY(),
                  paint);
              bitmaps.add(bmp);
            }

            // Append the frames in reverse so the animation plays back and forth.
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
              // The size is read once, so only the 17 original frames are copied; the list ends
              // with 34 entries, and frame 16 appears twice in a row at the turn.
              bitmaps.add(bitmaps.get(i));
            }

            FFmpegUtil.encodeJpegsToVideo(bitmaps, ffmpegBinary, file.getFile().getAbsolutePath(), 10);

            return file;
          }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JalvitiaFile>() {
              @Override
              public void call(JalvitiaFile file) {
                // Runs on the main thread because of observeOn, after the file is fully encoded.
                view.hideLoading();
                view.showFile(file);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // On failure the error is logged, the spinner is hidden and no file or message is
                // shown.
                Log.e("FaceMorphPresenter", "Face morph failed", throwable);
                view.hideLoading();
              }
            });
  }
}
