/*
 * Dagger factory for IAccount that gets an Account from its provider and passes it through the
 * module's provideAccount. The get and provideAccount methods do the same work.
 */
package com.torbelor.model.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountFactory implements Factory<IAccount> {
  private AccountModule module;

  private Provider<Account> accountProvider;

  public AccountModule_ProvideAccountFactory(
      AccountModule module, Provider<Account> accountProvider) {
    // Neither argument is checked here, so a null module or provider fails only when get is
    // called.
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AccountModule_ProvideAccountFactory create(
      AccountModule module, Provider<Account> accountProvider) {
    return new AccountModule_ProvideAccountFactory(module, accountProvider);
  }

  @Override
  public IAccount get() {
    return provideAccount();
  }

  public IAccount provideAccount() {
    // A null from the module throws a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideAccount(accountProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
