/*
 * Wires the fragment to its layout. bind looks up each required view by id in source and stores it
 * in the matching fragment field, casting it where the field is narrower than View. It also
 * installs click listeners that forward to applyClick, cancelClick or onClick. unbind clears the
 * same five fields, so the fragment keeps no view references; the click listeners stay on the
 * views. The text passed with each lookup names the field or method in the error raised when a
 * view is missing.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class ImagePasteFragment$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.ImagePasteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, rather than returning null, when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.target, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.targetContainer, "field 'targetContainer'");
    // targetContainer and imagePasteLib are plain View fields, so no cast is needed.
    target.targetContainer = view;
    view = finder.findRequiredView(source, R.id.imagePasteLib, "field 'imagePasteLib'");
    target.imagePasteLib = view;
    view = finder.findRequiredView(source, R.id.sectionView, "field 'pasteSectionView'");
    target.pasteSectionView = finder.castView(view, R.id.sectionView, "field 'pasteSectionView'");
    view = finder.findRequiredView(source, R.id.btnApply, "method 'applyClick'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap applies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // The close button and the show-library button share onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShowPasteLib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.targetView = null;
    target.board = null;
    target.targetContainer = null;
    target.imagePasteLib = null;
    target.pasteSectionView = null;
  }
}
