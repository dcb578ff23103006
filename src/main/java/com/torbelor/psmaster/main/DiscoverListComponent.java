/*
 * Dagger subcomponent, scoped with ActivityScope, that injects DiscoverListFragment's fields.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

/**
 * 模板列表 Fragment 的界面模块
 */
@ActivityScope
@Subcomponent
public interface DiscoverListComponent {
    void inject(DiscoverListFragment discoverListFragment);
}
