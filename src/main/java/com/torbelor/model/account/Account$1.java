package com.torbelor.model.account;

import rx.Observable;
import rx.functions.Func0;

/**
 * Always emits the same test user: id 2, gender 2, empty avatar, and empty mobile.
 */
class Account$1 implements Func0<Observable<User>> {
    @Override
    public Observable<User> call() {
        return createTestUser();
    }

    public Observable<User> createTestUser() {
        return Observable.just(User.create(2, "登录测试", "", 2));
    }
}
