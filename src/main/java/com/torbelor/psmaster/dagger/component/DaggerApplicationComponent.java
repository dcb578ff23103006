/*
 * Builds the application's object graph and uses it to fill the injected fields of activities,
 * fragments, a service and the application object. A Builder must be given a SubApplicationModule;
 * build() creates default WebFileModule and SqlBriteModule objects, and the constructor runs
 * initialize once, so every outer provider is wired before any inject or factory method is called.
 * Providers wrapped in DoubleCheck hand out one cached instance per holder, and the rest build a
 * new object on each get. Each factory method returns a new inner component that reaches the outer
 * providers through DaggerApplicationComponent.this. That component caches its own presenters and
 * boards but shares outer single instances such as the API service, the download manager and
 * SqlBrite.
 */
package com.torbelor.psmaster.dagger.component;

import android.app.Application;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory_Factory;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFileDBHelper;
import com.torbelor.buguabase.webfile.WebFileModule;
import com.torbelor.buguabase.webfile.WebFileModule_ProvideDownloadManagerFactory;
import com.torbelor.buguabase.webfile.WebFileModule_ProvideWebFileDbHelperFactory;
import com.torbelor.model.AppConfig_Factory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.AppInfo_Factory;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.ad.MoneyPackageManager_Factory;
import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.module.PastePicBoardModule_ProvidePastePicFactoryFactory;
import com.torbelor.model.dagger.module.PastePicBoardModule_ProvideTextBoardFactory;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.ShareModule_ProvideShareFactory;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.dagger.module.SmearTargetModule_ProvideSmearPhotoFileFilterFactory;
import com.torbelor.model.dagger.module.SmearTargetModule_ProvideTargetFactory;
import com.torbelor.model.db.SqlBriteModule;
import com.torbelor.model.db.SqlBriteModule_ProvideSqlBriteFactory;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileManager_Factory;
import com.torbelor.model.hottext.HotTextContract;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.hottext.HotTextModule_ProvidePresenterFactory;
import com.torbelor.model.hottext.HotTextPresenter;
import com.torbelor.model.hottext.HotTextPresenter_Factory;
import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.BitmapBlurRs_Factory;
import com.torbelor.model.image.BitmapMosaicJava_Factory;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.image.ImageCropModule_ProvidePresenterFactory;
import com.torbelor.model.image.ImageCropModule_ProvideTargetFactory;
import com.torbelor.model.image.ImageCropPresenter;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.payment.RewardContract;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.payment.RewardModule_ProvidePresenterFactory;
import com.torbelor.model.payment.RewardModule_ProvideTemplateIdFactory;
import com.torbelor.model.payment.RewardPresenter;
import com.torbelor.model.payment.RewardPresenter_Factory;
import com.torbelor.model.payment.RewardPresenter_MembersInjector;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicBoard_Factory;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.PastePicFactory_Factory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.TextPasteCounterBoard_Factory;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideBitmapBlueFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideFacePasteServiceFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvidePastePicBoardFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideRecentFacePasteFactory;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.model.ps.facepaste.FacePastePresenter_Factory;
import com.torbelor.model.ps.facepaste.IFacePasteService;
import com.torbelor.model.ps.facepaste.IRecentFacePaste;
import com.torbelor.model.ps.facepaste.RecentFacePasteSPImpl;
import com.torbelor.model.ps.facepaste.RecentFacePasteSPImpl_Factory;
import com.torbelor.model.ps.imageedit.ImageEditContract;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.model.ps.imageedit.ImageEditModule_ProvidePresenterFactory;
import com.torbelor.model.ps.imageedit.ImageEditPresenter;
import com.torbelor.model.ps.imageedit.ImageEditPresenter_Factory;
import com.torbelor.model.ps.imagefilter.BitmapFilter_Factory;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl_Factory;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule_ProvidePasteDataSourceFactory;
import com.torbelor.model.ps.imagepaste.LocalPasteImageDBHelper;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager_Factory;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation_Factory;
import com.torbelor.model.ps.imagepaste.module.ImagePasteInitLocationModule;
import com.torbelor.model.ps.imagepaste.module.ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory;
import com.torbelor.model.ps.mosaic.MosaicContract;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.model.ps.mosaic.MosaicModule_ProvideBitmapMosaicFactory;
import com.torbelor.model.ps.mosaic.MosaicModule_ProvidePresenterFactory;
import com.torbelor.model.ps.mosaic.MosaicPresenter;
import com.torbelor.model.ps.mosaic.MosaicPresenter_Factory;
import com.torbelor.model.ps.pen.PenContract;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.model.ps.pen.PenModule_ProvidePresenterFactory;
import com.torbelor.model.ps.pen.PenPresenter;
import com.torbelor.model.ps.pen.PenPresenter_Factory;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl_Factory;
import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.SettingContract;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.model.setting.SettingModule_ProvideSettingPresenterFactory;
import com.torbelor.model.setting.SettingPresenter;
import com.torbelor.model.setting.SettingPresenter_Factory;
import com.torbelor.model.share.IShare;
import com.torbelor.model.template.AddTextContract;
import com.torbelor.model.template.AddTextPresenter;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.AddTextPresenterModule_ProvideJalvitiaFileFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvideItemProcessFilterFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvideTemplateFactory;
import com.torbelor.model.template.AddTextPresenter_Factory;
import com.torbelor.model.template.ContourClipOpenCV_Factory;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.DiscoverTemplateModule_ProvideNewPresenterFactory;
import com.torbelor.model.template.FaceCapturePresenter;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.FaceCapturePresenterModule_ProvideNextIntentFactory;
import com.torbelor.model.template.FaceCapturePresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.ITemplateCenterDataSource;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.ItemPositionParser_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryContract;
import com.torbelor.model.template.LocalFaceHistoryPresenter;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.LocalFaceHistoryPresenter_Factory;
import com.torbelor.model.template.LocalFaceTemplateContract;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.PasteTemplateContract;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.template.PasteTemplateModule_ProvidePastePicFactoryFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvidePresenterFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTemplateIdFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTemplateServiceFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTextBoardFactory;
import com.torbelor.model.template.PasteTemplatePresenter;
import com.torbelor.model.template.PasteTemplatePresenter_Factory;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterItemModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateCenterItemModule_ProvideTemplateCenterItemFactory;
import com.torbelor.model.template.TemplateCenterItemPresenter;
import com.torbelor.model.template.TemplateCenterItemPresenter_Factory;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.TemplateCenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateCenterModule_ProvideTemplateTagAdapterFactory;
import com.torbelor.model.template.TemplateCenterPresenter;
import com.torbelor.model.template.TemplateCenterPresenter_Factory;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.model.template.TemplateEditPageModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateEditPageModule_ProvideProcessFilterFactory;
import com.torbelor.model.template.TemplateEditPageModule_ProvideTemplateIdFactory;
import com.torbelor.model.template.TemplateEditPagePresenter;
import com.torbelor.model.template.TemplateEditPagePresenter_Factory;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.TemplateFrameProcessor_Factory;
import com.torbelor.model.template.TemplateLocalGeneratorModule;
import com.torbelor.model.template.TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory;
import com.torbelor.model.template.db.TemplateDBHelper;
import com.torbelor.model.template.db.TemplateDBHelper_Factory;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.db.TemplateDBManager_Factory;
import com.torbelor.model.template.impl.GifTemplateLocalGenerator;
import com.torbelor.model.template.impl.GifTemplateLocalGenerator_Factory;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator_Factory;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl_Factory;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl_Factory;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.SubAppApplication;
import com.torbelor.psmaster.SubAppApplication_MembersInjector;
import com.torbelor.psmaster.SubApplicationModule;
import com.torbelor.psmaster.SubApplicationModule_ProvideApiServiceFactory;
import com.torbelor.psmaster.SubApplicationModule_ProvideContextFactory;
import com.torbelor.psmaster.SubApplicationModule_ProvideIWAPIFactory;
import com.torbelor.psmaster.SubApplicationModule_ProvideKeyboardHeightCacheFactory;
import com.torbelor.psmaster.SubApplicationModule_ProvideLoginManagerFactory;
import com.torbelor.psmaster.SubApplicationModule_ProvideTencentFactory;
import com.torbelor.psmaster.ad.InterstitialAdManager_Factory;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.ad.NativeAdManager_Factory;
import com.torbelor.psmaster.ad.NativeAdManager_MembersInjector;
import com.torbelor.psmaster.ad.SplashAdManager_Factory;
import com.torbelor.psmaster.ads.AdsModule;
import com.torbelor.psmaster.ads.AdsModule_ProvideLoadNativeAdFactory;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory;
import com.torbelor.psmaster.dagger.module.PastePicRenderModule;
import com.torbelor.psmaster.dagger.module.PastePicRenderModule_ProvideTextRenderFactory;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule_ProvideTextItemClickFactory;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.AddTextFragment;
import com.torbelor.psmaster.face.AddTextFragment_MembersInjector;
import com.torbelor.psmaster.face.EditTextActivity;
import com.torbelor.psmaster.face.EditTextActivity_MembersInjector;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.FaceCaptureFragment;
import com.torbelor.psmaster.face.FaceCaptureFragment_MembersInjector;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryFragment;
import com.torbelor.psmaster.face.LocalFaceHistoryFragment_MembersInjector;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateFragment;
import com.torbelor.psmaster.face.LocalFaceTemplateFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateCenterComponent;
import com.torbelor.psmaster.face.TemplateCenterFragment;
import com.torbelor.psmaster.face.TemplateCenterFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateCenterItemComponent;
import com.torbelor.psmaster.face.TemplateCenterItemFragment;
import com.torbelor.psmaster.face.TemplateCenterItemFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.face.TemplateEditPageActivity_MembersInjector;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.facemorph.FaceMorphComponent;
import com.torbelor.psmaster.facemorph.FaceMorphModule;
import com.torbelor.psmaster.facemorph.FaceMorphModule_ProvideHamProcessingFactory;
import com.torbelor.psmaster.facemorph.FaceMorphModule_ProvidePresenterFactory;
import com.torbelor.psmaster.facemorph.FaceMorphPresenter;
import com.torbelor.psmaster.facemorph.FaceMorphPresenter_Factory;
import com.torbelor.psmaster.facemorph.FaceMorphSecondActivity;
import com.torbelor.psmaster.facemorph.FaceMorphSecondActivity_MembersInjector;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity_MembersInjector;
import com.torbelor.psmaster.hottext.HotTextJalvitiaItemAdapter;
import com.torbelor.psmaster.hottext.HotTextJalvitiaItemAdapter_Factory;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextFragment_MembersInjector;
import com.torbelor.psmaster.hottext.HotTextViewModel;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.hottext.HotTextViewModule_ProvideHotTextClickListenerFactory;
import com.torbelor.psmaster.hottext.HotTextViewModule_ProvideItemAdapterFactory;
import com.torbelor.psmaster.image.ImageCropActivity;
import com.torbelor.psmaster.image.ImageCropActivity_MembersInjector;
import com.torbelor.psmaster.image.ImageCropComponent;
import com.torbelor.psmaster.main.DiscoverListComponent;
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.main.DiscoverListFragment_MembersInjector;
import com.torbelor.psmaster.main.DiscoverTemplateActivity;
import com.torbelor.psmaster.main.DiscoverTemplateActivity_MembersInjector;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.main.MainActivity_MembersInjector;
import com.torbelor.psmaster.message.CommentMessageFragment;
import com.torbelor.psmaster.message.CommentMessageFragment_MembersInjector;
import com.torbelor.psmaster.message.LikeMessageFragment;
import com.torbelor.psmaster.message.LikeMessageFragment_MembersInjector;
import com.torbelor.psmaster.payment.RewardActivity;
import com.torbelor.psmaster.payment.RewardActivity_MembersInjector;
import com.torbelor.psmaster.payment.RewardComponent;
import com.torbelor.psmaster.personal.CropAvatarActivity;
import com.torbelor.psmaster.personal.CropAvatarActivity_MembersInjector;
import com.torbelor.psmaster.personal.EditProfileActivity;
import com.torbelor.psmaster.personal.EditProfileActivity_MembersInjector;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.personal.LoginActivity_MembersInjector;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.result.ResultActivity_MembersInjector;
import com.torbelor.psmaster.setting.AboutUsActivity;
import com.torbelor.psmaster.setting.AboutUsActivity_MembersInjector;
import com.torbelor.psmaster.setting.AboutUsComponent;
import com.torbelor.psmaster.setting.SettingActivity;
import com.torbelor.psmaster.setting.SettingActivity_MembersInjector;
import com.torbelor.psmaster.setting.SettingComponent;
import com.torbelor.psmaster.share.ShareActivity;
import com.torbelor.psmaster.share.ShareActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.FacePasteActivity;
import com.torbelor.psmaster.smearphoto.FacePasteActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.FacePasteComponent;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule_ProvideItemClickFactory;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule_ProvidePastePicRenderFactory;
import com.torbelor.psmaster.smearphoto.ImageEditActivity;
import com.torbelor.psmaster.smearphoto.ImageEditActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.ImageEditComponent;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.MosaicActivity;
import com.torbelor.psmaster.smearphoto.MosaicActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.MosaicComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivity;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule_ProvideItemClickFactory;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule_ProvidePastePicRenderFactory;
import com.torbelor.psmaster.smearphoto.PenActivity;
import com.torbelor.psmaster.smearphoto.PenActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.PenComponent;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.TextEditFragment;
import com.torbelor.psmaster.smearphoto.TextEditFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.TextPasteContract;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;
import com.torbelor.psmaster.smearphoto.TextPasteFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender_Factory;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.LoginSp_Factory;
import com.torbelor.psmaster.splash.SplashActivity;
import com.torbelor.psmaster.splash.SplashActivity_MembersInjector;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;
import com.torbelor.psmaster.template.BookmarkTemplateActivity_MembersInjector;
import com.torbelor.psmaster.template.CommentActivity;
import com.torbelor.psmaster.template.CommentActivity_MembersInjector;
import com.torbelor.psmaster.template.CommentImagePreviewActivity;
import com.torbelor.psmaster.template.CommentImagePreviewActivity_MembersInjector;
import com.torbelor.psmaster.template.SingleTemplateActivity;
import com.torbelor.psmaster.template.SingleTemplateActivity_MembersInjector;
import com.torbelor.psmaster.template.TemplateFragment;
import com.torbelor.psmaster.template.TemplateFragment_MembersInjector;
import com.torbelor.psmaster.webfile.WebFileService;
import com.torbelor.psmaster.webfile.WebFileService_MembersInjector;
import com.squareup.sqlbrite.SqlBrite;
import com.ster.animal.morph.HamProcessing;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import rx.Observable;

