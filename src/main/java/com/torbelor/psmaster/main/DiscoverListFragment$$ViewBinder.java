/*
 * Butter Knife binder for DiscoverListFragment. It looks up the list, the refresh layout and the
 * no-data panel, and sends reload-button clicks to the fragment's onClick. Each id must exist in
 * the inflated layout, because a missing one makes bind fail.
 */
package com.torbelor.psmaster.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class DiscoverListFragment$$ViewBinder<T extends com.torbelor.psmaster.main.DiscoverListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    // The reload button is bound only for its click and is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnReload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listener set on the reload button stays attached after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noData = null;
  }
}
