/*
 * Each get builds a new stateless ContourClipOpenCV, and create always returns the one shared
 * factory.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;

public final class ContourClipOpenCV_Factory implements Factory<ContourClipOpenCV> {
  private static final ContourClipOpenCV_Factory INSTANCE = new ContourClipOpenCV_Factory();

  @Override
  public ContourClipOpenCV get() {
    return new ContourClipOpenCV();
  }

  public static Factory<ContourClipOpenCV> create() {
    return INSTANCE;
  }
}
