/*
 * Dagger module that builds the paste-picture renderer as a PasteViewRender from the application,
 * the paste board and the item-click callback.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Provides;

@dagger.Module
public class PastePicRenderModule {

  @Provides
  @SubActivityScope
  IPastePicRender provideRender(Application application,
      IPastePicBoard pastePicBoard,
      PastePicBaseRender.IItemClick itemClick) {
    // The callback is whatever binding for PastePicBaseRender.IItemClick the graph supplies.
    return new PasteViewRender(application, pastePicBoard, itemClick);
  }
}
