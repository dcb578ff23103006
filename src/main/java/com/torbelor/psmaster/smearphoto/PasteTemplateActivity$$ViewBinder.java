/*
 * Connects the paste template screen's views to the activity's fields and sends taps on its two
 * buttons to the activity's onClick method, using ButterKnife's Finder to look up each id in the
 * given source. bind fills imagePreview, board, recyclerView, btnCancel and btnApply in that
 * order. unbind sets the same five fields back to null, so the activity keeps no references to its
 * views after release.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class PasteTemplateActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.PasteTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every one of these five views must exist there.
    view = finder.findRequiredView(source, R.id.imagePreview, "field 'imagePreview'");
    target.imagePreview = finder.castView(view, R.id.imagePreview, "field 'imagePreview'");
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // A DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imagePreview = null;
    target.board = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.btnApply = null;
  }
}
