/*
 * Binds LoginActivity's views once its layout exists. Each view is looked up with
 * findRequiredView, so a missing id fails during bind with the quoted field or method text, and
 * castView then writes it into the target's package-visible field. Five views are kept as fields.
 * Six views get a click listener that forwards to the single target.onClick, which switches on the
 * view id. unbind clears only the stored fields and leaves the listeners on the views.
 */
package com.torbelor.psmaster.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bindMobile, "field 'bindMobile'");
    target.bindMobile = finder.castView(view, R.id.bindMobile, "field 'bindMobile'");
    view = finder.findRequiredView(source, R.id.txtGetValidateCode,
        "field 'getValidateCode' and method 'onClick'");
    target.getValidateCode = finder.castView(view, R.id.txtGetValidateCode, "field 'getValidateCode'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just passed on,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.etValidateCode, "field 'etValidateCode'");
    target.etValidateCode = finder.castView(view, R.id.etValidateCode, "field 'etValidateCode'");
    view = finder.findRequiredView(source, R.id.btnWXLogin, "field 'btnWXLogin' and method 'onClick'");
    target.btnWXLogin = finder.castView(view, R.id.btnWXLogin, "field 'btnWXLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only wired for clicks and the activity keeps no field for them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnQQLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelMobileBinding, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBindPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the references to the five stored views so the activity does not hold them after
   * unbinding; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.bindMobile = null;
    target.getValidateCode = null;
    target.phoneNumber = null;
    target.etValidateCode = null;
    target.btnWXLogin = null;
  }
}
