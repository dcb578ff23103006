/*
 * Holds the process-wide root Dagger graph and lazily creates, caches and releases the per-screen
 * subcomponents built from it. init must run with the Application before getInstance, which
 * otherwise throws, and the constructor builds ApplicationComponent from SubApplicationModule.
 * Each create method returns the cached instance when its field is set, and otherwise builds a new
 * subcomponent from the given parent and modules. Arguments passed on later calls are therefore
 * ignored until the matching clear method nulls the field. Child components hang off parents: the
 * smear target feeds the text paste, image paste and image filter boards, and those boards or a
 * paste template feed the shared text edit slot.
 */
package com.torbelor.psmaster.dagger.component;

import android.app.Application;
import android.support.annotation.Nullable;

import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.SubApplicationModule;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.TemplateCenterComponent;
import com.torbelor.psmaster.face.TemplateCenterItemComponent;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextViewModel;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;

import java.io.File;

public class ComponentManager {
    /**
     * Root graph, built once in the constructor and never replaced for this manager; most create
     * methods call its subcomponent factories directly.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Cached subcomponents: null means none is live and the next create call builds one, and a
     * clear method resets its slot so the following create builds afresh with new arguments.
     */
    private MainActivityComponent mainActivityComponent;
    private SmearTargetComponent smearTargetComponent;
    private TextPastePicBoardComponent textPastePicBoardComponent;
    private ImagePastePicBoardComponent imagePastePicBoardComponent;
    private TextEditComponent textEditComponent;
    private ResultComponent resultComponent;
    private SplashComponent splashComponent;
    private ImageFilterPicBoardComponent imageFilterPicBoardComponent;
    private FaceCaptureComponent faceCaptureComponent;
    private LocalFaceTemplateComponent localFaceTemplateComponent;
    private LocalFaceHistoryComponent localFaceHistoryComponent;
    private AddTextComponent addTextComponent;
    private HotTextComponent hotTextComponent;
    private TemplateCenterComponent templateCenterComponent;
    private TemplateCenterItemComponent templateCenterItemComponent;
    private TemplateEditPageComponent templateEditPageComponent;

    /**
     * Single shared manager set by init; calling init again replaces it with a new manager and a
     * new root graph, and the old manager's cached subcomponents go with it.
     */
    private static ComponentManager instance;

    /**
     * Must run before getInstance; the Application is handed to SubApplicationModule for the root
     * graph.
     */
    public static void init(Application mainApplication) {
        instance = new ComponentManager(mainApplication);
    }

