/*
 * Root dependency graph of the app, scoped as Singleton, so any Singleton-scoped binding is
 * created once per component instance and shared by everything it builds. The component lists no
 * modules, so its own bindings come from Inject-annotated constructors. Screens get subcomponents
 * through the factory methods, passing in the modules those subcomponents need, and the
 * subcomponents can also use the parent's bindings. The inject methods fill the Inject-annotated
 * fields of objects the platform creates, such as activities, fragments, the application and a
 * service.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.psmaster.SubAppApplication;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.EditTextActivity;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.TemplateCenterComponent;
import com.torbelor.psmaster.face.TemplateCenterItemComponent;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.facemorph.FaceMorphComponent;
import com.torbelor.psmaster.facemorph.FaceMorphModule;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.image.ImageCropComponent;
import com.torbelor.psmaster.main.DiscoverListComponent;
import com.torbelor.psmaster.main.DiscoverTemplateActivity;
import com.torbelor.psmaster.message.CommentMessageFragment;
import com.torbelor.psmaster.message.LikeMessageFragment;
import com.torbelor.psmaster.payment.RewardComponent;
import com.torbelor.psmaster.personal.CropAvatarActivity;
import com.torbelor.psmaster.personal.EditProfileActivity;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.setting.AboutUsComponent;
import com.torbelor.psmaster.setting.SettingComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;
import com.torbelor.psmaster.template.CommentActivity;
import com.torbelor.psmaster.template.CommentImagePreviewActivity;
import com.torbelor.psmaster.template.SingleTemplateActivity;
import com.torbelor.psmaster.template.TemplateFragment;
import com.torbelor.psmaster.webfile.WebFileService;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface ApplicationComponent {
    /**
     * Each factory call returns a new subcomponent built from the module instances passed in, so
     * two calls share only what this component holds.
     */
    MainActivityComponent mainActivityComponent(MainActivityModule mainActivityModule);

    ResultComponent resultComponent(ShareModule shareModule);

    SmearTargetComponent smearTargetComponent(SmearTargetModule smearTargetModule);

    /**
     * Takes no arguments, so the splash subcomponent is built without any module state supplied by
     * the caller.
     */
    SplashComponent splashComponent();

    AddTextComponent addTextComponent(AddTextPresenterModule addTextPresenterModule);

    FaceCaptureComponent faceCaptureComponent(FaceCapturePresenterModule faceCapturePresenterModule);

    LocalFaceHistoryComponent localFaceHistoryComponent(LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule);

    LocalFaceTemplateComponent localFaceTemplateComponent(LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule);

    /**
     * TemplateCenterDataSourceModule is also an argument of the next two factories. Each call uses
     * the instance it is given, so whether these subcomponents share that module's state depends
     * on whether callers pass the same instance.
     */
    TemplateCenterComponent templateCenterComponent(
        TemplateCenterModule templateCenterModule, TemplateCenterDataSourceModule templateCenterDataSourceModule);

    TemplateCenterItemComponent templateCenterItemComponent(
        TemplateCenterItemModule templateCenterItemModule, TemplateCenterDataSourceModule templateCenterDataSourceModule);

    TemplateEditPageComponent templateEditPageComponent(
        TemplateEditPageModule templateEditPageModule, TemplateCenterDataSourceModule templateCenterDataSourceModule);

    FaceMorphComponent faceMorphComponent(FaceMorphModule faceMorphModule);

    HotTextComponent hotTextComponent(HotTextModule hotTextModule, HotTextViewModule hotTextViewModule);

    ImageCropComponent imageCropComponent(ImageCropModule imageCropModule);

    DiscoverListComponent discoverListComponent(DiscoverTemplateModule discoverTemplateModule);

    RewardComponent rewardComponent(RewardModule rewardModule);

    AboutUsComponent aboutUsComponent(AboutUsModule aboutUsModule);

    SettingComponent settingComponent(SettingModule settingModule);

    /**
     * Needs three module instances. SmearTargetModule is also the only argument of
     * smearTargetComponent, and each call uses only the instance passed to it.
     */
    PasteTemplateComponent pasteTemplateComponent(
        PasteTemplateModule pasteTemplateModule,
        SmearTargetModule smearTargetModule,
        PasteTemplateViewModule pasteTemplateViewModule);

    // 依赖注入
    void inject(SubAppApplication app);
    /**
     * Injection works on the declared parameter type: a subclass passed here gets only the fields
     * this type declares, so each class to be injected needs its own overload.
     */
    void inject(EditTextActivity activity);
    void inject(FaceMorphTextActivity activity);
    void inject(DiscoverTemplateActivity activity);
    void inject(CommentMessageFragment fragment);
    void inject(LikeMessageFragment fragment);
    void inject(CropAvatarActivity activity);
    void inject(EditProfileActivity activity);
    void inject(LoginActivity activity);
    void inject(BookmarkTemplateActivity activity);
    void inject(CommentActivity activity);
    void inject(CommentImagePreviewActivity activity);
    void inject(SingleTemplateActivity activity);
    void inject(TemplateFragment fragment);
    /**
     * The service is injected the same way as the screens; this call must run before any of its
     * Inject fields are read, or those fields are still null.
     */
    void inject(WebFileService webFileService);
}
