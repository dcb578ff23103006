/*
 * Connects FaceMorphTextActivity's annotated fields and click handlers to the views of a layout.
 * bind looks up every id through the Finder, stores the views in the activity's fields and
 * attaches click listeners. unbind later clears the same fields.
 */
package com.torbelor.psmaster.facemorph;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FaceMorphTextActivity$$ViewBinder<T extends FaceMorphTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.editText, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.editText, "field 'mEt'");
    view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear' and method 'clear'");
    target.mBtnClear = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to clear().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolder'");
    target.mPlaceHolder = view;
    // btnFinish has no field; only its click handler is wired.
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFinishClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTv = null;
    target.mEt = null;
    target.mBtnClear = null;
    target.mRootView = null;
    target.mPlaceHolder = null;
  }
}
