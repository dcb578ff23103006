/*
 * Each get builds a new AroundPointCalculator through its no-argument constructor.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;

public final class AroundPointCalculator_Factory implements Factory<AroundPointCalculator> {
  private static final AroundPointCalculator_Factory INSTANCE = new AroundPointCalculator_Factory();

  @Override
  public AroundPointCalculator get() {
    return new AroundPointCalculator();
  }
}
