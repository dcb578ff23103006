/*
 * Declares the activity-scoped Dagger subcomponent whose single job is filling AddTextFragment's
 * injected members.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

/**
 * 生成文字界面的组件。
 */
@ActivityScope
@Subcomponent
public interface AddTextComponent {
    void inject(AddTextFragment addTextFragment);
}
