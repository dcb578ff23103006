/*
 * Drives a smear-photo view from an ITarget that produces bitmap caches. Each load or save asks
 * the target for an Observable, runs it on the RxJava IO scheduler and delivers the result or
 * error on the Android main thread. Every request first shows the loading indicator, and both the
 * success and failure paths hide it again. The target and file manager are nullable state set from
 * outside. setTarget resets the view and loads the preview at once, and calls made before a target
 * is set do nothing.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SmearPhotoPresenter implements SmearPhotoContract.Presenter {

  private final SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> view;
  @Nullable
  private ITarget<BitmapCacheFileTarget.BitmapCache> target;
  @Nullable
  private FileManager fileManager;

  public SmearPhotoPresenter(SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> view) {
    this.view = view;
    // Registers this presenter with its view during construction, so the view can call back as
    // soon as the presenter exists.
    view.attachView(this);
  }

  @Override
  public void setTarget(@Nullable ITarget<BitmapCacheFileTarget.BitmapCache> target) {
    this.target = target;
    // The reset happens even when the new target is null; loadPreview then returns at once and the
    // view stays cleared.
    this.view.resetView();
    loadPreview();
  }

  @Override
  public void setFileManager(@Nullable FileManager fileManager) {
    this.fileManager = fileManager;
  }

  @Override
  public void loadPreview() {
    if (target == null) return;

    view.showLoading(false);
    target.getFile()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
          @Override
          public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            onBitmapLoaded(bitmapCache);
          }

          public void onBitmapLoaded(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            showBitmap(bitmapCache);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onLoadError(throwable);
          }

          public void onLoadError(Throwable e) {
            showError(e);
          }
        });
  }

  /**
   * Shared by both load paths; the toast text is whatever message the throwable carries.
   */
  private void showError(Throwable e) {
    view.showToast(e.getMessage());
    view.hideLoading();
  }

  private void showBitmap(BitmapCacheFileTarget.BitmapCache bitmapCache) {
    view.showBitmap(bitmapCache);
    view.hideLoading();
  }

  @Override
  public void loadOriginal() {
    if (target == null) return;

    view.showLoading(false);
    // Unlike loadPreview, asks the target for a reset file, which reaches the view the same way as
    // a preview.
    target.resetFile()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
          @Override
          public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            onBitmapLoaded(bitmapCache);
          }

          public void onBitmapLoaded(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            showBitmap(bitmapCache);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onLoadError(throwable);
          }

          public void onLoadError(Throwable e) {
            showError(e);
          }
        });
  }

  @Override
  public void saveResult() {
    // Needs both a target and a file manager; the target's current file is then passed to
    // showFile.
    if (target == null || fileManager == null) return;
    view.showLoading(false);
    target.getCurrentFile()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<JalvitiaFile>() {
          @Override
          public void call(JalvitiaFile jalvitiaFile) {
            onFileSaved(jalvitiaFile);
          }

          public void onFileSaved(JalvitiaFile file) {
            view.hideLoading();
            view.showFile(file);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onSaveError(throwable);
          }

          public void onSaveError(Throwable e) {
            view.hideLoading();
            view.showToast(e.getMessage());
          }
        });
  }

  @Override
  public void cancelLoading() {
    // Only hides the indicator; a request already subscribed keeps running and still updates the
    // view when it finishes.
    view.hideLoading();
  }
}
