/*
 * Supplies the view-side bindings for the paste template component. These are the render, bound to
 * PasteViewRender, and the item click callback handed in through the constructor. Both are
 * activity scoped, so one component yields a single render and a single callback.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Module;
import dagger.Provides;

/**
 * 贴图模板管理 view 层依赖的 Module，主要是注入渲染器。
 */
@Module
public class PasteTemplateViewModule {
  /**
   * initComponent passes the activity itself here, so this callback is PasteTemplateActivity.
   */
  private final PastePicBaseRender.IItemClick itemClick;

  public PasteTemplateViewModule(PastePicBaseRender.IItemClick itemClick) {
    this.itemClick = itemClick;
  }

  /**
   * 渲染器，负责渲染用户选中的贴图图片
   */
  @ActivityScope
  @Provides
  IPastePicRender providePastePicRender(PasteViewRender render) {
    return render;
  }

  @ActivityScope
  @Provides
  @Nullable
  PastePicBaseRender.IItemClick provideItemClick() {
    // Marked @Nullable, so Dagger passes the value on even when the module holds null.
    return itemClick;
  }
}
