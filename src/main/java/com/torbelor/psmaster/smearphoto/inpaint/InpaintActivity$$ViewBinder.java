/*
 * Connects the inpaint screen's layout to its activity. bind looks up each required view by id and
 * casts it into the matching field on the target. It also gives the undo, help, close and ok
 * buttons click listeners that call back into the activity. unbind clears the five fields but
 * leaves the listeners on the views.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class InpaintActivity$$ViewBinder<T extends InpaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // is the wrong type; in both cases the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.zoomableFrameLayout, "field 'mZoomableFrameLayout'");
    target.mZoomableFrameLayout = finder.castView(view, R.id.zoomableFrameLayout, "field 'mZoomableFrameLayout'");
    view = finder.findRequiredView(source, R.id.imagePreview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imagePreview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.point_view, "field 'mPointView'");
    target.mPointView = finder.castView(view, R.id.point_view, "field 'mPointView'");
    view = finder.findRequiredView(source, R.id.inpaint_mask, "field 'mMask'");
    target.mMask = finder.castView(view, R.id.inpaint_mask, "field 'mMask'");
    view = finder.findRequiredView(source, R.id.undo, "field 'mUndoView' and method 'onUndoClick'");
    // Undo is the only button also kept as a field, because the activity enables and disables it
    // as the history changes.
    target.mUndoView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
    // onUndoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onUndoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.help, "method 'onHelpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onHelpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mZoomableFrameLayout = null;
    target.mImageView = null;
    target.mPointView = null;
    target.mMask = null;
    target.mUndoView = null;
  }
}
