/*
 * Connects SingleTemplateActivity to its layout: bind looks up the loading view and error
 * container, failing if either is absent, and routes reload-button clicks to onReloadClick; unbind
 * clears only the two view fields.
 */
package com.torbelor.psmaster.template;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class SingleTemplateActivity$$ViewBinder<T extends SingleTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.network_error, "field 'mNetworkErrorView'");
    target.mNetworkErrorView = finder.castView(view, R.id.network_error, "field 'mNetworkErrorView'");
    view = finder.findRequiredView(source, R.id.btnReload, "method 'onReloadClick'");
    // The debouncing listener ignores clicks that come too close together, so a rapid double tap
    // does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onReloadClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLoadingView = null;
    target.mNetworkErrorView = null;
  }
}
