/*
 * A single enum instance serves as the injection factory, and each get() builds a new, stateless
 * ItemPositionParser.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;

public enum ItemPositionParser_Factory implements Factory<ItemPositionParser> {
  INSTANCE;

  @Override
  public ItemPositionParser get() {
    return new ItemPositionParser();
  }

  public static Factory<ItemPositionParser> create() {
    return INSTANCE;
  }
}
