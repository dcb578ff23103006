/*
 * Activity-scoped Dagger subcomponent that injects PasteTemplateActivity's presenter, render and
 * factory, and exposes TextEditComponent as a child that shares its bindings.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.dagger.component.TextEditComponent;

import dagger.Subcomponent;

/**
 * 贴图模板 Component。负责 Activity 级别的初始化依赖注入
 */
@Subcomponent
@ActivityScope
public interface PasteTemplateComponent {
  /**
   * 初始化渲染器与 Presenter
   */
  void inject(PasteTemplateActivity activity);

  TextEditComponent textEditComponent();
}
