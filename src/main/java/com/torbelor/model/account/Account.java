/*
 * Empty IAccount implementation created by injection, with a nested source that emits a single
 * fixed test User.
 */
package com.torbelor.model.account;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

class Account implements IAccount {

    @Inject
    public Account() {
    }

    static class TestUserSource implements Func0<Observable<User>> {
        @Override
        public Observable<User> call() {
            return createTestUser();
        }

        /**
         * Emits one User with id 2 and gender 2 through Observable.just. The four-argument create
         * stores an empty string as its mobile.
         */
        public Observable<User> createTestUser() {
            return Observable.just(User.create(2, "登录测试", "", 2));
        }
    }
}
