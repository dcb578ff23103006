/*
 * Wires the settings screen's views for ButterKnife. bind stores three views on the target: the QQ
 * group number text, the cache size text and the logout button. It also gives seven views, the
 * logout button among them, a debounced listener that forwards to the target's single onClick.
 * unbind nulls the three stored fields. Every lookup is required, so a missing id makes bind throw
 * with the quoted field or method description.
 */
package com.torbelor.psmaster.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class SettingActivity$$ViewBinder<T extends com.torbelor.psmaster.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qq_group_num, "field 'qqGroupNum'");
    target.qqGroupNum = finder.<TextView>castView(view, R.id.qq_group_num, "field 'qqGroupNum'");
    view = finder.findRequiredView(source, R.id.clear_data_size, "field 'dataSize'");
    target.dataSize = finder.<TextView>castView(view, R.id.clear_data_size, "field 'dataSize'");
    // The logout button is both a bound field and a click source, so this one lookup serves both,
    // and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.log_out_btn, "field 'logOutBtn' and method 'onClick'");
    // No cast is needed because the target field is a plain View.
    target.logOutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining five views are click-only and are not stored on the target.
    view = finder.findRequiredView(source, R.id.feed_back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ask_like_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_group_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_data_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped; listeners remain attached to the views.
    target.qqGroupNum = null;
    target.dataSize = null;
    target.logOutBtn = null;
  }
}
