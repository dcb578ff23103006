/*
 * Dagger factory that builds a new Account on every get call, using one shared static factory
 * instance.
 */
package com.torbelor.model.account;

import dagger.internal.Factory;

public final class Account_Factory implements Factory<Account> {
  private static final Account_Factory INSTANCE = new Account_Factory();

  @Override
  public Account get() {
    return newInstance();
  }

  public Account newInstance() {
    return new Account();
  }
}
