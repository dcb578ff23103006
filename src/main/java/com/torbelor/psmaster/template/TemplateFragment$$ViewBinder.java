/*
 * Connects a TemplateFragment to its inflated layout. bind looks up each view by id in the source,
 * casts it into the matching field of the target, and attaches click listeners that forward to the
 * fragment's handlers. unbind clears the same eight fields once the views are gone. The bookmark
 * view gets both a field and a listener, while the back, share, make and comment views only get
 * listeners. bind must run after the layout exists, because every lookup here is required.
 */
package com.torbelor.psmaster.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.ClickAnimationImageView;

public class TemplateFragment$$ViewBinder<T extends com.torbelor.psmaster.template.TemplateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an id it cannot find, and the description string names the field or
   * method in that failure; castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.authorName, "field 'mName'");
    target.mName = finder.castView(view, R.id.authorName, "field 'mName'");
    view = finder.findRequiredView(source, R.id.usedTimes, "field 'mUsedTimes'");
    target.mUsedTimes = finder.castView(view, R.id.usedTimes, "field 'mUsedTimes'");
    view = finder.findRequiredView(source, R.id.template_view, "field 'mTemplateView'");
    target.mTemplateView = finder.castView(view, R.id.template_view, "field 'mTemplateView'");
    view = finder.findRequiredView(source, R.id.bookmark, "field 'mBookmarkView' and method 'onBookmarkClick'");
    target.mBookmarkView = finder.castView(view, R.id.bookmark, "field 'mBookmarkView'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap runs the handler once rather than toggling the bookmark twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onBookmarkClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.input_container, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.input_container, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root, "field 'mRootView'");
    // Views that only carry a click handler get no field; the local view variable is reused for
    // each lookup.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onShareClick();
        }
      });
    view = finder.findRequiredView(source, R.id.make, "method 'onMakeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onMakeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.comment, "method 'onCommentClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onCommentClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mUsedTimes = null;
    target.mTemplateView = null;
    target.mBookmarkView = null;
    target.mToolbar = null;
    target.mInputView = null;
    target.mRootView = null;
  }
}
