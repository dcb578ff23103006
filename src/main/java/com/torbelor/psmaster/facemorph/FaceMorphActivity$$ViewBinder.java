/*
 * Connects FaceMorphActivity to its layout. It looks up the crop view and stores it in the
 * activity's field, and it wires the back and next buttons to the activity's back and next
 * methods. unbind clears only the crop view field.
 */
package com.torbelor.psmaster.facemorph;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.ImageCropView;

public class FaceMorphActivity$$ViewBinder<T extends FaceMorphActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and its message names the field it was looking
    // for.
    view = finder.findRequiredView(source, R.id.crop_view, "field 'mCropView'");
    target.mCropView = finder.castView(view, R.id.crop_view, "field 'mCropView'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    // The debouncing listener drops clicks that arrive too close together, which helps keep a
    // double tap from starting two detections.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.back();
          }
        });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.next();
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is released; the click listeners stay on the views.
    target.mCropView = null;
  }
}
