/*
 * Builds a DiscoverListFragment whose arguments Bundle holds a template type under the "type" key,
 * and later copies that value back onto the fragment's templateType field. The fragment must have
 * been created through build() before injectArguments runs, or the lookup fails.
 */
package com.torbelor.psmaster.main;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.template.DiscoverTemplateContract;

@SuppressWarnings("ALL")
public final class DiscoverListFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public DiscoverListFragmentBuilder(@NonNull DiscoverTemplateContract.DiscoverTemplateType type) {
    this.arguments.putSerializable("type", type);
  }

  /**
   * Throws IllegalStateException both when no Bundle is attached and when "type" is absent, rather
   * than leaving templateType unset.
   */
  public static final void injectArguments(@NonNull DiscoverListFragment target) {
    Bundle arguments = target.getArguments();
    if(arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if(arguments.containsKey("type")) {
        target.templateType = (DiscoverTemplateContract.DiscoverTemplateType) arguments.getSerializable("type");
      } else {
        throw new IllegalStateException("required argument type is not set");
      }
    }
  }

  public @NonNull
  DiscoverListFragment build() {
    DiscoverListFragment fragment = new DiscoverListFragment();
    fragment.setArguments(this.arguments);
    return fragment;
  }
}
