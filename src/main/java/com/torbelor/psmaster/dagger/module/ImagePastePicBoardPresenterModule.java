/*
 * Dagger module for the image-paste screen that holds a caller-supplied item-click callback and
 * builds the image-paste presenter from nine injected dependencies. The callback is fixed at
 * construction and handed back through provideItemClick, so any binding in the same graph that
 * needs PastePicBaseRender.IItemClick gets the instance the caller passed in.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;
import com.torbelor.psmaster.smearphoto.ImagePastePresenter;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.Provides;

import rx.Observable;

@dagger.Module
public class ImagePastePicBoardPresenterModule {
  /**
   * Set once in the constructor and returned unchanged by provideItemClick.
   */
  private final PastePicBaseRender.IItemClick itemClick;

  /**
   * A null callback is accepted here, but the matching factory's get throws once provideItemClick
   * returns null.
   */
  public ImagePastePicBoardPresenterModule(PastePicBaseRender.IItemClick itemClick) {
    this.itemClick = itemClick;
  }

  /**
   * Every argument is forwarded positionally to the ImagePastePresenter constructor, so the two
   * parameter lists must stay aligned.
   */
  @Provides
  @SubActivityScope
  ImagePasteContract.Presenter provideImagePastePresenter(Application application,
      Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> decodeBitmapObservable,
      TextPasteCounterBoard board,
      PastePicFactory factory,
      IImagePasteDataSource imagePasteDataSource,
      IJalvitiaDownloadManager imageDownloader,
      FileManager fileManager,
      LocalPasteImageManager localPasteImageManager,
      IImagePasteInitLocation imagePasteInitLocation) {
    return new ImagePastePresenter(application,
        decodeBitmapObservable,
        board,
        factory,
        imagePasteDataSource,
        imageDownloader,
        fileManager,
        localPasteImageManager,
        imagePasteInitLocation);
  }

  @Provides
  @SubActivityScope
  PastePicBaseRender.IItemClick provideItemClick() {
    return itemClick;
  }
}
