package com.torbelor.model.account;

import javax.inject.Inject;

/**
 * Has an empty injectable constructor, so Dagger can build it for AccountModule.
 */
class Account implements IAccount {

    @Inject
    public Account() {
    }
}
