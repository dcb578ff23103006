/*
 * Binds InputView's views by id and wires its click handlers: each required view is looked up in
 * source, stored in the matching field of target, and, except for the edit field, given a
 * debouncing click listener that calls the target's handler. unbind sets every bound field back to
 * null, so the target must not use them again until it is bound once more.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class InputView$$ViewBinder<T extends com.torbelor.psmaster.template.InputView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails, naming the field and method in the message, when the
    // id is not present.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onImageClick'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage' and method 'onDeleteImageClick'");
    target.mDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteView' and method 'onDeleteClick'");
    target.mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onSendClick'");
    target.mSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mDeleteImage = null;
    target.mEditText = null;
    target.mDeleteView = null;
    target.mSend = null;
  }
}
