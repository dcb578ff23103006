/*
 * Butter Knife binder that fills DiscoverFragment's view fields from the inflated layout and
 * routes clicks on the two tab views to the fragment's onClick. bind must run after the layout
 * exists, and unbind clears the same fields.
 */
package com.torbelor.psmaster.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class DiscoverFragment$$ViewBinder<T extends com.torbelor.psmaster.main.DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, so every id bound here must exist
   * in the fragment layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.discoverNew, "field 'discoverNew' and method 'onClick'");
    target.discoverNew = view;
    // Both tab listeners forward to the same onClick, which tells the tabs apart by view id. The
    // debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
    target.recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = view;
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = view;
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = view;
    view = finder.findRequiredView(source, R.id.message_indicator, "field 'messageIndicator'");
    target.messageIndicator = view;
  }

  /**
   * Only the field references are nulled. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.discoverNew = null;
    target.recommend = null;
    target.indicator = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.messageIndicator = null;
  }
}
