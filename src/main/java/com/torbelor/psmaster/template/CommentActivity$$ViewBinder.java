/*
 * Binds CommentActivity's root view, comment list and input view by layout id, and wires the back
 * button to the activity's back method. bind needs the layout already inflated, because
 * findRequiredView throws when an id is missing. unbind only clears the three view fields.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CommentActivity$$ViewBinder<T extends com.torbelor.psmaster.template.CommentActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    // castView casts the found view to the field's declared type, which here is CommentView; a
    // mismatch fails at bind time instead of later.
    target.mCommentView = finder.castView(finder.<View>findRequiredView(source, R.id.comment_view, "field 'mCommentView'"), R.id.comment_view, "field 'mCommentView'");
    target.mInputView = finder.castView(finder.<View>findRequiredView(source, R.id.input_view, "field 'mInputView'"), R.id.input_view, "field 'mInputView'");
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables it, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mCommentView = null;
    target.mInputView = null;
  }
}