/**
 * Root of the graph. Its provider and injector fields are assigned only inside initialize and are
 * afterwards only read, by the inject methods below and by every inner component class. Outer
 * bindings wrapped in DoubleCheck are therefore one instance shared by all subcomponents created
 * from one DaggerApplicationComponent.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Cached Application from SubApplicationModule. Most other bindings in this file take it as
     * their context, so it must be assigned before anything that reads it.
     */
    private Provider<Application> applicationProvider;
    /**
     * Cached ApiService. The same instance goes to the login manager, the web file service, many
     * screens and the presenters built in the inner components.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * Unscoped: each get constructs a new AppInfo from the application. The login manager,
     * LoginActivity and the discover presenter therefore each hold their own object.
     */
    private Provider<AppInfo> appInfoProvider;
    /**
     * Unscoped. A new SharedPrefsWrapperFactory is built from the application on every get, for
     * the login manager, the keyboard height cache, face capture, face paste and image paste
     * bindings.
     */
    private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;
    /**
     * Cached LoginManager. SubAppApplication, LoginActivity, SettingActivity and SplashActivity
     * all receive this same object.
     */
    private Provider<LoginManager> loginManagerProvider;
    /**
     * Fills SubAppApplication with the login manager and the API service.
     */
    private MembersInjector<SubAppApplication> subAppApplicationMembersInjector;
    /**
     * Cached helper. Besides the module, it is the only input of the download manager, so that
     * manager always works against this one helper.
     */
    private Provider<WebFileDBHelper> webFileDBHelperProvider;
    /**
     * Typed as the IJalvitiaDownloadManager interface, so every consumer depends on that type and
     * not on the module's concrete class.
     */
    private Provider<IJalvitiaDownloadManager> downloadManagerProvider;
    /**
     * Used only by inject(WebFileService).
     */
    private MembersInjector<WebFileService> webFileServiceMembersInjector;
    /**
     * Unscoped. Each injection target, such as EditTextActivity, TemplateFragment or any
     * TextEditFragment, receives a KeyboardHeightCache object of its own, built by the module from
     * the application and a freshly built prefs wrapper factory.
     */
    private Provider<KeyboardHeightCache> keyboardHeightCacheProvider;
    /**
     * Supplies EditTextActivity with the keyboard height cache and nothing else.
     */
    private MembersInjector<EditTextActivity> editTextActivityMembersInjector;
    /**
     * Supplies DiscoverTemplateActivity with the API service and nothing else.
     */
    private MembersInjector<DiscoverTemplateActivity> discoverTemplateActivityMembersInjector;
    /**
     * Unscoped: each get asks the module for a new object built from the application.
     * LoginActivity is its only consumer, and the same holds for iwxapiProvider below.
     */
    private Provider<Tencent> tencentProvider;
    private Provider<IWXAPI> iwxapiProvider;
    /**
     * Unscoped FileManager. Every consumer, here and in the inner components, gets a separately
     * built object from the application rather than a shared one.
     */
    private Provider<FileManager> fileManagerProvider;
    /**
     * Cached LoginSp, built once from the application. Only LoginActivity receives it.
     */
    private Provider<LoginSp> loginSpProvider;
    /**
     * Fills seven LoginActivity dependencies, the largest set among the outer inject methods.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;
    private MembersInjector<FaceMorphTextActivity> faceMorphTextActivityMembersInjector;
    private MembersInjector<CropAvatarActivity> cropAvatarActivityMembersInjector;
    /**
     * Fills a NativeAdManager with the application after it is constructed. Only
     * nativeAdManagerProvider uses it; no inject method does.
     */
    private MembersInjector<NativeAdManager> nativeAdManagerMembersInjector;
    /**
     * Unscoped. NativeAdManager_Factory builds a new manager on every get and runs the injector
     * above on it. TemplateFragment and the ad loaders in the discover list, template center item
     * and main components therefore each end up with a different manager.
     */
    private Provider<NativeAdManager> nativeAdManagerProvider;
    /**
     * Takes five providers, including a new AppConfig and a new NativeAdManager for each
     * injection.
     */
    private MembersInjector<TemplateFragment> templateFragmentMembersInjector;
    private MembersInjector<BookmarkTemplateActivity> bookmarkTemplateActivityMembersInjector;
    private MembersInjector<CommentImagePreviewActivity> commentImagePreviewActivityMembersInjector;
    private MembersInjector<LikeMessageFragment> likeMessageFragmentMembersInjector;
    private MembersInjector<CommentMessageFragment> commentMessageFragmentMembersInjector;
    private MembersInjector<SingleTemplateActivity> singleTemplateActivityMembersInjector;
    private MembersInjector<CommentActivity> commentActivityMembersInjector;
    /**
     * Cached SqlBrite from the builder's SqlBriteModule. Every TemplateDBManager built by an inner
     * component, and the local paste image manager, share this single instance.
     */
    private Provider<SqlBrite> sqlBriteProvider;
    /**
     * Cached MoneyPackageManager with no inputs. MainActivity, DiscoverListFragment and
     * TemplateCenterItemFragment receive the same object.
     */
    private Provider<MoneyPackageManager> moneyPackageManagerProvider;

    /**
     * Private, so build() is the only way in, and its module checks have already run by the time
     * this executes. The assert only fires when Java assertions are enabled. initialize then wires
     * every outer provider before the object is returned.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Starting point. Callers must set a SubApplicationModule on the returned Builder before
     * calling build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every outer field in dependency order. Each create call receives the field's current
     * value, so a provider must be assigned before any line that passes it on. Moving the
     * apiServiceProvider assignment below loginManagerProvider, for example, would hand a null
     * reference to the login manager factory. Only providers and injectors are made here; the
     * objects they describe are built on the first get.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck makes the module's context method run at most once, so every later get
        // returns the same Application.
        this.applicationProvider =
                DoubleCheck.provider(
                        SubApplicationModule_ProvideContextFactory.create(
                                builder.subApplicationModule));
        // AppConfig_Factory is passed unscoped. Because this provider is cached, the module builds
        // the API service only once, on the first get, with the AppConfig the factory yields then.
        this.apiServiceProvider =
                DoubleCheck.provider(
                        SubApplicationModule_ProvideApiServiceFactory.create(
                                builder.subApplicationModule,
                                applicationProvider,
                                AppConfig_Factory.create()));
        this.appInfoProvider = AppInfo_Factory.create(applicationProvider);
        this.sharedPrefsWrapperFactoryProvider = SharedPrefsWrapperFactory_Factory.create(applicationProvider);
        // Cached, so its four inputs are resolved once, on the first get. The AppInfo and prefs
        // wrapper factory it receives stay fixed for this component's lifetime, even though both
        // of those providers are unscoped.
        this.loginManagerProvider =
                DoubleCheck.provider(
                        SubApplicationModule_ProvideLoginManagerFactory.create(
                                builder.subApplicationModule,
                                applicationProvider,
                                apiServiceProvider,
                                appInfoProvider,
                                sharedPrefsWrapperFactoryProvider));
        // Needs loginManagerProvider and apiServiceProvider already assigned, which is why it
        // follows them.
        this.subAppApplicationMembersInjector =
                SubAppApplication_MembersInjector.create(loginManagerProvider, apiServiceProvider);
        // Cached, so the download manager below, itself cached, is built over exactly one helper.
        this.webFileDBHelperProvider =
                DoubleCheck.provider(
                        WebFileModule_ProvideWebFileDbHelperFactory.create(
                                builder.webFileModule,
                                applicationProvider));
        // Scoped: the web file service and the template edit, face template, template paste, face
        // paste and image paste presenters all share one IJalvitiaDownloadManager.
        this.downloadManagerProvider =
                DoubleCheck.provider(
                        WebFileModule_ProvideDownloadManagerFactory.create(
                                builder.webFileModule,
                                webFileDBHelperProvider));
        // WebFileService receives the same download manager instance that the template and paste
        // presenters use.
        this.webFileServiceMembersInjector =
                WebFileService_MembersInjector.create(apiServiceProvider, downloadManagerProvider);
        // Reads sharedPrefsWrapperFactoryProvider, which therefore has to be assigned above. With
        // no DoubleCheck, each target injected with it gets a separate cache object.
        this.keyboardHeightCacheProvider =
                SubApplicationModule_ProvideKeyboardHeightCacheFactory.create(
                        builder.subApplicationModule,
                        applicationProvider,
                        sharedPrefsWrapperFactoryProvider);
        this.editTextActivityMembersInjector = EditTextActivity_MembersInjector.create(keyboardHeightCacheProvider);
        this.discoverTemplateActivityMembersInjector =
                DiscoverTemplateActivity_MembersInjector.create(apiServiceProvider);
        // Not cached: each LoginActivity injection triggers a new request to the module.
        this.tencentProvider =
                SubApplicationModule_ProvideTencentFactory.create(
                        builder.subApplicationModule,
                        applicationProvider);
        this.iwxapiProvider =
                SubApplicationModule_ProvideIWAPIFactory.create(
                        builder.subApplicationModule,
                        applicationProvider);
        this.fileManagerProvider = FileManager_Factory.create(applicationProvider);
        // Cached, unlike fileManagerProvider on the line before. Repeated LoginActivity injections
        // therefore reuse one LoginSp.
        this.loginSpProvider = DoubleCheck.provider(LoginSp_Factory.create(applicationProvider));
        // Every input must already be assigned, so this comes after the tencent, iwxapi, file
        // manager and LoginSp providers. The arguments follow the order of the create signature.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        tencentProvider,
                        iwxapiProvider,
                        apiServiceProvider,
                        fileManagerProvider,
                        loginManagerProvider,
                        loginSpProvider,
                        appInfoProvider);
        // EditProfileActivity receives only the shared API service.
        this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(apiServiceProvider);
        // FaceMorphTextActivity, like EditTextActivity, gets only a KeyboardHeightCache of its
        // own.
        this.faceMorphTextActivityMembersInjector =
                FaceMorphTextActivity_MembersInjector.create(keyboardHeightCacheProvider);
        // CropAvatarActivity gets only a FileManager, newly built for each injection.
        this.cropAvatarActivityMembersInjector = CropAvatarActivity_MembersInjector.create(fileManagerProvider);
        // Must be assigned before nativeAdManagerProvider, which captures it.
        this.nativeAdManagerMembersInjector = NativeAdManager_MembersInjector.create(applicationProvider);
        // NativeAdManager_Factory takes the injector rather than the application, so construction
        // and field filling happen together on each get.
        this.nativeAdManagerProvider = NativeAdManager_Factory.create(nativeAdManagerMembersInjector);
        // Passes a fresh AppConfig_Factory rather than a stored field, so each TemplateFragment
        // injection gets its own AppConfig. nativeAdManagerProvider likewise yields a new
        // NativeAdManager per injection.
        this.templateFragmentMembersInjector =
                TemplateFragment_MembersInjector.create(
                        apiServiceProvider,
                        AppConfig_Factory.create(),
                        keyboardHeightCacheProvider,
                        fileManagerProvider,
                        nativeAdManagerProvider);
        // The bookmark, single template, comment, like message and comment message screens all
        // receive only the shared API service. The comment image preview screen receives a
        // FileManager instead.
        this.bookmarkTemplateActivityMembersInjector =
                BookmarkTemplateActivity_MembersInjector.create(apiServiceProvider);
        this.commentImagePreviewActivityMembersInjector =
                CommentImagePreviewActivity_MembersInjector.create(fileManagerProvider);
        this.likeMessageFragmentMembersInjector = LikeMessageFragment_MembersInjector.create(apiServiceProvider);
        this.commentMessageFragmentMembersInjector =
                CommentMessageFragment_MembersInjector.create(apiServiceProvider);
        this.singleTemplateActivityMembersInjector =
                SingleTemplateActivity_MembersInjector.create(apiServiceProvider);
        this.commentActivityMembersInjector = CommentActivity_MembersInjector.create(apiServiceProvider);
        // Cached. build() has already replaced a missing sqlBriteModule with a default one, so the
        // module reference here is non-null.
        this.sqlBriteProvider =
                DoubleCheck.provider(
                        SqlBriteModule_ProvideSqlBriteFactory.create(
                                builder.sqlBriteModule));
        // Cached with no inputs; one instance serves the main, discover list and template center
        // item screens.
        this.moneyPackageManagerProvider = DoubleCheck.provider(MoneyPackageManager_Factory.create());
    }

    /**
     * Fills the application object's injected fields with the single login manager and API
     * service. Those fields stay unset until this runs.
     */
    @Override
    public void inject(SubAppApplication instance) {
        subAppApplicationMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the service the shared API service and the single download manager.
     */
    @Override
    public void inject(WebFileService instance) {
        webFileServiceMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity a KeyboardHeightCache built just for it.
     */
    @Override
    public void inject(EditTextActivity instance) {
        editTextActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity the shared API service.
     */
    @Override
    public void inject(DiscoverTemplateActivity instance) {
        discoverTemplateActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Runs the seven-field LoginActivity injector. Each call builds new tencent, iwxapi,
     * FileManager and AppInfo objects but reuses the cached login manager, LoginSp and API
     * service.
     */
    @Override
    public void inject(LoginActivity instance) {
        loginActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity the shared API service.
     */
    @Override
    public void inject(EditProfileActivity instance) {
        editProfileActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity a KeyboardHeightCache of its own.
     */
    @Override
    public void inject(FaceMorphTextActivity instance) {
        faceMorphTextActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity a newly built FileManager.
     */
    @Override
    public void inject(CropAvatarActivity instance) {
        cropAvatarActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Each call builds a new AppConfig, KeyboardHeightCache, FileManager and NativeAdManager for
     * the fragment.
     */
    @Override
    public void inject(TemplateFragment instance) {
        templateFragmentMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity the shared API service.
     */
    @Override
    public void inject(BookmarkTemplateActivity instance) {
        bookmarkTemplateActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity a newly built FileManager.
     */
    @Override
    public void inject(CommentImagePreviewActivity instance) {
        commentImagePreviewActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the fragment the shared API service.
     */
    @Override
    public void inject(LikeMessageFragment instance) {
        likeMessageFragmentMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the fragment the shared API service.
     */
    @Override
    public void inject(CommentMessageFragment instance) {
        commentMessageFragmentMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity the shared API service.
     */
    @Override
    public void inject(SingleTemplateActivity instance) {
        singleTemplateActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Gives the activity the shared API service.
     */
    @Override
    public void inject(CommentActivity instance) {
        commentActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Each call builds a new MainActivityComponentImpl with its own cached TemplateDBManager. A
     * null module makes the constructor's checkNotNull throw NullPointerException.
     */
    @Override
    public MainActivityComponent mainActivityComponent(MainActivityModule mainActivityModule) {
        return new MainActivityComponentImpl(mainActivityModule);
    }

    /**
     * Returns a new smear target graph on each call. Its cached target is shared only by the
     * activities and nested components created from that one returned instance.
     */
    @Override
    public SmearTargetComponent smearTargetComponent(SmearTargetModule smearTargetModule) {
        return new SmearTargetComponentImpl(smearTargetModule);
    }

    /**
     * New on each call, so ResultActivity and ShareActivity share one IShare only when both are
     * injected through the same returned component.
     */
    @Override
    public ResultComponent resultComponent(ShareModule shareModule) {
        return new ResultComponentImpl(shareModule);
    }

    /**
     * Needs no module; each call yields a fresh splash graph.
     */
    @Override
    public SplashComponent splashComponent() {
        return new SplashComponentImpl();
    }

    /**
     * New graph on each call, with its own cached TemplateDBManager over the single outer
     * SqlBrite.
     */
    @Override
    public FaceCaptureComponent faceCaptureComponent(
            FaceCapturePresenterModule faceCapturePresenterModule) {
        return new FaceCaptureComponentImpl(faceCapturePresenterModule);
    }

    /**
     * New graph on each call; the presenter it caches uses the shared download manager and API
     * service.
     */
    @Override
    public LocalFaceTemplateComponent localFaceTemplateComponent(
            LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule) {
        return new LocalFaceTemplateComponentImpl(localFaceTemplatePresenterModule);
    }

    /**
     * New graph on each call with its own cached presenter and DB manager.
     */
    @Override
    public LocalFaceHistoryComponent localFaceHistoryComponent(
            LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule) {
        return new LocalFaceHistoryComponentImpl(localFaceHistoryPresenterModule);
    }

    /**
     * New graph on each call. The caller's module supplies the file, template and item filter that
     * the presenter works on.
     */
    @Override
    public AddTextComponent addTextComponent(AddTextPresenterModule addTextPresenterModule) {
        return new AddTextComponentImpl(addTextPresenterModule);
    }

    /**
     * Both modules must be non-null; each call builds a new adapter and presenter pair.
     */
    @Override
    public HotTextComponent hotTextComponent(
            HotTextModule hotTextModule,
            HotTextViewModule hotTextViewModule) {
        return new HotTextComponentImpl(hotTextModule, hotTextViewModule);
    }

    /**
     * Each call builds its own TemplateCenterDataSourceImpl. The center, center item and edit page
     * components never share a data source, though all of them read the outer API service.
     */
    @Override
    public TemplateCenterComponent templateCenterComponent(
            TemplateCenterModule templateCenterModule,
            TemplateCenterDataSourceModule templateCenterDataSourceModule) {
        return new TemplateCenterComponentImpl(
                templateCenterModule,
                templateCenterDataSourceModule);
    }

    /**
     * Same data source module type as the template center, but a separate cached data source per
     * returned component.
     */
    @Override
    public TemplateCenterItemComponent templateCenterItemComponent(
            TemplateCenterItemModule templateCenterItemModule,
            TemplateCenterDataSourceModule templateCenterDataSourceModule) {
        return new TemplateCenterItemComponentImpl(
                templateCenterItemModule,
                templateCenterDataSourceModule);
    }

    /**
     * Each call builds a new presenter, generator chain and TemplateDBManager for one edit page.
     */
    @Override
    public TemplateEditPageComponent templateEditPageComponent(
            TemplateEditPageModule templateEditPageModule,
            TemplateCenterDataSourceModule templateCenterDataSourceModule) {
        return new TemplateEditPageComponentImpl(
                templateEditPageModule,
                templateCenterDataSourceModule);
    }

    /**
     * New graph on each call; its cached presenter Observable is fixed for that component.
     */
    @Override
    public ImageCropComponent imageCropComponent(ImageCropModule imageCropModule) {
        return new ImageCropComponentImpl(imageCropModule);
    }

    /**
     * Takes its own SmearTargetModule, so the paste template graph builds a target separate from
     * any SmearTargetComponent.
     */
    @Override
    public PasteTemplateComponent pasteTemplateComponent(
            PasteTemplateModule pasteTemplateModule,
            SmearTargetModule smearTargetModule,
            PasteTemplateViewModule pasteTemplateViewModule) {
        return new PasteTemplateComponentImpl(
                pasteTemplateModule,
                smearTargetModule,
                pasteTemplateViewModule);
    }

    /**
     * Returns a new about-us graph on each call.
     */
    @Override
    public AboutUsComponent aboutUsComponent(AboutUsModule aboutUsModule) {
        return new AboutUsComponentImpl(aboutUsModule);
    }

    /**
     * The DiscoverTemplateModule is the only argument; the AdsModule is created inside the
     * component.
     */
    @Override
    public DiscoverListComponent discoverListComponent(DiscoverTemplateModule module) {
        return new DiscoverListComponentImpl(module);
    }

    /**
     * New graph on each call; the presenter is cached per returned component.
     */
    @Override
    public SettingComponent settingComponent(SettingModule module) {
        return new SettingComponentImpl(module);
    }

    /**
     * Each call builds a new HamProcessing and presenter, since both are cached per component and
     * not at the root.
     */
    @Override
    public FaceMorphComponent faceMorphComponent(FaceMorphModule module) {
        return new FaceMorphComponentImpl(module);
    }

    /**
     * Each call builds a new presenter graph for one reward screen.
     */
    @Override
    public RewardComponent rewardComponent(RewardModule module) {
        return new RewardComponentImpl(module);
    }

    /**
     * Per-call graph for RewardActivity. One presenter is cached per component instance and handed
     * to every activity it injects.
     */
    private final class RewardComponentImpl implements RewardComponent {
        private final RewardModule rewardModule;
        private MembersInjector<RewardPresenter> rewardPresenterMembersInjector;
        /**
         * Unscoped Integer: the module's template id method runs each time the presenter factory
         * asks for a value.
         */
        private Provider<Integer> templateIdProvider;
        private Provider<RewardPresenter> rewardPresenterProvider;
        private Provider<RewardContract.Presenter> presenterProvider;
        private MembersInjector<RewardActivity> rewardActivityMembersInjector;

        /**
         * checkNotNull throws NullPointerException for a null module before any wiring happens.
         */
        private RewardComponentImpl(RewardModule module) {
            this.rewardModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // RewardPresenter_Factory applies this injector after constructing the presenter,
            // filling its API service and application fields.
            this.rewardPresenterMembersInjector =
                    RewardPresenter_MembersInjector.create(
                            DaggerApplicationComponent.this.apiServiceProvider,
                            DaggerApplicationComponent.this.applicationProvider);
            this.templateIdProvider = RewardModule_ProvideTemplateIdFactory.create(rewardModule);
            // Unscoped, so each get would build a new RewardPresenter. It is only read through the
            // cached presenterProvider below, so one is built per component.
            this.rewardPresenterProvider =
                    RewardPresenter_Factory.create(rewardPresenterMembersInjector, templateIdProvider);
            // The module method receives the concrete presenter provider, and its result is
            // cached. The activity therefore sees the same Presenter on repeated injections.
            this.presenterProvider =
                    DoubleCheck.provider(
                            RewardModule_ProvidePresenterFactory.create(
                                    rewardModule,
                                    rewardPresenterProvider));
            this.rewardActivityMembersInjector = RewardActivity_MembersInjector.create(presenterProvider);
        }

        /**
         * Sets the activity's presenter; the activity has no presenter until this runs.
         */
        @Override
        public void injectRewardActivity(RewardActivity activity) {
            rewardActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Per-call graph for FaceMorphSecondActivity. A cached HamProcessing and a newly built
     * FileManager feed one cached presenter.
     */
    private final class FaceMorphComponentImpl implements FaceMorphComponent {
        private final FaceMorphModule faceMorphModule;
        private Provider<HamProcessing> hamProcessingProvider;
        private Provider<FaceMorphPresenter> faceMorphPresenterProvider;
        private Provider<FaceMorphContract.Presenter> presenterProvider;
        private MembersInjector<FaceMorphSecondActivity> faceMorphSecondActivityMembersInjector;

        private FaceMorphComponentImpl(FaceMorphModule module) {
            this.faceMorphModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // Cached, so the module creates the processing object from the application only once
            // per component.
            this.hamProcessingProvider =
                    DoubleCheck.provider(
                            FaceMorphModule_ProvideHamProcessingFactory.create(
                                    faceMorphModule,
                                    DaggerApplicationComponent.this.applicationProvider));
            // Unscoped; only the cached provider below reads it.
            this.faceMorphPresenterProvider =
                    FaceMorphPresenter_Factory.create(
                            hamProcessingProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            // Once the first get has run, later injections on this component share that presenter.
            this.presenterProvider =
                    DoubleCheck.provider(
                            FaceMorphModule_ProvidePresenterFactory.create(
                                    faceMorphModule,
                                    faceMorphPresenterProvider));
            this.faceMorphSecondActivityMembersInjector =
                    FaceMorphSecondActivity_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the activity the component's cached presenter.
         */
        @Override
        public void inject(FaceMorphSecondActivity instance) {
            faceMorphSecondActivityMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Per-call graph for SettingActivity. The presenter is cached per component, while the login
     * manager is the outer single instance.
     */
    private final class SettingComponentImpl implements SettingComponent {
        private final SettingModule settingModule;
        private Provider<SettingPresenter> settingPresenterProvider;
        private Provider<SettingContract.Presenter> presenterProvider;
        private MembersInjector<SettingActivity> settingActivityMembersInjector;

        private SettingComponentImpl(SettingModule module) {
            this.settingModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // Constructed from the application and API service. It is unscoped but only read
            // through the cached presenterProvider.
            this.settingPresenterProvider =
                    SettingPresenter_Factory.create(
                            DaggerApplicationComponent.this.applicationProvider,
                            DaggerApplicationComponent.this.apiServiceProvider);
            this.presenterProvider =
                    DoubleCheck.provider(
                            SettingModule_ProvideSettingPresenterFactory.create(
                                    settingModule,
                                    settingPresenterProvider));
            // The activity gets both the cached presenter and the shared LoginManager.
            this.settingActivityMembersInjector =
                    SettingActivity_MembersInjector.create(
                            presenterProvider,
                            DaggerApplicationComponent.this.loginManagerProvider);
        }

        /**
         * Fills the activity's presenter and login manager fields.
         */
        @Override
        public void inject(SettingActivity activity) {
            settingActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Per-call graph for DiscoverListFragment, whose presenter combines the API service, an
     * AppInfo and a native ad loader.
     */
    private final class DiscoverListComponentImpl implements DiscoverListComponent {
        private final DiscoverTemplateModule discoverTemplateModule;
        private final AdsModule adsModule;
        private Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;
        private Provider<DiscoverTemplateContract.Presenter> presenterProvider;
        private MembersInjector<DiscoverListFragment> discoverListFragmentMembersInjector;

        private DiscoverListComponentImpl(DiscoverTemplateModule module) {
            this.discoverTemplateModule = Preconditions.checkNotNull(module);
            // AdsModule has no constructor argument, so the component creates it itself; callers
            // cannot supply a different one.
            this.adsModule = new AdsModule();
            initialize();
        }

        private void initialize() {
            // Unscoped: each get asks AdsModule for a loader, and its input provider yields a new
            // NativeAdManager each time. The cached presenter below takes the loader it receives
            // on its first get.
            this.loadNativeAdProvider =
                    AdsModule_ProvideLoadNativeAdFactory.create(
                            adsModule,
                            DaggerApplicationComponent.this.nativeAdManagerProvider);
            // Cached, so the API service, AppInfo and ad loader are resolved once per component,
            // on the first injection.
            this.presenterProvider =
                    DoubleCheck.provider(
                            DiscoverTemplateModule_ProvideNewPresenterFactory.create(
                                    discoverTemplateModule,
                                    DaggerApplicationComponent.this.apiServiceProvider,
                                    DaggerApplicationComponent.this.appInfoProvider,
                                    loadNativeAdProvider));
            // Besides the presenter, the fragment receives the API service and the single
            // MoneyPackageManager directly.
            this.discoverListFragmentMembersInjector =
                    DiscoverListFragment_MembersInjector.create(
                            presenterProvider,
                            DaggerApplicationComponent.this.apiServiceProvider,
                            DaggerApplicationComponent.this.moneyPackageManagerProvider);
        }

        /**
         * Fills the fragment's presenter, API service and MoneyPackageManager fields.
         */
        @Override
        public void inject(DiscoverListFragment instance) {
            discoverListFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Per-call graph for AboutUsActivity, holding one unscoped provider of the settings AppInfo.
     */
    private final class AboutUsComponentImpl implements AboutUsComponent {
        private final AboutUsModule aboutUsModule;
        private Provider<com.torbelor.model.setting.AppInfo> settingAppInfoProvider;
        private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

        private AboutUsComponentImpl(AboutUsModule aboutUsModule) {
            this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
            initialize();
        }

        private void initialize() {
            // Fully qualified because this is com.torbelor.model.setting.AppInfo, a different
            // class from the com.torbelor.model.AppInfo imported at the top. AboutUsActivity's
            // injector expects this one, so swapping the two is a type error. It is unscoped, so
            // each injection gets a new object.
            this.settingAppInfoProvider =
                    com.torbelor.model.setting.AppInfo_Factory.create(
                            DaggerApplicationComponent.this.applicationProvider);
            this.aboutUsActivityMembersInjector = AboutUsActivity_MembersInjector.create(settingAppInfoProvider);
        }

        /**
         * Each call gives the activity a newly built settings AppInfo.
         */
        @Override
        public void inject(AboutUsActivity activity) {
            aboutUsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for PasteTemplateActivity. A bitmap target observable, a paste board, the template
     * data source and the template id feed one cached presenter, while a render built over the
     * same board draws items and forwards clicks. The nested text edit component reads the same
     * board provider, so text edits and the activity act on one IPastePicBoard.
     */
    private final class PasteTemplateComponentImpl implements PasteTemplateComponent {
        private final PasteTemplateModule pasteTemplateModule;
        private final SmearTargetModule smearTargetModule;
        private final PasteTemplateViewModule pasteTemplateViewModule;
        /**
         * Cached file filter, built once from the unscoped SmearPhotoFileFilterImpl factory and
         * passed to the target provider.
         */
        private Provider<ISmearPhotoFileFilter> smearPhotoFileFilterProvider;
        /**
         * Cached, so every get on this component returns the same Observable object.
         */
        private Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider;
        /**
         * One board per component, shared by the presenter, the view render and every
         * TextEditFragment injected through textEditComponent.
         */
        private Provider<IPastePicBoard> pastePicBoardProvider;
        /**
         * Cached concrete data source over the API service. The template center components build
         * their own instead of sharing this one.
         */
        private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;
        private Provider<ITemplateCenterDataSource> templateCenterDataSourceProvider;
        /**
         * Cached, so the presenter and the activity receive the same PastePicFactory.
         */
        private Provider<PastePicFactory> pastePicFactoryProvider;
        private Provider<Long> templateIdProvider;
        /**
         * Created in the constructor rather than passed by the caller.
         */
        private final ImagePasteInitLocationModule imagePasteInitLocationModule;
        private Provider<IImagePasteInitLocation> imagePasteInitLocationProvider;
        /**
         * Unscoped; only the cached presenterProvider reads it, so one presenter exists per
         * component.
         */
        private Provider<PasteTemplatePresenter> pasteTemplatePresenterProvider;
        private Provider<PasteTemplateContract.Presenter> presenterProvider;
        private Provider<PastePicBaseRender.IItemClick> itemClickProvider;
        /**
         * Unscoped render; only the cached pastePicRenderProvider reads it.
         */
        private Provider<PasteViewRender> pasteViewRenderProvider;
        private Provider<IPastePicRender> pastePicRenderProvider;
        private MembersInjector<PasteTemplateActivity> pasteTemplateActivityMembersInjector;

        /**
         * All three caller modules are null-checked before the internal
         * ImagePasteInitLocationModule is created and initialize runs.
         */
        private PasteTemplateComponentImpl(
                PasteTemplateModule pasteTemplateModule,
                SmearTargetModule smearTargetModule,
                PasteTemplateViewModule pasteTemplateViewModule) {
            this.pasteTemplateModule = Preconditions.checkNotNull(pasteTemplateModule);
            this.smearTargetModule = Preconditions.checkNotNull(smearTargetModule);
            this.pasteTemplateViewModule = Preconditions.checkNotNull(pasteTemplateViewModule);
            this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
            initialize();
        }

        private void initialize() {
            // The filter is assigned first because the target provider below takes it.
            this.smearPhotoFileFilterProvider =
                    DoubleCheck.provider(
                            SmearTargetModule_ProvideSmearPhotoFileFilterFactory.create(
                                    smearTargetModule,
                                    SmearPhotoFileFilterImpl_Factory.create()));
            // Combines a FileManager source with the cached filter; cached so one Observable
            // exists per component.
            this.targetProvider =
                    DoubleCheck.provider(
                            SmearTargetModule_ProvideTargetFactory.create(
                                    smearTargetModule,
                                    DaggerApplicationComponent.this.fileManagerProvider,
                                    smearPhotoFileFilterProvider));
            // The module's text board method supplies the IPastePicBoard. Caching it lets the
            // presenter, the render and each text edit fragment share one board.
            this.pastePicBoardProvider =
                    DoubleCheck.provider(PasteTemplateModule_ProvideTextBoardFactory.create(pasteTemplateModule));
            this.templateCenterDataSourceImplProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceImpl_Factory.create(
                                    DaggerApplicationComponent.this.apiServiceProvider));
            // The module method receives the concrete data source and returns the interface type.
            // Both levels are cached, so one data source serves this component.
            this.templateCenterDataSourceProvider =
                    DoubleCheck.provider(
                            PasteTemplateModule_ProvideTemplateServiceFactory.create(
                                    pasteTemplateModule, templateCenterDataSourceImplProvider));
            // The module builds the factory from the application once; later gets return that
            // object.
            this.pastePicFactoryProvider =
                    DoubleCheck.provider(
                            PasteTemplateModule_ProvidePastePicFactoryFactory.create(
                                    pasteTemplateModule,
                                    DaggerApplicationComponent.this.applicationProvider));
            // Cached template id from the module, fixed after the first read.
            this.templateIdProvider =
                    DoubleCheck.provider(PasteTemplateModule_ProvideTemplateIdFactory.create(pasteTemplateModule));
            // Unscoped: each get passes a new ImagePasteRandomInitLocation through the module. The
            // presenter, built once through the cached provider, keeps the one it receives.
            this.imagePasteInitLocationProvider =
                    ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
                            imagePasteInitLocationModule,
                            ImagePasteRandomInitLocation_Factory.create());
            // noOp means no field injection follows construction. The ten arguments follow the
            // factory's create order: injector, application, target, board, data source, download
            // manager, file manager, pastePicFactory, template id, init location.
            this.pasteTemplatePresenterProvider =
                    PasteTemplatePresenter_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider,
                            targetProvider,
                            pastePicBoardProvider,
                            templateCenterDataSourceProvider,
                            DaggerApplicationComponent.this.downloadManagerProvider,
                            DaggerApplicationComponent.this.fileManagerProvider,
                            pastePicFactoryProvider,
                            templateIdProvider,
                            imagePasteInitLocationProvider);
            // Caching here fixes one presenter per component. The activity injector reads this
            // provider, never the unscoped one above.
            this.presenterProvider =
                    DoubleCheck.provider(
                            PasteTemplateModule_ProvidePresenterFactory.create(
                                    pasteTemplateModule,
                                    pasteTemplatePresenterProvider));
            // Cached click handler from the view module; the render receives it below.
            this.itemClickProvider =
                    DoubleCheck.provider(
                            PasteTemplateViewModule_ProvideItemClickFactory.create(
                                    pasteTemplateViewModule));
            // Built over the same cached board the presenter uses, so the render and the presenter
            // hold one board object.
            this.pasteViewRenderProvider =
                    PasteViewRender_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider,
                            pastePicBoardProvider,
                            itemClickProvider);
            // The view module method receives the concrete render, and its result is cached for
            // the activity.
            this.pastePicRenderProvider =
                    DoubleCheck.provider(
                            PasteTemplateViewModule_ProvidePastePicRenderFactory.create(
                                    pasteTemplateViewModule,
                                    pasteViewRenderProvider));
            // The activity gets the cached presenter, the cached render and the PastePicFactory
            // instance the presenter also holds.
            this.pasteTemplateActivityMembersInjector =
                    PasteTemplateActivity_MembersInjector.create(
                            presenterProvider, pastePicRenderProvider, pastePicFactoryProvider);
        }

        /**
         * Fills the activity's presenter, render and factory fields.
         */
        @Override
        public void inject(PasteTemplateActivity activity) {
            pasteTemplateActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Each call builds a new text edit component, but all of them read this component's cached
         * board provider, so every TextEditFragment edits the same board.
         */
        @Override
        public TextEditComponent textEditComponent() {
            return new TextEditComponentImpl();
        }

        /**
         * Nested graph whose only injector combines the enclosing component's board with the outer
         * API service and keyboard height cache.
         */
        private final class TextEditComponentImpl implements TextEditComponent {
            private MembersInjector<TextEditFragment> textEditFragmentMembersInjector;

            private TextEditComponentImpl() {
                initialize();
            }

            private void initialize() {
                // PasteTemplateComponentImpl.this is needed because this class has no board
                // provider of its own.
                this.textEditFragmentMembersInjector =
                        TextEditFragment_MembersInjector.create(
                                PasteTemplateComponentImpl.this.pastePicBoardProvider,
                                DaggerApplicationComponent.this.apiServiceProvider,
                                DaggerApplicationComponent.this.keyboardHeightCacheProvider);
            }

            /**
             * Gives the fragment the shared board, the API service and a KeyboardHeightCache of
             * its own.
             */
            @Override
            public void inject(TextEditFragment fragment) {
                textEditFragmentMembersInjector.injectMembers(fragment);
            }
        }
    }

    /**
     * Graph for ImageCropActivity. The module's target File and a FileManager feed an Observable
     * of the presenter, which is cached so every injection through one component gets the same
     * Observable.
     */
    private final class ImageCropComponentImpl implements ImageCropComponent {
        private final ImageCropModule imageCropModule;
        private Provider<File> targetProvider;
        private Provider<Observable<ImageCropPresenter>> presenterProvider;
        private MembersInjector<ImageCropActivity> imageCropActivityMembersInjector;

        private ImageCropComponentImpl(ImageCropModule imageCropModule) {
            this.imageCropModule = Preconditions.checkNotNull(imageCropModule);
            initialize();
        }

        private void initialize() {
            // Cached File target from the module, fixed on the first get.
            this.targetProvider = DoubleCheck.provider(ImageCropModule_ProvideTargetFactory.create(imageCropModule));
            // The file filter factory is passed unscoped. The module receives it along with the
            // target and file manager, and the cached result is built once.
            this.presenterProvider =
                    DoubleCheck.provider(
                            ImageCropModule_ProvidePresenterFactory.create(
                                    imageCropModule,
                                    targetProvider,
                                    DaggerApplicationComponent.this.fileManagerProvider,
                                    SmearPhotoFileFilterImpl_Factory.create()));
            this.imageCropActivityMembersInjector = ImageCropActivity_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the activity the cached presenter Observable.
         */
        @Override
        public void inject(ImageCropActivity activity) {
            imageCropActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for TemplateEditPageActivity. The template id, the data source and a local generator
     * with GIF and JPEG paths feed a cached presenter, and a cached TemplateDBManager over the
     * shared SqlBrite is injected alongside it.
     */
    private final class TemplateEditPageComponentImpl implements TemplateEditPageComponent {
        private final TemplateEditPageModule templateEditPageModule;
        private final TemplateCenterDataSourceModule templateCenterDataSourceModule;
        /**
         * Created in the constructor; only the generator step uses it.
         */
        private final TemplateLocalGeneratorModule templateLocalGeneratorModule;
        private Provider<Long> templateIdProvider;
        private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;
        private Provider<ITemplateCenterDataSource> templateCenterDataSourceProvider;
        private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;
        private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;
        private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;
        private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;
        private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;
        private Provider<ITemplateLocalGenerator> templateLocalGeneratorProvider;
        private Provider<TemplateEditPagePresenter> templateEditPagePresenterProvider;
        private Provider<TemplateEditPageContract.Presenter> presenterProvider;
        private Provider<TemplateDBHelper> templateDBHelperProvider;
        private Provider<TemplateDBManager> templateDBManagerProvider;
        private MembersInjector<TemplateEditPageActivity> templateEditPageActivityMembersInjector;

        private TemplateEditPageComponentImpl(
                TemplateEditPageModule templateEditPageModule,
                TemplateCenterDataSourceModule templateCenterDataSourceModule) {
            this.templateEditPageModule = Preconditions.checkNotNull(templateEditPageModule);
            this.templateCenterDataSourceModule = Preconditions.checkNotNull(templateCenterDataSourceModule);
            this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
            initialize();
        }

        private void initialize() {
            // Cached, so the module's template id is read once per component.
            this.templateIdProvider =
                    DoubleCheck.provider(TemplateEditPageModule_ProvideTemplateIdFactory.create(templateEditPageModule));
            // This component builds its own cached data source rather than sharing one with the
            // template center components.
            this.templateCenterDataSourceImplProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceImpl_Factory.create(
                                    DaggerApplicationComponent.this.apiServiceProvider));
            this.templateCenterDataSourceProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                                    templateCenterDataSourceModule,
                                    templateCenterDataSourceImplProvider));
            // Cached filter, so every TemplateFrameProcessor built below shares one
            // ItemProcessFilter.
            this.itemProcessFilterProvider =
                    DoubleCheck.provider(
                            TemplateEditPageModule_ProvideProcessFilterFactory.create(templateEditPageModule));
            // Unscoped: each get builds a new processor with a new ItemPositionParser. The GIF and
            // JPEG generators therefore each end up with a processor of their own.
            this.templateFrameProcessorProvider =
                    TemplateFrameProcessor_Factory.create(
                            ItemPositionParser_Factory.create(),
                            itemProcessFilterProvider);
            // The GIF generator also needs the application; the JPEG one below does not.
            this.gifTemplateLocalGeneratorProvider =
                    GifTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider,
                            DaggerApplicationComponent.this.applicationProvider);
            this.jpegTemplateLocalGeneratorProvider =
                    JpegTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            // Combines one GIF and one JPEG generator; unscoped.
            this.templateLocalGeneratorImplProvider =
                    TemplateLocalGeneratorImpl_Factory.create(
                            gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
            // Exposes the combination as ITemplateLocalGenerator through the internally created
            // module.
            this.templateLocalGeneratorProvider =
                    TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
                            templateLocalGeneratorModule,
                            templateLocalGeneratorImplProvider);
            // noOp means nothing is injected after construction. The presenter uses the single
            // download manager and a FileManager of its own.
            this.templateEditPagePresenterProvider =
                    TemplateEditPagePresenter_Factory.create(
                            MembersInjectors.noOp(),
                            templateIdProvider,
                            templateCenterDataSourceProvider,
                            templateLocalGeneratorProvider,
                            DaggerApplicationComponent.this.downloadManagerProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            // The module method yields the contract presenter, cached so there is one per
            // component.
            this.presenterProvider =
                    DoubleCheck.provider(
                            TemplateEditPageModule_ProvidePresenterFactory.create(
                                    templateEditPageModule,
                                    templateEditPagePresenterProvider));
            // Unscoped helper; only the cached DB manager below reads it, so one helper is built
            // per component.
            this.templateDBHelperProvider =
                    TemplateDBHelper_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider);
            // Cached manager over that helper and the single outer SqlBrite. It is separate from
            // the managers in the main, face capture and local face history components.
            this.templateDBManagerProvider =
                    DoubleCheck.provider(
                            TemplateDBManager_Factory.create(
                                    templateDBHelperProvider,
                                    DaggerApplicationComponent.this.sqlBriteProvider));
            // InterstitialAdManager_Factory is unscoped and takes no inputs, so each injection
            // builds a new ad manager. Apart from the keyboard height cache, the other arguments
            // are cached here or shared from the root.
            this.templateEditPageActivityMembersInjector =
                    TemplateEditPageActivity_MembersInjector.create(
                            presenterProvider,
                            templateDBManagerProvider,
                            DaggerApplicationComponent.this.keyboardHeightCacheProvider,
                            DaggerApplicationComponent.this.apiServiceProvider,
                            InterstitialAdManager_Factory.create());
        }

        /**
         * Fills the activity's five injected dependencies.
         */
        @Override
        public void inject(TemplateEditPageActivity activity) {
            templateEditPageActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph for TemplateCenterItemFragment. A data source, a list item adapter and a native ad
     * loader build one cached presenter, which the item module exposes.
     */
    private final class TemplateCenterItemComponentImpl implements TemplateCenterItemComponent {
        private final TemplateCenterItemModule templateCenterItemModule;
        private final TemplateCenterDataSourceModule templateCenterDataSourceModule;
        private final AdsModule adsModule;
        private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;
        private Provider<ITemplateCenterDataSource> templateCenterDataSourceProvider;
        private Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>>
                itemAdapterProvider;
        private Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;
        private Provider<TemplateCenterItemPresenter> templateCenterItemPresenterProvider;
        private Provider<TemplateCenterItemContract.Presenter> presenterProvider;
        private MembersInjector<TemplateCenterItemFragment> templateCenterItemFragmentMembersInjector;

        private TemplateCenterItemComponentImpl(
                TemplateCenterItemModule templateCenterItemModule,
                TemplateCenterDataSourceModule templateCenterDataSourceModule) {
            this.templateCenterItemModule = Preconditions.checkNotNull(templateCenterItemModule);
            this.templateCenterDataSourceModule = Preconditions.checkNotNull(templateCenterDataSourceModule);
            // AdsModule is created here; callers pass only the item and data source modules.
            this.adsModule = new AdsModule();
            initialize();
        }

        private void initialize() {
            // Own cached data source over the shared API service.
            this.templateCenterDataSourceImplProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceImpl_Factory.create(
                                    DaggerApplicationComponent.this.apiServiceProvider));
            this.templateCenterDataSourceProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                                    templateCenterDataSourceModule,
                                    templateCenterDataSourceImplProvider));
            // Cached adapter from the module; the presenter holds this instance.
            this.itemAdapterProvider =
                    DoubleCheck.provider(
                            TemplateCenterItemModule_ProvideTemplateCenterItemFactory.create(templateCenterItemModule));
            // Unscoped; read once by the cached presenter below, which keeps that loader.
            this.loadNativeAdProvider =
                    AdsModule_ProvideLoadNativeAdFactory.create(
                            adsModule,
                            DaggerApplicationComponent.this.nativeAdManagerProvider);
            // Unlike the reward, setting or pen presenters, the concrete presenter here is cached
            // too. Both it and the module's result are single per component.
            this.templateCenterItemPresenterProvider =
                    DoubleCheck.provider(
                            TemplateCenterItemPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    templateCenterDataSourceProvider,
                                    itemAdapterProvider,
                                    loadNativeAdProvider));
            this.presenterProvider =
                    DoubleCheck.provider(
                            TemplateCenterItemModule_ProvidePresenterFactory.create(
                                    templateCenterItemModule,
                                    templateCenterItemPresenterProvider));
            // The fragment also receives the single outer MoneyPackageManager.
            this.templateCenterItemFragmentMembersInjector =
                    TemplateCenterItemFragment_MembersInjector.create(
                            presenterProvider, DaggerApplicationComponent.this.moneyPackageManagerProvider);
        }

        /**
         * Fills the fragment's presenter and MoneyPackageManager fields.
         */
        @Override
        public void inject(TemplateCenterItemFragment instance) {
            templateCenterItemFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for TemplateCenterFragment. A data source and a TemplateTab adapter feed one cached
     * presenter.
     */
    private final class TemplateCenterComponentImpl implements TemplateCenterComponent {
        private final TemplateCenterModule templateCenterModule;
        private final TemplateCenterDataSourceModule templateCenterDataSourceModule;
        private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;
        private Provider<ITemplateCenterDataSource> templateCenterDataSourceProvider;
        private Provider<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> tagAdapterProvider;
        private Provider<TemplateCenterPresenter> templateCenterPresenterProvider;
        private Provider<TemplateCenterContract.Presenter> presenterProvider;
        private MembersInjector<TemplateCenterFragment> templateCenterFragmentMembersInjector;

        private TemplateCenterComponentImpl(
                TemplateCenterModule templateCenterModule,
                TemplateCenterDataSourceModule templateCenterDataSourceModule) {
            this.templateCenterModule = Preconditions.checkNotNull(templateCenterModule);
            this.templateCenterDataSourceModule = Preconditions.checkNotNull(templateCenterDataSourceModule);
            initialize();
        }

        private void initialize() {
            // Own cached data source over the shared API service.
            this.templateCenterDataSourceImplProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceImpl_Factory.create(
                                    DaggerApplicationComponent.this.apiServiceProvider));
            this.templateCenterDataSourceProvider =
                    DoubleCheck.provider(
                            TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                                    templateCenterDataSourceModule,
                                    templateCenterDataSourceImplProvider));
            // Cached tag adapter from the module, held by the presenter.
            this.tagAdapterProvider =
                    DoubleCheck.provider(
                            TemplateCenterModule_ProvideTemplateTagAdapterFactory.create(templateCenterModule));
            // Cached concrete presenter with a noOp injector.
            this.templateCenterPresenterProvider =
                    DoubleCheck.provider(
                            TemplateCenterPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    templateCenterDataSourceProvider,
                                    tagAdapterProvider));
            // The module method receives the cached presenter, and its result is cached as well.
            this.presenterProvider =
                    DoubleCheck.provider(
                            TemplateCenterModule_ProvidePresenterFactory.create(
                                    templateCenterModule, templateCenterPresenterProvider));
            this.templateCenterFragmentMembersInjector = TemplateCenterFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the fragment the cached contract presenter.
         */
        @Override
        public void inject(TemplateCenterFragment instance) {
            templateCenterFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for HotTextFragment. A click listener from the view module feeds a concrete adapter,
     * which the view module exposes as a String list adapter, and the presenter pairs that adapter
     * with the API service.
     */
    private final class HotTextComponentImpl implements HotTextComponent {
        private final HotTextModule hotTextModule;
        private final HotTextViewModule hotTextViewModule;
        private Provider<HotTextViewModel.ITextClickListener> textClickListenerProvider;
        private Provider<HotTextJalvitiaItemAdapter> hotTextJalvitiaItemAdapterProvider;
        private Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> itemAdapterProvider;
        private Provider<HotTextPresenter> hotTextPresenterProvider;
        private Provider<HotTextContract.Presenter> presenterProvider;
        private MembersInjector<HotTextFragment> hotTextFragmentMembersInjector;

        private HotTextComponentImpl(
                HotTextModule hotTextModule,
                HotTextViewModule hotTextViewModule) {
            this.hotTextModule = Preconditions.checkNotNull(hotTextModule);
            this.hotTextViewModule = Preconditions.checkNotNull(hotTextViewModule);
            initialize();
        }

        private void initialize() {
            // Cached listener, built first because the adapter needs it.
            this.textClickListenerProvider =
                    DoubleCheck.provider(
                            HotTextViewModule_ProvideHotTextClickListenerFactory.create(hotTextViewModule));
            // Scoped concrete adapter, exposed as the generic IJalvitiaListItemAdapter by the view
            // module.
            this.hotTextJalvitiaItemAdapterProvider =
                    DoubleCheck.provider(HotTextJalvitiaItemAdapter_Factory.create(textClickListenerProvider));
            // Cached, so the presenter and any other reader of this provider share one adapter.
            this.itemAdapterProvider =
                    DoubleCheck.provider(
                            HotTextViewModule_ProvideItemAdapterFactory.create(
                                    hotTextViewModule,
                                    hotTextJalvitiaItemAdapterProvider));
            // Cached concrete presenter with a noOp injector.
            this.hotTextPresenterProvider =
                    DoubleCheck.provider(
                            HotTextPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    DaggerApplicationComponent.this.apiServiceProvider,
                                    itemAdapterProvider));
            // The HotTextModule method receives the cached presenter, and its result, also cached,
            // goes to the fragment.
            this.presenterProvider =
                    DoubleCheck.provider(
                            HotTextModule_ProvidePresenterFactory.create(hotTextModule, hotTextPresenterProvider));
            this.hotTextFragmentMembersInjector = HotTextFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the fragment the cached contract presenter.
         */
        @Override
        public void inject(HotTextFragment instance) {
            hotTextFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for AddTextFragment. The module's JalvitiaFile, Template and item filter, plus a local
     * GIF and JPEG generator, build one presenter per component.
     */
    private final class AddTextComponentImpl implements AddTextComponent {
        private final AddTextPresenterModule addTextPresenterModule;
        private final TemplateLocalGeneratorModule templateLocalGeneratorModule;
        private Provider<JalvitiaFile> jalvitiaFileProvider;
        private Provider<Template> templateProvider;
        private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;
        private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;
        private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;
        private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;
        private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;
        private Provider<ITemplateLocalGenerator> templateLocalGeneratorProvider;
        private Provider<AddTextPresenter> addTextPresenterProvider;
        private Provider<AddTextContract.Presenter> presenterProvider;
        private MembersInjector<AddTextFragment> addTextFragmentMembersInjector;

        private AddTextComponentImpl(
                AddTextPresenterModule addTextPresenterModule) {
            this.addTextPresenterModule = Preconditions.checkNotNull(addTextPresenterModule);
            // Created internally; the caller supplies only the add text module.
            this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
            initialize();
        }

        private void initialize() {
            // Cached file from the module, read once.
            this.jalvitiaFileProvider =
                    DoubleCheck.provider(
                            AddTextPresenterModule_ProvideJalvitiaFileFactory.create(
                                    addTextPresenterModule));
            // Cached Template from the module, read once.
            this.templateProvider =
                    DoubleCheck.provider(
                            AddTextPresenterModule_ProvideTemplateFactory.create(addTextPresenterModule));
            // Cached filter shared by every frame processor in this graph.
            this.itemProcessFilterProvider =
                    DoubleCheck.provider(
                            AddTextPresenterModule_ProvideItemProcessFilterFactory.create(
                                    addTextPresenterModule));
            // Unscoped: a new processor and parser per get, so the GIF and JPEG generators each
            // receive their own.
            this.templateFrameProcessorProvider =
                    TemplateFrameProcessor_Factory.create(
                            ItemPositionParser_Factory.create(),
                            itemProcessFilterProvider);
            this.gifTemplateLocalGeneratorProvider =
                    GifTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider,
                            DaggerApplicationComponent.this.applicationProvider);
            this.jpegTemplateLocalGeneratorProvider =
                    JpegTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            this.templateLocalGeneratorImplProvider =
                    TemplateLocalGeneratorImpl_Factory.create(
                            gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
            this.templateLocalGeneratorProvider =
                    TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
                            templateLocalGeneratorModule,
                            templateLocalGeneratorImplProvider);
            // Unscoped concrete presenter; the cached provider below reads it once.
            this.addTextPresenterProvider =
                    AddTextPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            jalvitiaFileProvider,
                            templateProvider,
                            templateLocalGeneratorProvider);
            // Contract presenter from the module, cached per component.
            this.presenterProvider =
                    DoubleCheck.provider(
                            AddTextPresenterModule_ProvidePresenterFactory.create(
                                    addTextPresenterModule,
                                    addTextPresenterProvider));
            this.addTextFragmentMembersInjector = AddTextFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the fragment the cached contract presenter.
         */
        @Override
        public void inject(AddTextFragment instance) {
            addTextFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for LocalFaceHistoryFragment. One cached presenter over a TemplateDBManager feeds both
     * the contract presenter and a no-data click listener, and three button view models each get
     * that listener.
     */
    private final class LocalFaceHistoryComponentImpl implements LocalFaceHistoryComponent {
        private final LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule;
        private Provider<TemplateDBHelper> templateDBHelperProvider;
        private Provider<TemplateDBManager> templateDBManagerProvider;
        private Provider<LocalFaceHistoryPresenter> localFaceHistoryPresenterProvider;
        private Provider<LocalFaceHistoryContract.Presenter> presenterProvider;
        private Provider<INoDataViewOnClickListener> noDataClickListenerProvider;
        private Provider<LocalFaceHistoryBtnEditViewModel> btnEditViewModelProvider;
        private Provider<LocalFaceHistoryBtnCancelViewModel> btnCancelViewModelProvider;
        private Provider<LocalFaceHistoryBtnDeleteViewModel> btnDeleteViewModelProvider;
        private MembersInjector<LocalFaceHistoryFragment> localFaceHistoryFragmentMembersInjector;

        private LocalFaceHistoryComponentImpl(
                LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule) {
            this.localFaceHistoryPresenterModule = Preconditions.checkNotNull(localFaceHistoryPresenterModule);
            initialize();
        }

        private void initialize() {
            // Unscoped helper, read once by the cached manager.
            this.templateDBHelperProvider =
                    TemplateDBHelper_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider);
            // Own cached manager over the shared SqlBrite.
            this.templateDBManagerProvider =
                    DoubleCheck.provider(
                            TemplateDBManager_Factory.create(
                                    templateDBHelperProvider,
                                    DaggerApplicationComponent.this.sqlBriteProvider));
            // Cached so the two module methods below receive the same presenter instance.
            this.localFaceHistoryPresenterProvider =
                    DoubleCheck.provider(
                            LocalFaceHistoryPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    templateDBManagerProvider,
                                    DaggerApplicationComponent.this.applicationProvider));
            // Contract presenter taken from the cached concrete presenter.
            this.presenterProvider =
                    DoubleCheck.provider(
                            LocalFaceHistoryPresenterModule_ProvidePresenterFactory.create(
                                    localFaceHistoryPresenterModule,
                                    localFaceHistoryPresenterProvider));
            // Also taken from the cached presenter provider. It must be assigned before the three
            // view model providers that capture it.
            this.noDataClickListenerProvider =
                    DoubleCheck.provider(
                            LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory.create(
                                    localFaceHistoryPresenterModule,
                                    localFaceHistoryPresenterProvider));
            // Unscoped: each injection builds new edit, cancel and delete view models, all holding
            // the same cached listener.
            this.btnEditViewModelProvider =
                    LocalFaceHistoryBtnEditViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            noDataClickListenerProvider);
            this.btnCancelViewModelProvider =
                    LocalFaceHistoryBtnCancelViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            noDataClickListenerProvider);
            this.btnDeleteViewModelProvider =
                    LocalFaceHistoryBtnDeleteViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            noDataClickListenerProvider);
            // The argument order is presenter, then the edit, cancel and delete view models,
            // matching the create signature.
            this.localFaceHistoryFragmentMembersInjector =
                    LocalFaceHistoryFragment_MembersInjector.create(
                            presenterProvider,
                            btnEditViewModelProvider,
                            btnCancelViewModelProvider,
                            btnDeleteViewModelProvider);
        }

        /**
         * Fills the presenter and the three button view model fields.
         */
        @Override
        public void inject(LocalFaceHistoryFragment instance) {
            localFaceHistoryFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for LocalFaceTemplateFragment. The module builds the presenter directly from the
     * application, a local generator, the API service, the shared download manager and a
     * FileManager.
     */
    private final class LocalFaceTemplateComponentImpl implements LocalFaceTemplateComponent {
        private final LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule;
        private final TemplateLocalGeneratorModule templateLocalGeneratorModule;
        private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;
        private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;
        private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;
        private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;
        private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;
        private Provider<ITemplateLocalGenerator> templateLocalGeneratorProvider;
        private Provider<LocalFaceTemplateContract.Presenter> presenterProvider;
        private MembersInjector<LocalFaceTemplateFragment> localFaceTemplateFragmentMembersInjector;

        private LocalFaceTemplateComponentImpl(
                LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule) {
            this.localFaceTemplatePresenterModule = Preconditions.checkNotNull(localFaceTemplatePresenterModule);
            // Created internally for the generator step.
            this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
            initialize();
        }

        private void initialize() {
            // Cached filter from the module, shared by the frame processors below.
            this.itemProcessFilterProvider =
                    DoubleCheck.provider(
                            LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory.create(
                                    localFaceTemplatePresenterModule));
            // Unscoped: each generator gets its own processor and parser.
            this.templateFrameProcessorProvider =
                    TemplateFrameProcessor_Factory.create(
                            ItemPositionParser_Factory.create(),
                            itemProcessFilterProvider);
            this.gifTemplateLocalGeneratorProvider =
                    GifTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider,
                            DaggerApplicationComponent.this.applicationProvider);
            this.jpegTemplateLocalGeneratorProvider =
                    JpegTemplateLocalGenerator_Factory.create(
                            templateFrameProcessorProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            this.templateLocalGeneratorImplProvider =
                    TemplateLocalGeneratorImpl_Factory.create(
                            gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
            this.templateLocalGeneratorProvider =
                    TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
                            templateLocalGeneratorModule,
                            templateLocalGeneratorImplProvider);
            // No concrete presenter provider exists here; the module method itself builds the
            // presenter from these inputs, and its result is cached.
            this.presenterProvider =
                    DoubleCheck.provider(
                            LocalFaceTemplatePresenterModule_ProvidePresenterFactory.create(
                                    localFaceTemplatePresenterModule,
                                    DaggerApplicationComponent.this.applicationProvider,
                                    templateLocalGeneratorProvider,
                                    DaggerApplicationComponent.this.apiServiceProvider,
                                    DaggerApplicationComponent.this.downloadManagerProvider,
                                    DaggerApplicationComponent.this.fileManagerProvider));
            this.localFaceTemplateFragmentMembersInjector =
                    LocalFaceTemplateFragment_MembersInjector.create(presenterProvider);
        }

        /**
         * Gives the fragment the cached presenter.
         */
        @Override
        public void inject(LocalFaceTemplateFragment instance) {
            localFaceTemplateFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for FaceCaptureFragment: an Observable of the presenter and a next-intent object, both
     * cached per component.
     */
    private final class FaceCaptureComponentImpl implements FaceCaptureComponent {
        private final FaceCapturePresenterModule faceCapturePresenterModule;
        private Provider<TemplateDBHelper> templateDBHelperProvider;
        private Provider<TemplateDBManager> templateDBManagerProvider;
        private Provider<Observable<FaceCapturePresenter>> presenterProvider;
        private Provider<INextIntent> nextIntentProvider;
        private MembersInjector<FaceCaptureFragment> faceCaptureFragmentMembersInjector;

        private FaceCaptureComponentImpl(
                FaceCapturePresenterModule faceCapturePresenterModule) {
            this.faceCapturePresenterModule = Preconditions.checkNotNull(faceCapturePresenterModule);
            initialize();
        }

        private void initialize() {
            // Unscoped helper, read once by the cached manager below.
            this.templateDBHelperProvider =
                    TemplateDBHelper_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider);
            // Own cached manager over the single outer SqlBrite.
            this.templateDBManagerProvider =
                    DoubleCheck.provider(
                            TemplateDBManager_Factory.create(
                                    templateDBHelperProvider,
                                    DaggerApplicationComponent.this.sqlBriteProvider));
            // Cached Observable. The module receives a file manager, the DB manager, the
            // application, an unscoped ContourClipOpenCV factory, a prefs wrapper factory and an
            // unscoped file filter factory.
            this.presenterProvider =
                    DoubleCheck.provider(
                            FaceCapturePresenterModule_ProvidePresenterFactory.create(
                                    faceCapturePresenterModule,
                                    DaggerApplicationComponent.this.fileManagerProvider,
                                    templateDBManagerProvider,
                                    DaggerApplicationComponent.this.applicationProvider,
                                    ContourClipOpenCV_Factory.create(),
                                    DaggerApplicationComponent.this.sharedPrefsWrapperFactoryProvider,
                                    SmearPhotoFileFilterImpl_Factory.create()));
            // Cached next-intent object from the module, built independently of the presenter.
            this.nextIntentProvider =
                    DoubleCheck.provider(
                            FaceCapturePresenterModule_ProvideNextIntentFactory.create(faceCapturePresenterModule));
            this.faceCaptureFragmentMembersInjector =
                    FaceCaptureFragment_MembersInjector.create(presenterProvider, nextIntentProvider);
        }

        /**
         * Fills the fragment's presenter Observable and next-intent fields.
         */
        @Override
        public void inject(FaceCaptureFragment instance) {
            faceCaptureFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for SplashActivity with no module of its own.
     */
    private final class SplashComponentImpl implements SplashComponent {
        private MembersInjector<SplashActivity> splashActivityMembersInjector;

        private SplashComponentImpl() {
            initialize();
        }

        private void initialize() {
            // The login manager is the outer single instance. SplashAdManager_Factory takes no
            // inputs and is unscoped, so each injection gets a new ad manager.
            this.splashActivityMembersInjector =
                    SplashActivity_MembersInjector.create(
                            DaggerApplicationComponent.this.loginManagerProvider,
                            SplashAdManager_Factory.create());
        }

        @Override
        public void inject(SplashActivity instance) {
            splashActivityMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Graph for ResultActivity and ShareActivity, which share one cached IShare.
     */
    private final class ResultComponentImpl implements ResultComponent {
        private final ShareModule shareModule;
        private Provider<IShare> shareProvider;
        private MembersInjector<ResultActivity> resultActivityMembersInjector;
        private MembersInjector<ShareActivity> shareActivityMembersInjector;

        private ResultComponentImpl(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            initialize();
        }

        private void initialize() {
            // Cached IShare built by the module with a FileManager; the same instance goes to both
            // activities.
            this.shareProvider =
                    DoubleCheck.provider(
                            ShareModule_ProvideShareFactory.create(
                                    shareModule,
                                    DaggerApplicationComponent.this.fileManagerProvider));
            // Each activity also gets a FileManager of its own per injection.
            this.resultActivityMembersInjector =
                    ResultActivity_MembersInjector.create(
                            shareProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            this.shareActivityMembersInjector =
                    ShareActivity_MembersInjector.create(
                            shareProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
        }

        /**
         * Fills the result activity's share and file manager fields.
         */
        @Override
        public void inject(ResultActivity activity) {
            resultActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Fills the share activity's share and file manager fields.
         */
        @Override
        public void inject(ShareActivity activity) {
            shareActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Graph around one cached bitmap target observable. SmearPhotoActivity and InpaintActivity are
     * injected from it, and each nested component reads
     * SmearTargetComponentImpl.this.targetProvider, so all screens built from one instance of this
     * class act on the same target object.
     */
    private final class SmearTargetComponentImpl implements SmearTargetComponent {
        private final SmearTargetModule smearTargetModule;
        private Provider<ISmearPhotoFileFilter> smearPhotoFileFilterProvider;
        private Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider;
        private MembersInjector<SmearPhotoActivity> smearPhotoActivityMembersInjector;
        private MembersInjector<InpaintActivity> inpaintActivityMembersInjector;

        private SmearTargetComponentImpl(SmearTargetModule smearTargetModule) {
            this.smearTargetModule = Preconditions.checkNotNull(smearTargetModule);
            initialize();
        }

        private void initialize() {
            // The filter comes first, since the target provider takes it.
            this.smearPhotoFileFilterProvider =
                    DoubleCheck.provider(
                            SmearTargetModule_ProvideSmearPhotoFileFilterFactory.create(
                                    smearTargetModule,
                                    SmearPhotoFileFilterImpl_Factory.create()));
            // Cached target. The nested pen, face paste, image edit, mosaic, image filter, image
            // paste and text paste components all read this field.
            this.targetProvider =
                    DoubleCheck.provider(
                            SmearTargetModule_ProvideTargetFactory.create(
                                    smearTargetModule,
                                    DaggerApplicationComponent.this.fileManagerProvider,
                                    smearPhotoFileFilterProvider));
            // SmearPhotoActivity also gets a FileManager; InpaintActivity gets only the target.
            this.smearPhotoActivityMembersInjector =
                    SmearPhotoActivity_MembersInjector.create(
                            targetProvider,
                            DaggerApplicationComponent.this.fileManagerProvider);
            this.inpaintActivityMembersInjector = InpaintActivity_MembersInjector.create(targetProvider);
        }

        /**
         * Fills the activity's target and file manager fields.
         */
        @Override
        public void inject(SmearPhotoActivity activity) {
            smearPhotoActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Fills the activity's target field.
         */
        @Override
        public void inject(InpaintActivity activity) {
            inpaintActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Each call builds a new text paste graph with its own board over this component's target.
         */
        @Override
        public TextPastePicBoardComponent createTextPastePicBoardComponent(
                PastePicBoardModule pastePicBoardModule,
                TextPastePicBoardPresenterModule textPastePicBoardPresenterModule) {
            return new TextPastePicBoardComponentImpl(pastePicBoardModule, textPastePicBoardPresenterModule);
        }

        /**
         * Takes three caller modules; the init location and render modules are created inside.
         */
        @Override
        public ImagePastePicBoardComponent createImagePastePicBoardComponent(
                PastePicBoardModule pastePicBoardModule,
                ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule,
                ImagePasteDataSourceModule imagePasteDataSourceModule) {
            return new ImagePastePicBoardComponentImpl(
                    pastePicBoardModule,
                    imagePastePicBoardPresenterModule,
                    imagePasteDataSourceModule);
        }

        /**
         * Each call builds a new filter presenter over this component's target.
         */
        @Override
        public ImageFilterPicBoardComponent createImageFilterPicBoardComponent(
                ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule) {
            return new ImageFilterPicBoardComponentImpl(imageFilterPicBoardPresenterModule);
        }

        /**
         * Each call builds a new mosaic graph over this component's target.
         */
        @Override
        public MosaicComponent createMosaicComponent(MosaicModule mosaicModule) {
            return new MosaicComponentImpl(mosaicModule);
        }

        /**
         * Each call builds a new edit presenter over this component's target.
         */
        @Override
        public ImageEditComponent createImageEditComponent(ImageEditModule imageEditModule) {
            return new ImageEditComponentImpl(imageEditModule);
        }

        /**
         * Each call builds a new face paste graph over this component's target.
         */
        @Override
        public FacePasteComponent createFacePasteComponent(
                FacePasteModule facePasteModule,
                FacePasteViewModule facePasteViewModule) {
            return new FacePasteComponentImpl(facePasteModule, facePasteViewModule);
        }

        /**
         * Each call builds a new pen presenter over this component's target.
         */
        @Override
        public PenComponent createPenComponent(PenModule penModule) {
            return new PenComponentImpl(penModule);
        }

        /**
         * Graph for PenActivity: a presenter built over the enclosing target and cached per
         * component.
         */
        private final class PenComponentImpl implements PenComponent {
            private final PenModule penModule;
            private Provider<PenPresenter> penPresenterProvider;
            private Provider<PenContract.Presenter> presenterProvider;
            private MembersInjector<PenActivity> penActivityMembersInjector;

            private PenComponentImpl(PenModule penModule) {
                this.penModule = Preconditions.checkNotNull(penModule);
                initialize();
            }

            private void initialize() {
                // Unscoped with a noOp injector; only the cached provider below reads it.
                this.penPresenterProvider =
                        PenPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                SmearTargetComponentImpl.this.targetProvider);
                this.presenterProvider =
                        DoubleCheck.provider(
                                PenModule_ProvidePresenterFactory.create(
                                        penModule,
                                        penPresenterProvider));
                this.penActivityMembersInjector = PenActivity_MembersInjector.create(presenterProvider);
            }

            /**
             * Gives the activity the cached presenter.
             */
            @Override
            public void injectPenActivity(PenActivity activity) {
                penActivityMembersInjector.injectMembers(activity);
            }
        }

        /**
         * Graph for FacePasteActivity. A board, face paste service, blur, pastePicFactory, init
         * location and recent face store combine with outer single instances into the presenter,
         * while a render over the same board handles display and clicks.
         */
        private final class FacePasteComponentImpl implements FacePasteComponent {
            private final FacePasteModule facePasteModule;
            private final FacePasteViewModule facePasteViewModule;
            private Provider<IPastePicBoard> pastePicBoardProvider;
            private Provider<IFacePasteService> facePasteServiceProvider;
            private Provider<BitmapBlurRs> bitmapBlurRsProvider;
            private Provider<IBitmapBlur> bitmapBlurProvider;
            private Provider<PastePicFactory> pastePicFactoryProvider;
            private final ImagePasteInitLocationModule imagePasteInitLocationModule;
            private Provider<IImagePasteInitLocation> imagePasteInitLocationProvider;
            private Provider<RecentFacePasteSPImpl> recentFacePasteSPImplProvider;
            private Provider<IRecentFacePaste> recentFacePasteProvider;
            private Provider<FacePastePresenter> facePastePresenterProvider;
            private Provider<PastePicBaseRender.IItemClick> itemClickProvider;
            private Provider<PasteViewRender> pasteViewRenderProvider;
            private Provider<IPastePicRender> pastePicRenderProvider;
            private MembersInjector<FacePasteActivity> facePasteActivityMembersInjector;

            private FacePasteComponentImpl(
                    FacePasteModule facePasteModule,
                    FacePasteViewModule facePasteViewModule) {
                this.facePasteModule = Preconditions.checkNotNull(facePasteModule);
                this.facePasteViewModule = Preconditions.checkNotNull(facePasteViewModule);
                this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
                initialize();
            }

            private void initialize() {
                // The module gets the unscoped PastePicBoard factory and its result is cached, so
                // the presenter and the render share one board.
                this.pastePicBoardProvider =
                        DoubleCheck.provider(
                                FacePasteModule_ProvidePastePicBoardFactory.create(
                                        facePasteModule,
                                        PastePicBoard_Factory.create()));
                // Cached service built by the module over the API service.
                this.facePasteServiceProvider =
                        DoubleCheck.provider(
                                FacePasteModule_ProvideFacePasteServiceFactory.create(
                                        facePasteModule,
                                        DaggerApplicationComponent.this.apiServiceProvider));
                // Unscoped BitmapBlurRs from the application, read once through the cached
                // bitmapBlurProvider.
                this.bitmapBlurRsProvider =
                        BitmapBlurRs_Factory.create(DaggerApplicationComponent.this.applicationProvider);
                // The module's ProvideBitmapBlue factory receives the concrete blur, and its
                // IBitmapBlur result is cached.
                this.bitmapBlurProvider =
                        DoubleCheck.provider(
                                FacePasteModule_ProvideBitmapBlueFactory.create(
                                        facePasteModule,
                                        bitmapBlurRsProvider));
                // Unscoped here, unlike in the paste template and paste board components. Each get
                // builds a new PastePicFactory, so the presenter and the activity each receive a
                // separate one.
                this.pastePicFactoryProvider =
                        PastePicFactory_Factory.create(DaggerApplicationComponent.this.applicationProvider);
                this.imagePasteInitLocationProvider =
                        ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
                                imagePasteInitLocationModule,
                                ImagePasteRandomInitLocation_Factory.create());
                // Unscoped concrete store over the API service and a prefs wrapper factory; the
                // cached provider below reads it once.
                this.recentFacePasteSPImplProvider =
                        RecentFacePasteSPImpl_Factory.create(
                                DaggerApplicationComponent.this.apiServiceProvider,
                                DaggerApplicationComponent.this.sharedPrefsWrapperFactoryProvider);
                this.recentFacePasteProvider =
                        DoubleCheck.provider(
                                FacePasteModule_ProvideRecentFacePasteFactory.create(
                                        facePasteModule,
                                        recentFacePasteSPImplProvider));
                // Unscoped: the activity injector reads this provider directly, so each injection
                // constructs a new FacePastePresenter. The thirteen arguments follow the factory's
                // create order.
                this.facePastePresenterProvider =
                        FacePastePresenter_Factory.create(
                                MembersInjectors.noOp(),
                                DaggerApplicationComponent.this.applicationProvider,
                                SmearTargetComponentImpl.this.targetProvider,
                                pastePicBoardProvider,
                                DaggerApplicationComponent.this.apiServiceProvider,
                                facePasteServiceProvider,
                                DaggerApplicationComponent.this.downloadManagerProvider,
                                DaggerApplicationComponent.this.sharedPrefsWrapperFactoryProvider,
                                DaggerApplicationComponent.this.fileManagerProvider,
                                bitmapBlurProvider,
                                pastePicFactoryProvider,
                                imagePasteInitLocationProvider,
                                recentFacePasteProvider);
                // Cached click handler from the view module.
                this.itemClickProvider =
                        DoubleCheck.provider(
                                FacePasteViewModule_ProvideItemClickFactory.create(
                                        facePasteViewModule));
                // Unscoped render over the shared board and click handler, read once by the cached
                // provider below.
                this.pasteViewRenderProvider =
                        PasteViewRender_Factory.create(
                                MembersInjectors.noOp(),
                                DaggerApplicationComponent.this.applicationProvider,
                                pastePicBoardProvider,
                                itemClickProvider);
                this.pastePicRenderProvider =
                        DoubleCheck.provider(
                                FacePasteViewModule_ProvidePastePicRenderFactory.create(
                                        facePasteViewModule,
                                        pasteViewRenderProvider));
                // The presenter and the factory are unscoped, so each injection gets new ones; the
                // render is cached.
                this.facePasteActivityMembersInjector =
                        FacePasteActivity_MembersInjector.create(
                                facePastePresenterProvider, pastePicRenderProvider, pastePicFactoryProvider);
            }

            @Override
            public void inject(FacePasteActivity activity) {
                facePasteActivityMembersInjector.injectMembers(activity);
            }
        }

        /**
         * Graph for ImageEditActivity: a presenter over the enclosing target and a FileManager,
         * cached per component.
         */
        private final class ImageEditComponentImpl implements ImageEditComponent {
            private final ImageEditModule imageEditModule;
            private Provider<ImageEditPresenter> imageEditPresenterProvider;
            private Provider<ImageEditContract.Presenter> presenterProvider;
            private MembersInjector<ImageEditActivity> imageEditActivityMembersInjector;

            private ImageEditComponentImpl(ImageEditModule imageEditModule) {
                this.imageEditModule = Preconditions.checkNotNull(imageEditModule);
                initialize();
            }

            private void initialize() {
                // Unscoped with a noOp injector; only the cached provider below reads it.
                this.imageEditPresenterProvider =
                        ImageEditPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                SmearTargetComponentImpl.this.targetProvider,
                                DaggerApplicationComponent.this.fileManagerProvider);
                this.presenterProvider =
                        DoubleCheck.provider(
                                ImageEditModule_ProvidePresenterFactory.create(
                                        imageEditModule,
                                        imageEditPresenterProvider));
                this.imageEditActivityMembersInjector = ImageEditActivity_MembersInjector.create(presenterProvider);
            }

            /**
             * Gives the activity the cached presenter.
             */
            @Override
            public void inject(ImageEditActivity activity) {
                imageEditActivityMembersInjector.injectMembers(activity);
            }
        }

        /**
         * Graph for MosaicActivity: a cached IBitmapMosaic and the enclosing target build one
         * cached presenter.
         */
        private final class MosaicComponentImpl implements MosaicComponent {
            private final MosaicModule mosaicModule;
            private Provider<IBitmapMosaic> bitmapMosaicProvider;
            private Provider<MosaicPresenter> mosaicPresenterProvider;
            private Provider<MosaicContract.Presenter> presenterProvider;
            private MembersInjector<MosaicActivity> mosaicActivityMembersInjector;

            private MosaicComponentImpl(MosaicModule mosaicModule) {
                this.mosaicModule = Preconditions.checkNotNull(mosaicModule);
                initialize();
            }

            private void initialize() {
                // The module receives the unscoped BitmapMosaicJava factory, and its result is
                // cached.
                this.bitmapMosaicProvider =
                        DoubleCheck.provider(
                                MosaicModule_ProvideBitmapMosaicFactory.create(
                                        mosaicModule,
                                        BitmapMosaicJava_Factory.create()));
                // Unscoped with a noOp injector; only the cached provider below reads it.
                this.mosaicPresenterProvider =
                        MosaicPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                SmearTargetComponentImpl.this.targetProvider,
                                bitmapMosaicProvider);
                this.presenterProvider =
                        DoubleCheck.provider(
                                MosaicModule_ProvidePresenterFactory.create(
                                        mosaicModule,
                                        mosaicPresenterProvider));
                this.mosaicActivityMembersInjector = MosaicActivity_MembersInjector.create(presenterProvider);
            }

            /**
             * Gives the activity the cached presenter.
             */
            @Override
            public void inject(MosaicActivity activity) {
                mosaicActivityMembersInjector.injectMembers(activity);
            }
        }

        /**
         * Graph for ImageFilterFragment: the module builds a cached presenter from the enclosing
         * target and an ImageFilterImpl provider.
         */
        private final class ImageFilterPicBoardComponentImpl implements ImageFilterPicBoardComponent {
            private final ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule;
            private Provider<ImageFilterImpl> imageFilterImplProvider;
            private Provider<ImageFilterContract.Presenter> presenterProvider;
            private MembersInjector<ImageFilterFragment> imageFilterFragmentMembersInjector;

            private ImageFilterPicBoardComponentImpl(ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule) {
                this.imageFilterPicBoardPresenterModule = Preconditions.checkNotNull(imageFilterPicBoardPresenterModule);
                initialize();
            }

            private void initialize() {
                // Unscoped: each get builds a new ImageFilterImpl with a new BitmapFilter, the
                // application and a FileManager.
                this.imageFilterImplProvider =
                        ImageFilterImpl_Factory.create(
                                DaggerApplicationComponent.this.applicationProvider,
                                BitmapFilter_Factory.create(),
                                DaggerApplicationComponent.this.fileManagerProvider);
                // Cached, so the module runs once and reads the filter provider through that
                // single call.
                this.presenterProvider =
                        DoubleCheck.provider(
                                ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory.create(
                                        imageFilterPicBoardPresenterModule,
                                        SmearTargetComponentImpl.this.targetProvider,
                                        imageFilterImplProvider));
                this.imageFilterFragmentMembersInjector =
                        ImageFilterFragment_MembersInjector.create(presenterProvider);
            }

            /**
             * Gives the fragment the cached presenter.
             */
            @Override
            public void inject(ImageFilterFragment fragment) {
                imageFilterFragmentMembersInjector.injectMembers(fragment);
            }
        }

        /**
         * Graph for ImagePasteFragment. A board, counter board, pastePicFactory, local image store
         * and image data source feed the presenter, and a render over the same board forwards item
         * clicks; the nested text edit component reuses the board.
         */
        private final class ImagePastePicBoardComponentImpl implements ImagePastePicBoardComponent {
            private final PastePicBoardModule pastePicBoardModule;
            private final ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule;
            private final ImagePasteDataSourceModule imagePasteDataSourceModule;
            private Provider<IPastePicBoard> pastePicBoardProvider;
            private Provider<TextPasteCounterBoard> textPasteCounterBoardProvider;
            private Provider<PastePicFactory> pastePicFactoryProvider;
            private Provider<LocalPasteImageDBHelper> localPasteImageDBHelperProvider;
            private Provider<LocalPasteImageManager> localPasteImageManagerProvider;
            private Provider<IImagePasteDataSource> imagePasteDataSourceProvider;
            private final ImagePasteInitLocationModule imagePasteInitLocationModule;
            private Provider<IImagePasteInitLocation> imagePasteInitLocationProvider;
            private Provider<ImagePasteContract.Presenter> presenterProvider;
            private Provider<PastePicBaseRender.IItemClick> itemClickProvider;
            private final PastePicRenderModule pastePicRenderModule;
            private Provider<IPastePicRender> pastePicRenderProvider;
            private MembersInjector<ImagePasteFragment> imagePasteFragmentMembersInjector;

            private ImagePastePicBoardComponentImpl(
                    PastePicBoardModule pastePicBoardModule,
                    ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule,
                    ImagePasteDataSourceModule imagePasteDataSourceModule) {
                this.pastePicBoardModule = Preconditions.checkNotNull(pastePicBoardModule);
                this.imagePastePicBoardPresenterModule = Preconditions.checkNotNull(imagePastePicBoardPresenterModule);
                this.imagePasteDataSourceModule = Preconditions.checkNotNull(imagePasteDataSourceModule);
                // Both this module and the render module on the next line are made here rather
                // than supplied by the caller.
                this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
                this.pastePicRenderModule = new PastePicRenderModule();
                initialize();
            }

            private void initialize() {
                // Cached board; the counter board, the render and each nested TextEditFragment all
                // use this one instance.
                this.pastePicBoardProvider =
                        DoubleCheck.provider(
                                PastePicBoardModule_ProvideTextBoardFactory.create(pastePicBoardModule));
                // Unscoped: each get wraps the same cached board in a new TextPasteCounterBoard.
                // The presenter is its only reader.
                this.textPasteCounterBoardProvider =
                        TextPasteCounterBoard_Factory.create(pastePicBoardProvider);
                // Cached, built once by the module from the application.
                this.pastePicFactoryProvider =
                        DoubleCheck.provider(
                                PastePicBoardModule_ProvidePastePicFactoryFactory.create(
                                        pastePicBoardModule,
                                        DaggerApplicationComponent.this.applicationProvider));
                // Cached DB helper, the first link of the local image chain.
                this.localPasteImageDBHelperProvider =
                        DoubleCheck.provider(
                                ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory.create(
                                        imagePasteDataSourceModule,
                                        DaggerApplicationComponent.this.applicationProvider));
                // Cached manager over the helper, a FileManager and the shared SqlBrite. The same
                // instance goes both into the data source and directly into the presenter.
                this.localPasteImageManagerProvider =
                        DoubleCheck.provider(
                                LocalPasteImageManager_Factory.create(
                                        localPasteImageDBHelperProvider,
                                        DaggerApplicationComponent.this.fileManagerProvider,
                                        DaggerApplicationComponent.this.sqlBriteProvider));
                // Cached data source from the module over the application, the API service, the
                // local manager and a prefs wrapper factory.
                this.imagePasteDataSourceProvider =
                        DoubleCheck.provider(
                                ImagePasteDataSourceModule_ProvidePasteDataSourceFactory.create(
                                        imagePasteDataSourceModule,
                                        DaggerApplicationComponent.this.applicationProvider,
                                        DaggerApplicationComponent.this.apiServiceProvider,
                                        localPasteImageManagerProvider,
                                        DaggerApplicationComponent.this.sharedPrefsWrapperFactoryProvider));
                this.imagePasteInitLocationProvider =
                        ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
                                imagePasteInitLocationModule,
                                ImagePasteRandomInitLocation_Factory.create());
                // The module builds the presenter from ten inputs. Because the result is cached,
                // these providers are consulted only on the first get.
                this.presenterProvider =
                        DoubleCheck.provider(
                                ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory.create(
                                        imagePastePicBoardPresenterModule,
                                        DaggerApplicationComponent.this.applicationProvider,
                                        SmearTargetComponentImpl.this.targetProvider,
                                        textPasteCounterBoardProvider,
                                        pastePicFactoryProvider,
                                        imagePasteDataSourceProvider,
                                        DaggerApplicationComponent.this.downloadManagerProvider,
                                        DaggerApplicationComponent.this.fileManagerProvider,
                                        localPasteImageManagerProvider,
                                        imagePasteInitLocationProvider));
                // The click handler also comes from the presenter module, cached.
                this.itemClickProvider =
                        DoubleCheck.provider(
                                ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory.create(
                                        imagePastePicBoardPresenterModule));
                // The render module receives the application, the cached board and the click
                // handler; its result is cached.
                this.pastePicRenderProvider =
                        DoubleCheck.provider(
                                PastePicRenderModule_ProvideTextRenderFactory.create(
                                        pastePicRenderModule,
                                        DaggerApplicationComponent.this.applicationProvider,
                                        pastePicBoardProvider,
                                        itemClickProvider));
                this.imagePasteFragmentMembersInjector =
                        ImagePasteFragment_MembersInjector.create(presenterProvider, pastePicRenderProvider);
            }

            /**
             * Gives the fragment the cached presenter and render.
             */
            @Override
            public void inject(ImagePasteFragment fragment) {
                imagePasteFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * A new nested component per call, all reading this component's cached board.
             */
            @Override
            public TextEditComponent createTextEditComponent() {
                return new TextEditComponentImpl();
            }

            private final class TextEditComponentImpl implements TextEditComponent {
                private MembersInjector<TextEditFragment> textEditFragmentMembersInjector;

                private TextEditComponentImpl() {
                    initialize();
                }

                /**
                 * ImagePastePicBoardComponentImpl.this points the fragment at this paste board
                 * rather than the ones in the other paste components.
                 */
                private void initialize() {
                    this.textEditFragmentMembersInjector =
                            TextEditFragment_MembersInjector.create(
                                    ImagePastePicBoardComponentImpl.this.pastePicBoardProvider,
                                    DaggerApplicationComponent.this.apiServiceProvider,
                                    DaggerApplicationComponent.this.keyboardHeightCacheProvider);
                }

                @Override
                public void inject(TextEditFragment instance) {
                    textEditFragmentMembersInjector.injectMembers(instance);
                }
            }
        }

        /**
         * Graph for TextPasteFragment. A board and a pastePicFactory feed a cached presenter over
         * the enclosing target, and a render over the same board forwards item clicks; nested text
         * edit fragments reuse the board.
         */
        private final class TextPastePicBoardComponentImpl implements TextPastePicBoardComponent {
            private final PastePicBoardModule pastePicBoardModule;
            private final TextPastePicBoardPresenterModule textPastePicBoardPresenterModule;
            private final PastePicRenderModule pastePicRenderModule;
            private Provider<IPastePicBoard> pastePicBoardProvider;
            private Provider<PastePicFactory> pastePicFactoryProvider;
            private Provider<TextPasteContract.Presenter> presenterProvider;
            private Provider<PastePicBaseRender.IItemClick> itemClickProvider;
            private Provider<IPastePicRender> pastePicRenderProvider;
            private MembersInjector<TextPasteFragment> textPasteFragmentMembersInjector;

            private TextPastePicBoardComponentImpl(
                    PastePicBoardModule pastePicBoardModule,
                    TextPastePicBoardPresenterModule textPastePicBoardPresenterModule) {
                this.pastePicBoardModule = Preconditions.checkNotNull(pastePicBoardModule);
                this.textPastePicBoardPresenterModule = Preconditions.checkNotNull(textPastePicBoardPresenterModule);
                this.pastePicRenderModule = new PastePicRenderModule();
                initialize();
            }

            private void initialize() {
                // Cached board shared by the presenter, the render and each TextEditFragment.
                this.pastePicBoardProvider =
                        DoubleCheck.provider(
                                PastePicBoardModule_ProvideTextBoardFactory.create(pastePicBoardModule));
                // Cached, built once by the module from the application.
                this.pastePicFactoryProvider =
                        DoubleCheck.provider(
                                PastePicBoardModule_ProvidePastePicFactoryFactory.create(
                                        pastePicBoardModule,
                                        DaggerApplicationComponent.this.applicationProvider));
                // Unlike the image paste graph, the presenter receives the board itself rather
                // than a counter board wrapper.
                this.presenterProvider =
                        DoubleCheck.provider(
                                TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory.create(
                                        textPastePicBoardPresenterModule,
                                        DaggerApplicationComponent.this.applicationProvider,
                                        SmearTargetComponentImpl.this.targetProvider,
                                        pastePicBoardProvider,
                                        pastePicFactoryProvider));
                this.itemClickProvider =
                        DoubleCheck.provider(
                                TextPastePicBoardPresenterModule_ProvideTextItemClickFactory.create(
                                        textPastePicBoardPresenterModule));
                // The render module receives the application, the cached board and the click
                // handler; its result is cached.
                this.pastePicRenderProvider =
                        DoubleCheck.provider(
                                PastePicRenderModule_ProvideTextRenderFactory.create(
                                        pastePicRenderModule,
                                        DaggerApplicationComponent.this.applicationProvider,
                                        pastePicBoardProvider,
                                        itemClickProvider));
                this.textPasteFragmentMembersInjector =
                        TextPasteFragment_MembersInjector.create(presenterProvider, pastePicRenderProvider);
            }

            /**
             * Gives the fragment the cached presenter and render.
             */
            @Override
            public void inject(TextPasteFragment fragment) {
                textPasteFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * A new nested component per call, all reading this component's cached board.
             */
            @Override
            public TextEditComponent createTextEditComponent() {
                return new TextEditComponentImpl();
            }

            private final class TextEditComponentImpl implements TextEditComponent {
                private MembersInjector<TextEditFragment> textEditFragmentMembersInjector;

                private TextEditComponentImpl() {
                    initialize();
                }

                private void initialize() {
                    // TextPastePicBoardComponentImpl.this ties the fragment to this text paste
                    // board.
                    this.textEditFragmentMembersInjector =
                            TextEditFragment_MembersInjector.create(
                                    TextPastePicBoardComponentImpl.this.pastePicBoardProvider,
                                    DaggerApplicationComponent.this.apiServiceProvider,
                                    DaggerApplicationComponent.this.keyboardHeightCacheProvider);
                }

                @Override
                public void inject(TextEditFragment fragment) {
                    textEditFragmentMembersInjector.injectMembers(fragment);
                }
            }
        }
    }

    /**
     * Graph for MainActivity: its own TemplateDBManager, a native ad loader and the outer
     * MoneyPackageManager.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
        private final MainActivityModule mainActivityModule;
        private final AdsModule adsModule;
        private Provider<TemplateDBHelper> templateDBHelperProvider;
        private Provider<TemplateDBManager> templateDBManagerProvider;
        private Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;
        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
            this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
            // AdsModule is created here; callers pass only the main activity module.
            this.adsModule = new AdsModule();
            initialize();
        }

        private void initialize() {
            // Unscoped helper, read once by the cached manager below.
            this.templateDBHelperProvider =
                    TemplateDBHelper_Factory.create(
                            MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.applicationProvider);
            // Own cached manager over the single outer SqlBrite.
            this.templateDBManagerProvider =
                    DoubleCheck.provider(
                            TemplateDBManager_Factory.create(
                                    templateDBHelperProvider,
                                    DaggerApplicationComponent.this.sqlBriteProvider));
            // Unscoped loader: each injection gets one newly made through AdsModule, over a new
            // NativeAdManager.
            this.loadNativeAdProvider =
                    AdsModule_ProvideLoadNativeAdFactory.create(
                            adsModule,
                            DaggerApplicationComponent.this.nativeAdManagerProvider);
            this.mainActivityMembersInjector =
                    MainActivity_MembersInjector.create(
                            templateDBManagerProvider,
                            DaggerApplicationComponent.this.moneyPackageManagerProvider,
                            loadNativeAdProvider);
        }

        /**
         * Fills the activity's DB manager, MoneyPackageManager and ad loader fields.
         */
        @Override
        public void inject(MainActivity activity) {
            mainActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Collects modules for the root component. Only SubApplicationModule has a setter, so the web
     * file and SqlBrite modules are always the defaults created in build().
     */
    public static final class Builder {
        /**
         * Required; build() rejects a missing one.
         */
        private SubApplicationModule subApplicationModule;
        private SqlBriteModule sqlBriteModule;
        private WebFileModule webFileModule;

        /**
         * Private, so Builder instances come only from DaggerApplicationComponent.builder().
         */
        private Builder() {}

        /**
         * Checks and defaults the modules, then constructs the component, which wires all outer
         * providers at once. Calling build twice on one Builder returns two components, each with
         * its own cached instances over the same module objects.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException naming the module class when setSubApplicationModule
            // was never called.
            if (subApplicationModule == null) {
                throw new IllegalStateException(
                        SubApplicationModule.class.getCanonicalName()
                                + " must be set");
            }
            // Defaulted with its no-argument constructor, since no setter can supply another.
            if (this.webFileModule == null) {
                this.webFileModule = new WebFileModule();
            }
            if (this.sqlBriteModule == null) {
                this.sqlBriteModule = new SqlBriteModule();
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * A null module makes checkNotNull throw NullPointerException. The method returns this for
         * chaining, and a later call replaces the earlier module.
         */
        public Builder setSubApplicationModule(SubApplicationModule subApplicationModule) {
            this.subApplicationModule = Preconditions.checkNotNull(subApplicationModule);
            return this;
        }
    }
}
