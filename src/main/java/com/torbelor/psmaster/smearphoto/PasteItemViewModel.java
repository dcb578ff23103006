/*
 * List item for one paste image that tracks its download. setProgress marks the item as
 * downloading and stores a fraction, and setFile stores the finished file and clears the flag. A
 * click pastes the downloaded file, or, when there is no file yet, asks the callback to start the
 * download.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.psmaster.R;

import java.io.File;

/**
 * 贴图列表中的一项：显示缩略图和下载进度，点击时下载或贴上
 */
public class PasteItemViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
  private static final int MAX_PROGRESS = 100;

  private final PasteItem pasteItem;
  private final IPasteItemCallback callback;
  /**
   * 下载完成的文件，未下载时为 null
   */
  private File file;
  private boolean downloading;
  private float progress;

  public PasteItemViewModel(PasteItem pasteItem, IPasteItemCallback callback) {
    this.pasteItem = pasteItem;
    this.callback = callback;
  }

  @Override
  public int getViewType() {
    return R.layout.item_paste_image_item;
  }

  /**
   * @param progress 0 到 1
   */
  public void setProgress(float progress) {
    this.progress = progress;
    this.downloading = true;
    notifyPropertyChanged(93);
    notifyPropertyChanged(39);
  }

  /**
   * Clears downloading even when file is null, and a null file sends the next click back to
   * startDownload.
   */
  public void setFile(File file) {
    this.file = file;
    this.downloading = false;
    notifyPropertyChanged(93);
    notifyPropertyChanged(39);
  }

  public Uri getImageUri() {
    return Uri.parse(pasteItem.getUrl());
  }

  public int getMax() {
    return MAX_PROGRESS;
  }

  @Bindable
  public int getProgress() {
    // Scales the 0 to 1 fraction to the 0 to MAX_PROGRESS range: 0.427 gives 42.7, which the int
    // cast truncates to 42.
    return (int) (progress * MAX_PROGRESS);
  }

  @Bindable
  public int getPlaceholderVisibility() {
    return downloading ? View.VISIBLE : View.GONE;
  }

  public void onClick(View view) {
    if (file != null) {
      callback.pasteImage(pasteItem, file);
    } else {
      callback.startDownload(pasteItem);
    }
  }

  public interface IPasteItemCallback {
    void startDownload(PasteItem pasteItem);

    void pasteImage(PasteItem pasteItem, File file);
  }
}
