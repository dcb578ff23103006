package com.torbelor.model.account;

/**
 * Has no members; AccountModule binds Account to it.
 */
public interface IAccount {
}
