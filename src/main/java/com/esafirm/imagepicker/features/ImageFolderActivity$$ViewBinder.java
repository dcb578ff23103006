/*
 * Binds the folder screen's views to ImageFolderActivity fields and wires three buttons to its
 * click handlers. bind must run after the layout is set, because each lookup needs the view to
 * exist; unbind clears the bound fields again.
 */
package com.esafirm.imagepicker.features;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.esafirm.imagepicker.R;

public class ImageFolderActivity$$ViewBinder<T extends com.esafirm.imagepicker.features.ImageFolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted text names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.rvFolder, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rvFolder, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_empty_images, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.tv_empty_images, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.folderList, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.folderList, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.btnHistoryHeads, "field 'btnHistory' and method 'btnHistoryClick'");
    target.btnHistory = finder.castView(view, R.id.btnHistoryHeads, "field 'btnHistory'");
    // Only btnHistoryHeads is both stored in a field and given a listener. The other two buttons
    // get a listener only. DebouncingOnClickListener drops further clicks until it resets on the
    // main thread, so a fast double tap reaches btnHistoryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.btnHistoryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFolderBack, "method 'btnBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.btnBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTakePhoto, "method 'btnTakePhotoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.btnTakePhotoClick();
      }
    });
  }

  /**
   * Only the five view fields are nulled. The click listeners stay set on the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyTextView = null;
    target.mainLayout = null;
    target.btnHistory = null;
  }
}
