/*
 * Runtime-retained javax.inject scope annotation; bindings marked with it share one instance per
 * component carrying it.
 */
package com.torbelor.model.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScope {
}
