/*
 * Activity-scoped Dagger subcomponent whose only job is injecting TemplateCenterFragment.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

/**
 * 模板中心的依赖注入组件
 */
@ActivityScope
@Subcomponent
public interface TemplateCenterComponent {
    void inject(TemplateCenterFragment templateCenterFragment);
}
