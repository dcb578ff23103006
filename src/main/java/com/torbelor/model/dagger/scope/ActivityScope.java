package com.torbelor.model.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

// 每个Activity生成一个
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
