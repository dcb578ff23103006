/*
 * ButterKnife binder that looks up the face-morph screen's views by id, stores four of them in the
 * activity's fields and wires debounced click listeners to its handler methods. unbind clears the
 * fields but leaves the listeners on the views.
 */
package com.torbelor.psmaster.facemorph;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FaceMorphSecondActivity$$ViewBinder<T extends com.torbelor.psmaster.facemorph.FaceMorphSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    // The image view both fills a field and gets a click listener that does nothing, which
    // swallows its taps.
    view = finder.findRequiredView(source, R.id.iv, "field 'mFaceMorphView' and method 'doNothing'");
    target.mFaceMorphView = finder.castView(view, R.id.iv, "field 'mFaceMorphView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doNothing();
        }
      });
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
    view = finder.findRequiredView(source, R.id.save, "field 'mBtnSave' and method 'onStartClick'");
    target.mBtnSave = finder.castView(view, R.id.save, "field 'mBtnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartClick();
        }
      });
    // Taps on the root call onBlankClick; title bar and image taps go to doNothing.
    view = finder.findRequiredView(source, R.id.root, "method 'onBlankClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBlankClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title_bar, "method 'doNothing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doNothing();
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; click listeners set in bind still point at the target.
    target.mContainer = null;
    target.mFaceMorphView = null;
    target.mEt = null;
    target.mBtnSave = null;
  }
}
