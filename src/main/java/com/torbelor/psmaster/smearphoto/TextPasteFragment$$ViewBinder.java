/*
 * Fills and clears the three view fields of TextPasteFragment by resource id. bind looks up each
 * view as required and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class TextPasteFragment$$ViewBinder<T extends TextPasteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.target, "field 'targetImageView'");
    target.targetImageView = finder.castView(view, R.id.target, "field 'targetImageView'");
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.targetContainer, "field 'targetContainer'");
    target.targetContainer = finder.castView(view, R.id.targetContainer, "field 'targetContainer'");
  }

  /**
   * Mirrors bind field for field, so the fragment keeps no reference to these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.targetImageView = null;
    target.board = null;
    target.targetContainer = null;
  }
}
