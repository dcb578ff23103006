/*
 * Binds the bookmark screen's views onto its activity: recycler_view becomes mView, no_content
 * becomes mNoContentView, and a click on btnBack calls back. Every lookup is required, so a
 * missing id makes binding fail. unbind nulls the two view fields but leaves the click listener on
 * the button.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class BookmarkTemplateActivity$$ViewBinder<T extends BookmarkTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mView'");
    target.mView = finder.castView(view, R.id.recycler_view, "field 'mView'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    // A debouncing listener is used so that rapid repeated taps do not trigger back several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mView = null;
    target.mNoContentView = null;
  }
}
