/*
 * Binds PreviewItemFragment's zoomable image view: bind finds the required view with id iv and
 * stores it in mIv, throwing if it is missing, and unbind clears the field.
 */
package com.torbelor.psmaster.preview;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class PreviewItemFragment$$ViewBinder<T extends com.torbelor.psmaster.preview.PreviewItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
  }

  @Override public void unbind(T target) {
    target.mIv = null;
  }
}
