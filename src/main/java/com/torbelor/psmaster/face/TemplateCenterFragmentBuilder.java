/*
 * Builds TemplateCenterFragment instances with optional tabId and hideTopBar arguments kept in a
 * Bundle under those keys. injectArguments copies them back onto the fragment's fields.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TemplateCenterFragmentBuilder {
  private final Bundle args = new Bundle();

  public TemplateCenterFragmentBuilder setHideTopBar(@NonNull Boolean hideTopBar) {
    args.putBoolean("hideTopBar", hideTopBar);
    return this;
  }

  public TemplateCenterFragmentBuilder setTabId(@NonNull Integer tabId) {
    args.putInt("tabId", tabId);
    return this;
  }

  public static final void injectArguments(@NonNull TemplateCenterFragment fragment) {
    Bundle args = fragment.getArguments();
    // Each field is set only when its key exists, so an unset argument leaves the field null,
    // which the fragment treats as absent.
    if (args != null && args.containsKey("tabId")) {
      fragment.tabId = args.getInt("tabId");
    }
    if (args != null && args.containsKey("hideTopBar")) {
      fragment.hideTopBar = args.getBoolean("hideTopBar");
    }
  }

  @NonNull
  public TemplateCenterFragment build() {
    TemplateCenterFragment fragment = new TemplateCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
