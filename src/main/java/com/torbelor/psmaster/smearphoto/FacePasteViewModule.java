/*
 * Dagger module for the face paste view: it hands out the click listener it was built with and
 * binds PasteViewRender as IPastePicRender, each once per @SubActivityScope component.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Module;
import dagger.Provides;

/**
 * 贴脸页面 view 层依赖的 Module，主要是注入渲染器。
 */
@Module
public class FacePasteViewModule {
  private final PastePicBaseRender.IItemClick itemClick;

  public FacePasteViewModule(PastePicBaseRender.IItemClick itemClick) {
    this.itemClick = itemClick;
  }

  /**
   * 渲染器，负责渲染用户选中的贴图图片
   */
  @SubActivityScope
  @Provides
  IPastePicRender providePastePicRender(PasteViewRender render) {
    // Binds PasteViewRender as IPastePicRender. Under @SubActivityScope there is one render per
    // component.
    return render;
  }

  @SubActivityScope
  @Provides
  @Nullable
  PastePicBaseRender.IItemClick provideItemClick() {
    return itemClick;
  }
}
