package com.torbelor.psmaster.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.comment, "field 'mCommentTv' and method 'onTabClick'");
    target.mCommentTv = finder.castView(view, R.id.comment, "field 'mCommentTv'");
    // Debounced so a rapid repeat click is ignored. Both tabs share onTabClick, which tells them
    // apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onTabClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.like, "field 'mLikeTv' and method 'onTabClick'");
    target.mLikeTv = finder.castView(view, R.id.like, "field 'mLikeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onTabClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    target.mIndicatorView = view;
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'mCommentCountTv'");
    target.mCommentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'mCommentCountTv'");
    view = finder.findRequiredView(source, R.id.like_count_tv, "field 'mLikeCountTv'");
    target.mLikeCountTv = finder.castView(view, R.id.like_count_tv, "field 'mLikeCountTv'");
    // btnBack is bound only for its click method, so there is no field to set or clear.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears only the view fields. Click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mViewPager = null;
    target.mCommentTv = null;
    target.mLikeTv = null;
    target.mIndicatorView = null;
    target.mCommentCountTv = null;
    target.mLikeCountTv = null;
  }
}