    /**
     * Fails fast with IllegalStateException instead of returning null when init has not run yet.
     */
    public static ComponentManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must init before use!");
        }

        return instance;
    }

    /**
     * Private so that only init creates the manager; the generated DaggerApplicationComponent
     * builder gets SubApplicationModule through its setter before build.
     */
    private ComponentManager(Application mainApplication) {
        applicationComponent = DaggerApplicationComponent.builder()
                .setSubApplicationModule(new SubApplicationModule(mainApplication))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Built on the first call; nothing in this class resets this slot, so the same instance is
     * returned for the manager's lifetime.
     */
    public MainActivityComponent getMainActivityComponent() {
        if (mainActivityComponent == null) {
            mainActivityComponent = applicationComponent.mainActivityComponent(new MainActivityModule());
        }

        return mainActivityComponent;
    }

    /**
     * Returns the cached smear target component if present and ignores imgPath; only an empty slot
     * leads to a new SmearTargetModule(imgPath). Example: create("a.jpg") and then create("b.jpg")
     * both yield the a.jpg component until clearSmearTargetComponent runs.
     */
    public SmearTargetComponent createSmearTargetComponent(String imgPath) {
        SmearTargetComponent component = smearTargetComponent != null ?
            smearTargetComponent :
            applicationComponent.smearTargetComponent(new SmearTargetModule(imgPath));

        // Writing the field unconditionally is harmless in the cached case, because it stores back
        // the same reference.
        smearTargetComponent = component;

        return component;
    }

    /**
     * Installs a component built elsewhere and replaces any cached one; the board create methods
     * below take their parent as an argument rather than reading this slot.
     */
    public void setSmearTargetComponent(SmearTargetComponent component) {
        this.smearTargetComponent = component;
    }

    /**
     * Null before the first create or set call and after clearSmearTargetComponent.
     */
    public SmearTargetComponent getSmearTargetComponent() {
        return smearTargetComponent;
    }

    public void clearSmearTargetComponent() {
        smearTargetComponent = null;
    }

    /**
     * The smearTargetComponent parameter shadows the field and is used only when no text paste
     * board is cached, so it must be non-null in that case or the call throws
     * NullPointerException. A new PastePicBoardModule is supplied alongside the caller's presenter
     * module.
     */
    public TextPastePicBoardComponent createTextPastePicBoardComponent(
        SmearTargetComponent smearTargetComponent,
        TextPastePicBoardPresenterModule presenterModule) {
        TextPastePicBoardComponent component = textPastePicBoardComponent != null ?
            textPastePicBoardComponent :
            smearTargetComponent.createTextPastePicBoardComponent(
                new PastePicBoardModule(),
                presenterModule);

        textPastePicBoardComponent = component;

        return component;
    }

    public TextPastePicBoardComponent getTextPastePicBoardComponent() {
        return textPastePicBoardComponent;
    }

    public void clearTextPastePicBoardComponent() {
        textPastePicBoardComponent = null;
    }

    /**
     * Caches the same way as the text paste board: the parent, the presenter module and the data
     * source module are all ignored while a board is cached.
     */
    public ImagePastePicBoardComponent createImagePastePicBoardComponent(SmearTargetComponent component,
                                                                         ImagePastePicBoardPresenterModule presenterModule,
                                                                         ImagePasteDataSourceModule imagePasteDataSourceModule) {
        ImagePastePicBoardComponent imagePastePicBoardComponent = this.imagePastePicBoardComponent != null ?
                this.imagePastePicBoardComponent :
                component.createImagePastePicBoardComponent(new PastePicBoardModule(), presenterModule,
                        imagePasteDataSourceModule);

        this.imagePastePicBoardComponent = imagePastePicBoardComponent;

        return imagePastePicBoardComponent;
    }

    public ImagePastePicBoardComponent getImagePastePicBoardComponent() {
        return imagePastePicBoardComponent;
    }

    public void clearImagePastePicBoardComponent() {
        imagePastePicBoardComponent = null;
    }

    /**
     * All three overloads share the one textEditComponent slot, so whichever parent creates it
     * first wins. A later call with a different parent returns that first instance until
     * clearTextEditComponent runs.
     */
    public TextEditComponent createTextEditComponent(TextPastePicBoardComponent component) {
        TextEditComponent textEditComponent = this.textEditComponent != null ?
            this.textEditComponent : component.createTextEditComponent();

        this.textEditComponent = textEditComponent;
        return textEditComponent;
    }

    public TextEditComponent createTextEditComponent(ImagePastePicBoardComponent component) {
        TextEditComponent textEditComponent = this.textEditComponent != null ?
                this.textEditComponent : component.createTextEditComponent();

        this.textEditComponent = textEditComponent;
        return textEditComponent;
    }

    /**
     * PasteTemplateComponent names its factory textEditComponent rather than
     * createTextEditComponent, so this overload calls a different method.
     */
    public TextEditComponent createTextEditComponent(PasteTemplateComponent component) {
        TextEditComponent textEditComponent = this.textEditComponent != null ?
            this.textEditComponent : component.textEditComponent();

        this.textEditComponent = textEditComponent;
        return textEditComponent;
    }

    /**
     * Nullable because the slot is empty before any create call and after clearTextEditComponent.
     */
    @Nullable
    public TextEditComponent getTextEditComponent() {
        return textEditComponent;
    }

    public void clearTextEditComponent() {
        textEditComponent = null;
    }

    /**
     * Builds from the applicationComponent parameter, not the field of the same name, and uses
     * shareModule only on first creation; this slot has no getter, so callers keep the returned
     * instance.
     */
    public ResultComponent createResultComponent(ApplicationComponent applicationComponent,
                                                 ShareModule shareModule) {
        ResultComponent resultComponent = this.resultComponent != null ?
            this.resultComponent : applicationComponent.resultComponent(shareModule);

        this.resultComponent = resultComponent;
        return resultComponent;
    }

    public void clearResultComponent() {
        resultComponent = null;
    }

    /**
     * Like createResultComponent, this uses the passed root graph rather than the field, and it is
     * consulted only when no splash component is cached.
     */
    public SplashComponent createSplashComponent(ApplicationComponent applicationComponent) {
        SplashComponent splashComponent = this.splashComponent != null ?
            this.splashComponent : applicationComponent.splashComponent();

        this.splashComponent = splashComponent;
        return splashComponent;
    }

    public void clearSplashComponent() {
        splashComponent = null;
    }

    /**
     * A new ImageFilterPicBoardPresenterModule is always supplied, and the parent argument is read
     * only when nothing is cached.
     */
    public ImageFilterPicBoardComponent createImageFilterPicBoardComponent(SmearTargetComponent smearTargetComponent) {
        ImageFilterPicBoardComponent imageFilterPicBoardComponent = this.imageFilterPicBoardComponent != null ?
            this.imageFilterPicBoardComponent :
            smearTargetComponent.createImageFilterPicBoardComponent(new ImageFilterPicBoardPresenterModule());

        this.imageFilterPicBoardComponent = imageFilterPicBoardComponent;
        return imageFilterPicBoardComponent;
    }

    public void clearImageFilterPicBoardComponent() {
        imageFilterPicBoardComponent = null;
    }

    /**
     * templateId and isUseTextTemplate may be null and go unchanged into
     * FaceCapturePresenterModule. All four arguments are discarded while a component is cached, so
     * a capture flow with different inputs needs clearFaceCaptureComponent first.
     */
    public FaceCaptureComponent createFaceCaptureComponent(@Nullable Integer templateId,
                                                           File historyImg,
                                                           INextIntent nextIntent,
                                                           @Nullable Boolean isUseTextTemplate) {
        if (faceCaptureComponent == null) {
            faceCaptureComponent = applicationComponent.faceCaptureComponent(
                    new FaceCapturePresenterModule(templateId, historyImg, nextIntent, isUseTextTemplate));
        }

        return faceCaptureComponent;
    }

    public FaceCaptureComponent getFaceCaptureComponent() {
        return faceCaptureComponent;
    }

    public void clearFaceCaptureComponent() {
        faceCaptureComponent = null;
    }

    /**
     * img reaches LocalFaceTemplatePresenterModule only on first creation; later images are
     * ignored until the slot is cleared.
     */
    public LocalFaceTemplateComponent createLocalFaceTemplateComponent(File img) {
        if (localFaceTemplateComponent == null) {
            localFaceTemplateComponent = applicationComponent.localFaceTemplateComponent(
                    new LocalFaceTemplatePresenterModule(img));
        }

        return localFaceTemplateComponent;
    }

    public LocalFaceTemplateComponent getLocalFaceTemplateComponent() {
        return localFaceTemplateComponent;
    }

    public void clearLocalFaceTemplateComponent() {
        localFaceTemplateComponent = null;
    }

    /**
     * Takes no arguments, so the cache only decides whether the same instance is reused.
     */
    public LocalFaceHistoryComponent createLocalFaceHistoryComponent() {
        if (localFaceHistoryComponent == null) {
            localFaceHistoryComponent = applicationComponent.localFaceHistoryComponent(
                    new LocalFaceHistoryPresenterModule());
        }

        return localFaceHistoryComponent;
    }

    public LocalFaceHistoryComponent getLocalFaceHistoryComponent() {
        return localFaceHistoryComponent;
    }

    public void clearLocalFaceHistoryComponent() {
        localFaceHistoryComponent = null;
    }

    /**
     * originImg and template fix the presenter module on first creation only.
     */
    public AddTextComponent createAddTextComponent(JalvitiaFile originImg, Template template) {
        if (addTextComponent == null) {
            addTextComponent = applicationComponent.addTextComponent(new AddTextPresenterModule(originImg, template));
        }

        return addTextComponent;
    }

    public AddTextComponent getAddTextComponent() {
        return addTextComponent;
    }

    public void clearAddTextComponent() {
        addTextComponent = null;
    }

    /**
     * listener is wired into HotTextViewModule only on first creation; listeners from later calls
     * are not attached to the cached component.
     */
    public HotTextComponent createHotTextComponent(HotTextViewModel.ITextClickListener listener) {
        if (hotTextComponent == null) {
            hotTextComponent = applicationComponent.hotTextComponent(new HotTextModule(), new HotTextViewModule(listener));
        }

        return hotTextComponent;
    }

    public HotTextComponent getHotTextComponent() {
        return hotTextComponent;
    }

    public void clearHotTextComponent() {
        hotTextComponent = null;
    }

    /**
     * The caller's TemplateCenterModule is used only on first creation, and each template screen
     * is built with its own new TemplateCenterDataSourceModule instance.
     */
    public TemplateCenterComponent createTemplateCenterComponent(TemplateCenterModule module) {
        if (templateCenterComponent == null) {
            templateCenterComponent = applicationComponent.templateCenterComponent(module, new TemplateCenterDataSourceModule());
        }

        return templateCenterComponent;
    }

    public TemplateCenterComponent getTemplateCenterComponent() {
        return templateCenterComponent;
    }

    public void clearTemplateCenterComponent() {
        templateCenterComponent = null;
    }

    /**
     * This slot and the edit page slot have no getter, so the instance returned here is the only
     * way callers reach it.
     */
    public TemplateCenterItemComponent createTemplateCenterItemComponent(TemplateCenterItemModule module) {
        if (templateCenterItemComponent == null) {
            templateCenterItemComponent = applicationComponent.templateCenterItemComponent(module, new TemplateCenterDataSourceModule());
        }

        return templateCenterItemComponent;
    }
    public void clearTemplateCenterItemComponent() {
        templateCenterItemComponent = null;
    }

    /**
     * templateId is a boxed Long passed straight into TemplateEditPageModule on first creation.
     */
    public TemplateEditPageComponent createTemplateEditPageComponent(Long templateId) {
        if (templateEditPageComponent == null) {
            templateEditPageComponent = applicationComponent.templateEditPageComponent(new TemplateEditPageModule(templateId), new TemplateCenterDataSourceModule());
        }

        return templateEditPageComponent;
    }

    public void clearTemplateEditPageComponent() {
        templateEditPageComponent = null;
    }
}
