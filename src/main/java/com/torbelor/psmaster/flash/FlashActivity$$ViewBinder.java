/*
 * Wires FlashActivity to its layout by looking up each required view by id, casting it into its
 * field where one exists, and giving it a click handler that forwards to the activity. The
 * handlers use debouncing listeners so rapid repeat taps are ignored. unbind clears the four view
 * fields but leaves the listeners attached to the views.
 */
package com.torbelor.psmaster.flash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FlashActivity$$ViewBinder<T extends FlashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.target, "field 'mFlashView'");
    target.mFlashView = finder.castView(view, R.id.target, "field 'mFlashView'");
    // The same view receives both the field and the play/pause handler, and that handler swaps
    // this view's icon.
    view = finder.findRequiredView(source, R.id.btnSwitch, "field 'mSwitchIv' and method 'switchClick'");
    target.mSwitchIv = finder.castView(view, R.id.btnSwitch, "field 'mSwitchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_text, "field 'mChangeTextIv' and method 'changeText'");
    target.mChangeTextIv = finder.castView(view, R.id.change_text, "field 'mChangeTextIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeText();
      }
    });
    view = finder.findRequiredView(source, R.id.eye, "field 'mEyeIv' and method 'onEyeClick'");
    target.mEyeIv = finder.castView(view, R.id.eye, "field 'mEyeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEyeClick();
      }
    });
    // The back and save views are not kept in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "method 'saveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFlashView = null;
    target.mSwitchIv = null;
    target.mChangeTextIv = null;
    target.mEyeIv = null;
  }
}
