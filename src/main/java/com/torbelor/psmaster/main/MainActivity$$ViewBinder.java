/*
 * Wires MainActivity's views and click handlers from a layout. Each required view is looked up by
 * id and stored in the matching field of the target, cast where the field is narrower than View.
 * Clickable views get a debouncing listener that forwards to an activity method. bind must run
 * before the activity touches these fields, and unbind clears the field references afterwards.
 */
package com.torbelor.psmaster.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the given description, when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.btnMoneyPackage, "field 'btnMoneyPackage' and method 'onMoneyPackageClick'");
    target.btnMoneyPackage = finder.castView(view, R.id.btnMoneyPackage, "field 'btnMoneyPackage'");
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession before
    // forwarding to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoneyPackageClick(clickedView);
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.adContent = finder.castView(finder.findRequiredView(source, R.id.content_p_ad, "field 'adContent'"), R.id.content_p_ad, "field 'adContent'");
    view = finder.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClick'");
    // btnHome, btnTemplate and btnMine are declared as plain View, so they are assigned without
    // castView. All three, plus funcBtnContainer, share target.onClick, which tells them apart by
    // id.
    target.btnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTemplate, "field 'btnTemplate' and method 'onClick'");
    target.btnTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMine, "field 'btnMine' and method 'onClick'");
    target.btnMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // funcBtnContainer gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.funcBtnContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnMoneyPackage = null;
    target.viewPager = null;
    target.adContent = null;
    target.btnHome = null;
    target.btnTemplate = null;
    target.btnMine = null;
  }
}
