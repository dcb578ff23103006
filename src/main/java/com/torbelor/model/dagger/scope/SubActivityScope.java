package com.torbelor.model.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

// 用于同一个Activity下的Fragment共享同一个Component实例
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface SubActivityScope {
}
