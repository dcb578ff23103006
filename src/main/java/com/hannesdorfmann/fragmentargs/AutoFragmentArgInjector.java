/*
 * Restores a fragment's arguments by dispatching on its runtime class: inject compares the class's
 * canonical name with each listed fragment's name in turn, casts the target and hands it to the
 * matching builder's injectArguments, returning at the first match. A class that matches none of
 * the names, including a subclass of a listed fragment, is left as it is.
 */
package com.hannesdorfmann.fragmentargs;

public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {

    // A null target throws here, before any name is compared.
    Class<?> targetClass = target.getClass();
    String targetName = targetClass.getCanonicalName();

    if ( com.torbelor.psmaster.main.DiscoverListFragment.class.getName().equals(targetName) ) {
      com.torbelor.psmaster.main.DiscoverListFragmentBuilder.injectArguments( ( com.torbelor.psmaster.main.DiscoverListFragment ) target);
      return;
    }

    if ( com.torbelor.psmaster.face.TemplateCenterFragment.class.getName().equals(targetName) ) {
      com.torbelor.psmaster.face.TemplateCenterFragmentBuilder.injectArguments( ( com.torbelor.psmaster.face.TemplateCenterFragment ) target);
      return;
    }

    if ( com.torbelor.psmaster.face.TemplateCenterItemFragment.class.getName().equals(targetName) ) {
      com.torbelor.psmaster.face.TemplateCenterItemFragmentBuilder.injectArguments( ( com.torbelor.psmaster.face.TemplateCenterItemFragment ) target);
      return;
    }

    if ( com.torbelor.psmaster.preview.PreviewItemFragment.class.getName().equals(targetName) ) {
      com.torbelor.psmaster.preview.PreviewItemFragmentBuilder.injectArguments( ( com.torbelor.psmaster.preview.PreviewItemFragment ) target);
      return;
    }

    if ( com.torbelor.psmaster.template.TemplateFragment.class.getName().equals(targetName) ) {
      com.torbelor.psmaster.template.TemplateFragmentBuilder.injectArguments( ( com.torbelor.psmaster.template.TemplateFragment ) target);
      return;
    }

  }
}
