/*
 * Binds RewardActivity's views and click handlers. bind looks up each required view by id, stores
 * the avatar, the name and the six price buttons in the activity's fields, and sets debounced
 * listeners that forward to onClick, or to backClick for the back button. unbind clears only those
 * eight fields. The text passed with each lookup names the field or method in the error
 * ButterKnife raises when that id is missing from the layout.
 */
package com.torbelor.psmaster.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.reward1, "field 'reward1' and method 'onClick'");
    target.reward1 = finder.castView(view, R.id.reward1, "field 'reward1'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reward2, "field 'reward2' and method 'onClick'");
    target.reward2 = finder.castView(view, R.id.reward2, "field 'reward2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reward5, "field 'reward5' and method 'onClick'");
    target.reward5 = finder.castView(view, R.id.reward5, "field 'reward5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reward10, "field 'reward10' and method 'onClick'");
    target.reward10 = finder.castView(view, R.id.reward10, "field 'reward10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reward20, "field 'reward20' and method 'onClick'");
    target.reward20 = finder.castView(view, R.id.reward20, "field 'reward20'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reward50, "field 'reward50' and method 'onClick'");
    target.reward50 = finder.castView(view, R.id.reward50, "field 'reward50'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnBack and btnReward get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backClick(v);
      }
    });
    // btnReward shares onClick with the price buttons, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnReward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the same eight fields bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.reward1 = null;
    target.reward2 = null;
    target.reward5 = null;
    target.reward10 = null;
    target.reward20 = null;
    target.reward50 = null;
  }
}
