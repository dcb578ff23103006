/*
 * ButterKnife binder for DiscoverTemplateActivity: bind looks up five views by id, stores them in
 * the activity's fields, and wires a touch listener and two click listeners back to the activity's
 * onTouch and onClick; unbind clears the stored fields.
 */
package com.torbelor.psmaster.main;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class DiscoverTemplateActivity$$ViewBinder<T extends com.torbelor.psmaster.main.DiscoverTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found under source; the quoted text only names
    // the field or method in that error message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.authorName, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.authorName, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.usedTimes, "field 'tvUsedTimes'");
    target.tvUsedTimes = finder.castView(view, R.id.usedTimes, "field 'tvUsedTimes'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btnCompare, "field 'btnCompare' and method 'onTouch'");
    target.btnCompare = finder.castView(view, R.id.btnCompare, "field 'btnCompare'");
    // The touch listener returns whatever target.onTouch returns, so the activity decides whether
    // each event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(event);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGo, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so a quick double tap on Go reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.sdvAvatar = null;
    target.tvAuthorName = null;
    target.tvUsedTimes = null;
    target.mViewPager = null;
    target.btnCompare = null;
  }
}
