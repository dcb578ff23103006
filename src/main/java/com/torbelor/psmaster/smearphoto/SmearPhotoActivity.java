/*
 * Runs the smear editing screen. onViewsReady wires the close, reset and save buttons and builds
 * the smear target component from imagePath, which injects the target observable and the file
 * manager. It then creates the presenter, which binds itself through attachView. The target loads
 * on an io thread and reaches the presenter on the main thread, with a loading indicator the user
 * cannot cancel shown meanwhile. The presenter then drives the screen through resetView,
 * showBitmap and showFile. releaseResources stops any animation and clears the component.
 */
package com.torbelor.psmaster.smearphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import activitystarter.Arg;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 涂抹编辑主页面：展示图片，底部工具栏打开各个工具，保存后打开结果页
 */
public class SmearPhotoActivity extends BaseNoFragmentActivity
    implements SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> {
  @Arg String imagePath;

  @Inject Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
  @Inject FileManager fileManager;

  private ImageView imagePreview;

  private SmearPhotoContract.Presenter presenter;
  /**
   * The cache last passed to showBitmap, kept so its animation can be stopped on replacement,
   * reset or release.
   */
  private BitmapCacheFileTarget.BitmapCache shownCache;

  @Override
  protected void handleArguments(Bundle savedInstanceState) {
  }

  @Override
  protected void preCreate() {
  }

  @Override
  protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_smear_photo, container);
  }

  @Override
  public void onViewsReady() {
    imagePreview = (ImageView) findViewById(R.id.imagePreview);
    findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    findViewById(R.id.btnReset).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadOriginal();
      }
    });
    findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.saveResult();
      }
    });

    // A component registered before the start (paste template) wins over imagePath.
    ComponentManager.getInstance().createSmearTargetComponent(imagePath).inject(this);

    // The presenter field is assigned only in attachView, so the next line relies on this
    // constructor having called it.
    new SmearPhotoPresenter(this);
    presenter.setFileManager(fileManager);

    showLoading(false);
    // On error the loading indicator is still hidden, but the presenter never receives a target.
    addSubscription(targetObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ITarget<BitmapCacheFileTarget.BitmapCache>>() {
          @Override
          public void call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
            hideLoading();
            presenter.setTarget(target);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            hideLoading();
            showError(throwable);
          }
        }));
  }

  @Override
  public void onResume() {
    super.onResume();
    // 工具页面返回后刷新预览
    presenter.loadPreview();
  }

  @Override
  public void attachView(SmearPhotoContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void resetView() {
    stopAnimation();
    imagePreview.setImageDrawable(null);
  }

  @Override
  public void showBitmap(BitmapCacheFileTarget.BitmapCache bitmapCache) {
    // Showing the same cache again leaves its animation running; a different cache stops the old
    // one first.
    if (shownCache != bitmapCache) {
      stopAnimation();
    }
    shownCache = bitmapCache;
    bitmapCache.showIn(imagePreview);
  }

  @Override
  public void showFile(JalvitiaFile file) {
    // 单帧保存为 JPEG，多帧保存为 GIF（见 BitmapCacheFileTarget.getCurrentFile）
    startActivity(new ResultActivityIntentBuilder(file).createIntent(this));
    // RESULT_OK before finish tells the caller that the save went through, and closes the editor
    // once the result screen is open.
    setResult(RESULT_OK);
    finish();
  }

  private void stopAnimation() {
    if (shownCache != null) {
      shownCache.stopAnimation();
    }
  }

  @Override
  protected void releaseResources() {
    stopAnimation();
    // Cleared so that the next screen of this kind builds a fresh component.
    ComponentManager.getInstance().clearSmearTargetComponent();
  }
}
