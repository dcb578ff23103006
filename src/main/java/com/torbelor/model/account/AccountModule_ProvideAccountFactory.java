package com.torbelor.model.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountFactory implements Factory<IAccount> {
  private AccountModule module;

  private Provider<Account> accountProvider;

  @Override
  public IAccount get() {
    return provideAccount();
  }

  /**
   * A null from provideAccount throws NullPointerException with this message.
   */
  public IAccount provideAccount() {
    return Preconditions.checkNotNull(
        module.provideAccount(accountProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
