/*
 * Declares the two sides of the smear editing screen. The presenter is handed the target and the
 * file manager and handles preview, reset, save and cancel. It answers through the View's show and
 * reset calls.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

public class SmearPhotoContract {
  public interface View<T> {
    void attachView(Presenter presenter);

    void resetView();

    void showLoading(boolean cancelable);

    void hideLoading();

    void showToast(String msg);

    void showBitmap(T t);

    void showFile(JalvitiaFile file);
  }

  public interface Presenter {
    /**
     * Nullable, so an implementation must accept a missing target.
     */
    void setTarget(@Nullable ITarget<BitmapCacheFileTarget.BitmapCache> target);

    void setFileManager(@Nullable FileManager fileManager);

    void loadPreview();

    void loadOriginal();

    void saveResult();

    void cancelLoading();
  }
}
