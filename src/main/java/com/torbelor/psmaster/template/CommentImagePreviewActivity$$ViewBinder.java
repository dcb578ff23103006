/*
 * Binds CommentImagePreviewActivity's image, loading overlay, progress indicator, done icon and
 * label views by id. It attaches debounced click listeners that call onClick, onBottomClick,
 * onDownloadClick and onShareClick. unbind clears only the five view fields; the click listeners
 * stay attached to their views.
 */
package com.torbelor.psmaster.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.PinchImageView;

public class CommentImagePreviewActivity$$ViewBinder<T extends com.torbelor.psmaster.template.CommentImagePreviewActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the mIv field and its click handler. The description string names
    // both, so a missing view reports each use.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap on the image finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLoading = finder.castView(finder.<View>findRequiredView(source, R.id.loading, "field 'mLoading'"), R.id.loading, "field 'mLoading'");
    target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The view with layout id done_iv is stored in the field named mDongIv.
    target.mDongIv = finder.castView(finder.<View>findRequiredView(source, R.id.done_iv, "field 'mDongIv'"), R.id.done_iv, "field 'mDongIv'");
    target.mTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
    // bottom, download and share are click targets only. Their views are looked up for the
    // listener and never stored, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bottom, "method 'onBottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBottomClick();
      }
    });
    view = finder.findRequiredView(source, R.id.download, "method 'onDownloadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIv = null;
    target.mLoading = null;
    target.mProgressBar = null;
    target.mDongIv = null;
    target.mTv = null;
  }
}
