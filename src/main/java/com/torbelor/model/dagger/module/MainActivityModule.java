/*
 * Empty Dagger module that contributes no bindings to its component.
 */
package com.torbelor.model.dagger.module;

@dagger.Module
public class MainActivityModule {
}
