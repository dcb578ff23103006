/*
 * Dagger module binding IAccount to the injected Account, scoped as a singleton.
 */
package com.torbelor.model.account;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AccountModule {
    @Provides
    @Singleton
    IAccount provideAccount(Account account) {
        return account;
    }
}
