/*
 * Binds the btnBack view to target.backClick. findRequiredView throws if the layout has no such
 * view. Nothing needs releasing, so unbind is empty.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class TemplateEditPageActivity$$ViewBinder<T extends com.torbelor.psmaster.face.TemplateEditPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click on
    // any bound view has been handled, so rapid double taps call backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
