/*
 * Connects LocalFaceTemplateFragment to its inflated layout through ButterKnife. bind looks up
 * each required view under the source, stores four of them in the fragment's fields, and routes
 * clicks on five controls to the fragment's handlers; unbind clears the stored view fields. bind
 * has to run after the layout exists, because every lookup is required and fails when its id is
 * missing.
 */
package com.torbelor.psmaster.face;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class LocalFaceTemplateFragment$$ViewBinder<T extends LocalFaceTemplateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout that
    // lacks one of these views fails here instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.templates, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.templates, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rvMoreTemplates, "field 'moreTemplatesRecyclerView'");
    target.moreTemplatesRecyclerView = finder.castView(view, R.id.rvMoreTemplates, "field 'moreTemplatesRecyclerView'");
    view = finder.findRequiredView(source, R.id.moreTemplates, "field 'moreTemplates'");
    target.moreTemplates = view;
    view = finder.findRequiredView(source, R.id.result, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.result, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.btnCloseMoreTemplates, "method 'onClick'");
    // Every handler is wrapped in a DebouncingOnClickListener, which ignores a click that comes
    // right after the previous one, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShowMoreTemplates, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNextClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backClick(v);
      }
    });
    // The title is routed to the no-argument onClick overload, not to the view-based one that the
    // two template buttons use.
    view = finder.findRequiredView(source, R.id.moreTemplatesTitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the four view references taken in bind, so the fragment no longer holds them.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.moreTemplatesRecyclerView = null;
    target.moreTemplates = null;
    target.resultView = null;
  }
}
