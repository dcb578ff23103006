/*
 * Binds DebugJumpActivity's imageView to the R.id.image_view view, failing if that view is
 * missing, and clears the field on unbind.
 */
package com.torbelor.psmaster;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class DebugJumpActivity$$ViewBinder<T extends DebugJumpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
