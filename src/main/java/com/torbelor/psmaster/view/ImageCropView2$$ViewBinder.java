/*
 * Butter Knife binding for ImageCropView2: bind looks up the image_view and cover_view children in
 * source, casts each and stores it in the matching field, and unbind clears both fields.
 */
package com.torbelor.psmaster.view;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class ImageCropView2$$ViewBinder<T extends com.torbelor.psmaster.view.ImageCropView2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent.
    view = finder.findRequiredView(source, R.id.image_view, "field 'mPinchImageView'");
    target.mPinchImageView = finder.castView(view, R.id.image_view, "field 'mPinchImageView'");
    view = finder.findRequiredView(source, R.id.cover_view, "field 'mRoundCoverView'");
    target.mRoundCoverView = finder.castView(view, R.id.cover_view, "field 'mRoundCoverView'");
  }

  @Override public void unbind(T target) {
    target.mPinchImageView = null;
    target.mRoundCoverView = null;
  }
}
