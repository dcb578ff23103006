/*
 * Activity-scoped subcomponent injecting both ResultActivity and ShareActivity, so the two share
 * one graph while ComponentManager caches it.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.share.ShareActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface ResultComponent {
    void inject(ResultActivity resultActivity);
    void inject(ShareActivity shareActivity);
}
