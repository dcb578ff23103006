/*
 * Creates PreviewItemFragment instances that carry their Image in the arguments bundle under the
 * key image, and reads it back with injectArguments.
 */
package com.torbelor.psmaster.preview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.image.Image;

public final class PreviewItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The image is required, and it is stored at construction so build only needs to attach the
   * bundle.
   */
  public PreviewItemFragmentBuilder(@NonNull Image image) {
    mArguments.putParcelable("image", image);
  }

  public static final void injectArguments(@NonNull PreviewItemFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment not built through this builder has no arguments; both this case and a missing key
    // fail fast with IllegalStateException.
    if (args != null) {
      if (!args.containsKey("image")) {
        throw new IllegalStateException("required argument image is not set");
      }
      fragment.image = args.getParcelable("image");
    } else {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  @NonNull
  public PreviewItemFragment build() {
    PreviewItemFragment fragment = new PreviewItemFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
