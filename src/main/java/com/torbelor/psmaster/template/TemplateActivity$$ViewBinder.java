/*
 * Looks up view_pager in the activity's layout, failing if it is absent, and assigns it to
 * mViewPager; unbind sets that field back to null.
 */
package com.torbelor.psmaster.template;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class TemplateActivity$$ViewBinder<T extends TemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
