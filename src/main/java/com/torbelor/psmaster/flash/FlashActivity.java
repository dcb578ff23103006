/*
 * Hosts the flash preview: it shows the chosen image in a FlashView with one of twelve captions,
 * and lets the user pause playback, cycle or hide the caption, and save. The image path and
 * caption index are restored from saved state in onCreate before setupFlash reads them. Saving
 * builds a GIF on an I/O thread and then opens a result screen with request code 2. When that
 * screen reports success, this activity also reports success and closes.
 */
package com.torbelor.psmaster.flash;

import activitystarter.Arg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import icepick.Icepick;
import icepick.State;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FlashActivity extends BaseNoFragmentActivity {
  /**
   * Captions are shown in array order; mTextIndex indexes this array, and changeText wraps it so
   * it stays within 0..11.
   */
  private static final String[] TEXTS = {
      "闪瞎你们的狗眼",
      "闪瞎你的钛合金狗眼",
      "秒杀你们这群装逼佬",
      "让你知道什么叫闪瞎",
      "不闪瞎你不知道我是你爹",
      "帅的人发的图都闪",
      "闪你MB起来嗨",
      "眼睛！我的眼睛！！",
      "闭上你的狗眼吧！",
      "Interesting吧？",
      "请允许我闪一回！",
      "闪的你怀孕了吧？"
  };

  @Bind(R.id.btnSwitch)
  ImageView mSwitchIv;

  @Bind(R.id.change_text)
  ImageView mChangeTextIv;

  @Bind(R.id.eye)
  ImageView mEyeIv;

  @Bind(R.id.target)
  FlashView mFlashView;

  /**
   * Marked both as a launch argument and as saved state, so a recreated activity reloads the same
   * image.
   */
  @Arg @State
  String mTargetImagePath;

  private Context context;

  private Subscription mSaveSubscription;

  @State
  int mTextIndex;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring before setupFlash matters; otherwise a recreated activity would show caption 0
    // instead of the one the user picked.
    Icepick.restoreInstanceState(this, savedInstanceState);

    context = this;
    setupFlash();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  @Override
  protected void handleArguments(Bundle args) {}

  @Override
  protected void preCreate() {}

  @Override
  protected void createContent(LayoutInflater inflater, ViewGroup rootLayout, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_flash, rootLayout);
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request code 2 is the one saveClick uses for the result screen; results for any other code
      // are ignored.
      case 2:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Set data to flash view
   */
  private void setupFlash() {
    mFlashView.setImage(mTargetImagePath);
    mFlashView.setText(TEXTS[mTextIndex]);
  }

  @OnClick(R.id.btnBack)
  public void backClick(View view) {
    finish();
  }

  @OnClick(R.id.btnSwitch)
  public void switchClick(View v) {
    // togglePlay returns the new state, so true means playback now runs and the button should
    // offer pause.
    if (mFlashView.togglePlay()) {
      mSwitchIv.setImageResource(R.drawable.icon_pause);
    } else {
      mSwitchIv.setImageResource(R.drawable.icon_play);
    }
  }

  @OnClick(R.id.btnSave)
  public void saveClick(View v) {
    showLoading(false);
    // The callable runs on an I/O thread because writing frames and running the GIF tool is slow;
    // the callback returns to the main thread to touch views and start the next screen.
    mSaveSubscription = Observable
        .fromCallable(new Callable<String>() {
          @Override
          public String call() throws Exception {
            String flashDir = getDir("flash", Context.MODE_PRIVATE)
                .getPath();

            return mFlashView.saveAsGif(flashDir);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
          @Override
          public void call(String savePath) {
            hideLoading();

            JalvitiaFileDesc desc = JalvitiaFileDesc.builder()
                .setFileDir(FileDir.INTERNAL)
                .setFileName(System.currentTimeMillis() + "")
                .setFileSource(FileSource.FLASH)
                .setFileType(FileType.GIF)
                .build();

            JalvitiaFile jalvitiaFile = JalvitiaFile.builder()
                .setFileDesc(desc)
                .setFile(new File(savePath))
                .build();

            Intent intent = new ResultActivityIntentBuilder(jalvitiaFile)
                .createIntent(context);
            startActivityForResult(intent, 2);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            hideLoading();
          }
        });
  }

  @OnClick(R.id.change_text)
  public void changeText() {
    mTextIndex++;
    // With 12 captions, index 11 advances to 12, fails the bounds check and wraps to 0.
    if (mTextIndex >= TEXTS.length) {
      mTextIndex = 0;
    }

    mFlashView.setText(TEXTS[mTextIndex]);
  }

  @OnClick(R.id.eye)
  public void onEyeClick() {
    // The caption button's enabled state doubles as the visibility flag, with disabled meaning
    // hidden. Pressing the eye flips it, keeping the button, the eye icon and the view in step.
    boolean shouldVisible = !mChangeTextIv.isEnabled();
    mChangeTextIv.setEnabled(shouldVisible);

    if (shouldVisible) {
      mEyeIv.setImageResource(R.drawable.btn_eye_close);
    } else {
      mEyeIv.setImageResource(R.drawable.btn_eye_open);
    }

    mFlashView.setTextVisibility(shouldVisible);
  }

  @Override
  protected void onDestroy() {
    // Unsubscribing drops a pending save result, so a GIF that finishes after destruction does not
    // start the result screen.
    if (mSaveSubscription != null) {
      mSaveSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  public void finish() {
    super.finish();
  }
}
