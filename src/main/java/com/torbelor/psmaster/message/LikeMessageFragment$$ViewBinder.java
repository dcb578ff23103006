/*
 * Wires a LikeMessageFragment to its inflated layout for ButterKnife. bind looks up four required
 * views and casts the message view and error container to their field types. It also hooks the
 * reload button to onReloadClick through a debounced click listener. unbind nulls the four view
 * fields.
 */
package com.torbelor.psmaster.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class LikeMessageFragment$$ViewBinder<T extends LikeMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = view;
    view = finder.findRequiredView(source, R.id.message_view, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.message_view, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.network_error, "field 'mNetworkErrorView'");
    target.mNetworkErrorView = finder.castView(view, R.id.network_error, "field 'mNetworkErrorView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.btnReload, "method 'onReloadClick'");
    // Taps in quick succession are dropped by the debouncing listener, so a burst of taps triggers
    // a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNoContentView = null;
    target.mMessageView = null;
    target.mNetworkErrorView = null;
    target.mLoadingView = null;
  }
}
