/*
 * Wires a CommentMessageFragment to its inflated layout for ButterKnife. bind looks up four
 * required views by id, casts the typed ones to their field types, and hooks the reload button to
 * onReloadClick. unbind clears the four view fields so the fragment stops referring to the old
 * views.
 */
package com.torbelor.psmaster.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CommentMessageFragment$$ViewBinder<T extends CommentMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.view, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = view;
    view = finder.findRequiredView(source, R.id.network_error, "field 'mNetworkErrorView'");
    target.mNetworkErrorView = finder.castView(view, R.id.network_error, "field 'mNetworkErrorView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.btnReload, "method 'onReloadClick'");
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps
    // starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMessageView = null;
    target.mNoContentView = null;
    target.mNetworkErrorView = null;
    target.mLoadingView = null;
  }
}
