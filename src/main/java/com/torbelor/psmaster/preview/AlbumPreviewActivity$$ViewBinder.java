/*
 * Connects AlbumPreviewActivity to its layout. bind looks up the title, pager and cover views by
 * id and stores them in the activity's fields, then wires the back, share and delete buttons to
 * the activity's handler methods. unbind clears the three view fields so the activity no longer
 * holds those views.
 */
package com.torbelor.psmaster.preview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class AlbumPreviewActivity$$ViewBinder<T extends com.torbelor.psmaster.preview.AlbumPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field when the id is absent, so a layout
    // lacking any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.cover, "field 'mCoverView'");
    target.mCoverView = view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a burst of taps does not run a handler several times over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnShare, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDelete, "method 'onDeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onDeleteClick();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mViewPager = null;
    target.mCoverView = null;
  }
}
