/*
 * Creates TemplateCenterItemFragment with its one required template id stored under the key
 * templatesId. injectArguments copies that id into the fragment's templateId field.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TemplateCenterItemFragmentBuilder {
  private final Bundle args = new Bundle();

  public TemplateCenterItemFragmentBuilder(long templatesId) {
    args.putLong("templatesId", templatesId);
  }

  public static final void injectArguments(@NonNull TemplateCenterItemFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing bundle and a missing key both throw IllegalStateException, so a fragment made
    // without this builder fails at injection instead of reading a default id.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("templatesId")) {
      throw new IllegalStateException("required argument templatesId is not set");
    }
    fragment.templateId = args.getLong("templatesId");
  }

  @NonNull
  public TemplateCenterItemFragment build() {
    TemplateCenterItemFragment fragment = new TemplateCenterItemFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
