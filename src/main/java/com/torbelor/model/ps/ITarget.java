package com.torbelor.model.ps;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;

import rx.Observable;

/**
 * An image file to be shown and to composite edits on.
 */
public interface ITarget<T> {

  /**
   * FileTarget emits the same current file here as getCurrentFile does.
   */
  Observable<T> getFile();

  /**
   * Overlay some edits such as pastePics on main photo.
   *
   * @param overLayBitmap the bitmap to be overlayed.
   */
  Observable<Void> overlayBitmap(Bitmap overLayBitmap);

  /**
   * 裁剪图片
   *
   * @param from      被裁剪图片
   * @param leftTop   裁剪出的图片左上角处于{@code from}中的坐标
   * @param size      裁剪结果图片的尺寸
   */
  Observable<Void> cropBitmap(Bitmap from, JalvitiaPoint leftTop, JalvitiaSize size);

  /**
   * Like overlayBitmap, but the board's stickers are drawn on the same bitmap before a single
   * save.
   */
  Observable<Void> overlayBitmapWithBoard(Bitmap overLayBitmap, IPastePicBoard board);

  /**
   * 渲染图片
   *
   * <p>渲染后
   *    <ol>
   *      <li>若是静态图，则{@link #getFile()}返回-该图片对应的jpg</li>
   *      <li>若是动态图，则{@link #getFile()}返回-该图片对应的gif</li>
   *    </ol>
   */
  Observable<Void> renderBoard(IPastePicBoard board);

  /**
   * Replace the related file with {@code file}.
   */
  Observable<Void> replaceFile(T file);

  /**
   * Reset this target to the original file.
   */
  Observable<T> resetFile();

  Observable<JalvitiaFile> getCurrentFile();
}
