/*
 * Wires the about-us screen's views for ButterKnife. bind looks up the version text view and four
 * clickable views in the given source, and stores the text view on the target. Every click goes to
 * the target's single onClick handler. unbind clears the stored field again.
 */
package com.torbelor.psmaster.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class AboutUsActivity$$ViewBinder<T extends com.torbelor.psmaster.setting.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the source,
    // so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.version, "field 'versionView'");
    target.versionView = finder.<TextView>castView(view, R.id.version, "field 'versionView'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before forwarding the click, so onClick must
    // branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_update_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.statement_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored field is cleared here; the click listeners stay on their views.
    target.versionView = null;
  }
}
