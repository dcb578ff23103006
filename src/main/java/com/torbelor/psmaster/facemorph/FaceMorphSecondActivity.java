/*
 * Screen where the user types a friend's name under a cropped face image and starts the morph. The
 * crop path comes in as an argument, the Dagger component injects the presenter before onCreate
 * attaches this activity, and onViewsReady sizes the image view to the container once layout is
 * done. The save click scales the image and calls the presenter, which calls back into
 * showLandmarks and drawMorph to render frames through FaceMorphView, and into showFile to open
 * the result screen.
 */
package com.torbelor.psmaster.facemorph;

import activitystarter.Arg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;
import com.torbelor.psmaster.util.KeyboardUtil;
import com.torbelor.psmaster.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import org.opencv.core.Point;

public class FaceMorphSecondActivity extends BaseNoFragmentActivity implements FaceMorphContract.View {
  private FaceMorphComponent component;
  @Inject FaceMorphContract.Presenter presenter;
  @Bind(R.id.container) View mContainer;
  @Bind(R.id.iv) FaceMorphView mFaceMorphView;
  @Bind(R.id.et) EditText mEt;
  @Bind(R.id.save) TextView mBtnSave;
  /**
   * Filled by FaceMorphSecondActivityStarter from saved state or the launching intent; it stays
   * null if neither carries the key.
   */
  @Arg String mCropImageFilePath;

  @SuppressWarnings("unused")
  @OnClick(R.id.root) void onBlankClick() {
    KeyboardUtil.hideKeyboard(this, getCurrentFocus());
  }

  @SuppressWarnings("unused")
  @OnClick({R.id.title_bar, R.id.iv}) void doNothing() {

  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btnBack) void back() {
    onBackPressed();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.save) void onStartClick() {
    // An empty name shows a toast and nothing else; the morph only starts with some text.
    if (TextUtils.isEmpty(mEt.getText().toString())) {
      Toast.makeText(this, "请输入好友姓名", Toast.LENGTH_SHORT).show();
    } else {
      final Bitmap bitmap = BitmapFactory.decodeFile(mCropImageFilePath);
      // Every morph starts from a fixed 448 by 548 image, whatever the crop's size, scaled without
      // filtering.
      Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, 448, 548, false);

      // The edit text itself is passed so the presenter can measure it for the caption band.
      presenter.morph(scaledBmp, this, mEt.getText().toString(), mEt);
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs presenter to be injected already, which preCreate does.
    presenter.attachView(this);
  }

  @Override protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle state) {
    inflater.inflate(R.layout.activity_face_morph_2, container);
  }

  @Override public void onViewsReady() {
    final Bitmap bitmap = BitmapFactory.decodeFile(mCropImageFilePath);
    // Posted so the sizes below are read after layout; before layout the widths and heights are
    // zero.
    mContainer.post(new Runnable() {
      @Override public void run() {
        int containerWidth = mContainer.getWidth();
        // Space left for the image after the name box; e.g. a 1080×1600 container with a 100-pixel
        // box leaves 1080×1500.
        int containerHeight = mContainer.getHeight() - mEt.getHeight();
        float bitmapRatio = ((float) bitmap.getWidth()) / bitmap.getHeight();
        ViewGroup.LayoutParams imageViewParam = mFaceMorphView.getLayoutParams();
        ViewGroup.LayoutParams textLayoutParams = mEt.getLayoutParams();

        // The container is relatively wider than the bitmap, so fit the image view to the height.
        if (containerWidth / ((float) containerHeight) > bitmapRatio) {
          imageViewParam.height = containerHeight;
          imageViewParam.width = (int) (imageViewParam.height * bitmapRatio);
        }
        else {
          imageViewParam.width = containerWidth;
          imageViewParam.height = (int) (imageViewParam.width / bitmapRatio);
        }

        // Keeps the name box as wide as the image above it, which is the width the presenter
        // scales the caption band from.
        textLayoutParams.width = imageViewParam.width;
        mFaceMorphView.setLayoutParams(imageViewParam);
        mEt.setLayoutParams(textLayoutParams);
        mFaceMorphView.setSrcBitmap(bitmap);
        // Posted again so the keyboard opens after the new layout params take effect.
        mEt.post(new Runnable() {
          @Override public void run() {
            KeyboardUtil.showKeyboard(FaceMorphSecondActivity.this, mEt);
          }
        });
      }
    });

    mEt.addTextChangedListener(new TextWatcher() {
      private final int maxLength = 8;
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
          // The save label turns a lighter grey when the name is empty and a darker grey
          // otherwise.
          mBtnSave.setTextColor(0xffb9b9b9);
        }
        else {
          mBtnSave.setTextColor(0xff484848);
        }

        // When the display length exceeds 8, the text is truncated to display width 8 and the
        // cursor moved to the end; setText runs this watcher again with the shorter text.
        if (StringUtil.getDisplayLength(s.toString()) > 8) {
          String result = StringUtil.truncateToWidth(s.toString(), 8);
          mEt.setText(result);
          mEt.setSelection(result.length());
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels an unfinished morph run so its results do not reach a destroyed activity.
    presenter.destroy();
  }

  @Override protected void handleArguments(Bundle state) {
  }

  @Override protected void preCreate() {
    component = ComponentManager
        .getInstance()
        .getApplicationComponent()
        .faceMorphComponent(new FaceMorphModule());
    // Fills the presenter field through the generated members injector.
    component.inject(this);
  }

  @Override protected void releaseResources() {
    component = null;
  }

  @Override public void showLandmarks(List<Point> srcMatPoints, List<Point> animalPoints,
      Bitmap srcMatBitmap, Bitmap animalBitmap, List<Integer> indexes) {
    mFaceMorphView.setBitmaps(srcMatBitmap, animalBitmap);
    mFaceMorphView.setPoints(srcMatPoints, animalPoints);
    mFaceMorphView.setTris(indexes);
  }

  @Override public void drawMorph(Canvas canvas, float progress) {
    // Draws onto the presenter's frame canvas using the state set in showLandmarks.
    mFaceMorphView.drawMorph(canvas, progress);
  }

  @Override public void showFile(JalvitiaFile file) {
    startActivity(new ResultActivityIntentBuilder(file)
        .createIntent(this));
  }
}
