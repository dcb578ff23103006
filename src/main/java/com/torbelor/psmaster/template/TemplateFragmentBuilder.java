/*
 * Packs the required DiscoverTemplate into a Bundle under the key "template" for a new
 * TemplateFragment, and injectArguments reads it back into the fragment's template field.
 */
package com.torbelor.psmaster.template;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.template.model.DiscoverTemplate;

public final class TemplateFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TemplateFragmentBuilder(@NonNull DiscoverTemplate template) {
    mArguments.putParcelable("template", template);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the template key is absent.
   */
  public static final void injectArguments(@NonNull TemplateFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("template")) {
      throw new IllegalStateException("required argument template is not set");
    }
    fragment.template = (DiscoverTemplate) args.getParcelable("template");
  }

  @NonNull
  public TemplateFragment build() {
    TemplateFragment fragment = new TemplateFragment();
    // Every call to build hands its fragment this same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
