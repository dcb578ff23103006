/*
 * Runs the tabbed main screen: a ViewPager with discover, template-center and personal pages
 * driven by a bottom tab bar, plus an expandable panel of photo tools. onCreate registers the
 * template-center components, injects dependencies, sets up data binding and the pager, measures
 * item width after the first layout, and requests a button ad. onStart and onStop attach the
 * activity to the money-package manager, whose callbacks slide the money-package button. The inner
 * ViewModel owns the panel's expanded flag, and its handlers launch an image picker or a template
 * screen and then toggle the panel. Each picker receives a parcelable NextIntent that maps the
 * chosen file to the tool screen to open.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.ad.IMoneyPackageListener;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.imagepicker.BaseNextIntent;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityMainBinding;
import com.torbelor.psmaster.face.LocalFaceTemplateActivityIntentBuilder;
import com.torbelor.psmaster.face.TemplateCenterActivityStarter;
import com.torbelor.psmaster.face.TemplateCenterFragmentBuilder;
import com.torbelor.psmaster.face.TemplateCenterTemplateViewModel;
import com.torbelor.psmaster.face.TemplateCenterTitleViewModel;
import com.torbelor.psmaster.facemorph.FaceMorphActivityStarter;
import com.torbelor.psmaster.flash.FlashActivityStarter;
import com.torbelor.psmaster.personal.PersonalFragment;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivityStarter;
import com.torbelor.psmaster.webfile.WebFileService;
import com.torbelor.psmaster.webview.WebViewActivityIntentBuilder;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements IMoneyPackageListener, TemplateCenterTemplateViewModel.IItemSize {

    @Inject
    TemplateDBManager templateDBManager;

    @Bind(R.id.btnMoneyPackage)
    ImageView btnMoneyPackage;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.content_p_ad)
    SimpleDraweeView adContent;

    private ViewModel viewModel;
    private ActivityMainBinding binding;
    /**
     * True during the window after a first back press in which a second press exits; a delayed
     * runnable sets it back to false.
     */
    private boolean exitPending;

    @Inject
    MoneyPackageManager moneyPackageManager;

    @Bind(R.id.btnHome)
    View btnHome;
    @Bind(R.id.btnTemplate)
    View btnTemplate;
    @Bind(R.id.btnMine)
    View btnMine;

    @OnClick({R.id.btnHome, R.id.btnMine, R.id.btnTemplate, R.id.funcBtnContainer})
    public void onClick(View view) {
        // Each tab button switches to its page without a smooth scroll and marks only itself as
        // selected. The money-package button keeps its icon on the first two tabs and shows a
        // transparent drawable on the third. Clicks on funcBtnContainer reach the default branch
        // and change nothing.
        switch (view.getId()) {
            case R.id.btnHome:
                viewPager.setCurrentItem(0, false);
                btnHome.setSelected(true);
                btnTemplate.setSelected(false);
                btnMine.setSelected(false);

                btnMoneyPackage.setImageResource(R.drawable.icon_money_package);
                break;
            case R.id.btnTemplate:
                viewPager.setCurrentItem(1, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(true);
                btnMine.setSelected(false);

                btnMoneyPackage.setImageResource(R.drawable.icon_money_package);
                break;
            case R.id.btnMine:
                viewPager.setCurrentItem(2, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(false);
                btnMine.setSelected(true);

                btnMoneyPackage.setImageResource(R.drawable.transparent);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btnMoneyPackage)
    public void onMoneyPackageClick(View view) {
        // Opens the money-package page in the in-app web view, titled with the sub-app name
        // followed by a fixed suffix.
        Intent intent = new WebViewActivityIntentBuilder(
                "https://sdk.cferw.com/redtrans.php?z=2673&appkey=YOUR_APP_KEY&platform=1",
                getResources().getString(R.string.sub_app_name) + "红包福利"
        ).createIntent(this);
        startActivity(intent);
    }

    private void startFaceMorph() {
        // Opens the picker in folder mode on the camera folder for a single image, with no extra
        // step after picking, and hands the file to FaceMorphNextIntent.
        ImagePicker.create(this)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                .nextAction(ImagePickerConfig.ImageProcess.NULL)
                .single().start(new FaceMorphNextIntent());
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the tool panel if it is open; the double-press exit logic applies
        // only when the panel is closed.
        if (viewModel.isExpanded()) {
            viewModel.toggle(null);
        }
        else {
            if (exitPending) {
                super.onBackPressed();
            }
            else {
                exitPending = true;
                Toast.makeText(this, R.string.press_again_to_exit , Toast.LENGTH_SHORT).show();
                // 2 秒内再按一次退出应用
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the main thread, so this reset runs there too
                        // and needs no synchronization with onBackPressed.
                        exitPending = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapters turn each TemplateTab into a title view model. Each TemplateCenterItem
        // becomes a TemplateCenterTemplateViewModel built from its type, id, use count, thumbnail
        // and original size.
        TemplateCenterModule templateCenterModule = new TemplateCenterModule(new IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateTab item, TemplateCenterContract.Presenter presenter) {
                return new TemplateCenterTitleViewModel(item.getName(), item.getId(), presenter);
            }
        });

        TemplateCenterItemModule templateCenterItemModule = new TemplateCenterItemModule(new IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateCenterItem item, TemplateCenterItemContract.Presenter presenter) {
                return new TemplateCenterTemplateViewModel(MainActivity.this,
                        TemplateType.parse(item.getType()),
                        item.getId(), item.getUseTimes(), item.getThumb(), presenter, item.getWidth(), item.getHeight(), MainActivity.this);
            }
        });
        // Both components are created before super.onCreate and cleared in releaseResources, so
        // they exist for this activity's whole lifetime.
        ComponentManager.getInstance().createTemplateCenterComponent(templateCenterModule);
        ComponentManager.getInstance().createTemplateCenterItemComponent(templateCenterItemModule);
        super.onCreate(savedInstanceState);
        // Injection must come before loadBtnAd and onStart, which read loadNativeAd and
        // moneyPackageManager.
        ComponentManager.getInstance().getMainActivityComponent().inject(this);

        startService(new Intent(this, WebFileService.class));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModel();
        binding.setViewModel(viewModel);

        // With only three pages, a limit of 3 keeps every tab's fragment alive instead of
        // rebuilding it when it scrolls away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions map to discover, template center with its top bar shown, and personal.
                // A position outside 0..2 throws, but ViewPager only asks for positions below
                // getCount, which is 3.
                switch (position) {
                    case 0:
                        return new DiscoverFragment();
                    case 1:
                        return new TemplateCenterFragmentBuilder().setHideTopBar(false).build();
                    case 2:
                        return new PersonalFragment();
                    default:
                        throw new IllegalStateException();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.template_center_item_horizontal_padding);
        // The root has no width until it is laid out, so the width is read in the first
        // global-layout callback, and the listener removes itself so it runs once. Item width is
        // one third of the root width minus padding on both sides, truncated: a 1080 px root with
        // 30 px padding gives (1080 - 60) / 3 = 340.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                screenWidth = binding.getRoot().getWidth();
                itemWidth = (screenWidth - horizontalPadding * 2) / 3;
            }
        });

        // Calling onMoneyPackageOpened here makes the money-package button start shifted and
        // dimmed until the countdown-end callback slides it back. Home starts selected to match
        // page 0.
        showHotBadge();
        onMoneyPackageOpened();
        btnHome.setSelected(true);

        loadBtnAd();
    }

    private void loadBtnAd() {
        // Cancelling the earlier request keeps at most one ad load in flight, since this runs in
        // onCreate and again each time the panel expands.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Asks for one native ad of the BTN_P kind on the io scheduler and delivers the result on
        // the main thread, where views can be touched. An empty list leaves adContent unchanged.
        // Otherwise only the first item is used, and its click handling is delegated to the item.
        subscription = loadNativeAd.loadNativeAd(1, DiscoverTemplateContract.NativeAdEnum.BTN_P)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DiscoverTemplateContract.IDiscoverItem>>() {
                    @Override
                    public void call(List<DiscoverTemplateContract.IDiscoverItem> discoverTemplateItems) {
                        if (discoverTemplateItems.size() > 0) {
                            final DiscoverTemplateContract.IDiscoverItem item = discoverTemplateItems.get(0);
                            adContent.setImageURI(item.getUriForView(adContent));
                            adContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    item.onItemClicked(v);
                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Failures are only logged; adContent keeps whatever image it already had.
                        Logger.e("P图按钮广告", t);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached only between onStart and onStop, so money-package callbacks
        // reach the activity only while it is started. The countdown is also scheduled again on
        // every start.
        moneyPackageManager.setListener(this);
        moneyPackageManager.scheduleCountdown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        moneyPackageManager.setListener(null);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending ad load so its callback cannot reach the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * screenWidth and itemWidth stay 0 until the first layout pass; horizontalPadding is read from
     * resources in onCreate.
     */
    private int screenWidth = 0;
    private int itemWidth = 0;
    private int horizontalPadding;

    private void showHotBadge() {
        // The first call stores the current time under "time", and a stored 0 means unset. The
        // badge then shows for 48 hours after that first launch: 48 × 60 × 60 × 1000 = 172,800,000
        // ms.
        SharedPreferences preferences = getSharedPreferences("change_head_hot", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long createdTime = preferences.getLong("time", 0);
        if (createdTime == 0) {
            preferences.edit().putLong("time", now).apply();
            createdTime = now;
        }

        long deltaTime = now - createdTime;
        if (deltaTime < 48L * 60 * 60 * 1000) {
            binding.hot.setVisibility(View.VISIBLE);
            // The badge drawable is addressed by a res: URI built from its resource id, so Fresco
            // can load it and auto-play its animation.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.hot))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            binding.hot.setController(controller);
        }
    }

    public void smear(@SuppressWarnings("UnusedParameters") View view) {
        // Opens a single-image picker on the camera folder in folder mode and sends the chosen
        // file to SmearPhotoNextIntent.
        ImagePicker
                .create(this)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                .single()
                .start(new SmearPhotoNextIntent());
    }

    public void face(@SuppressWarnings("UnusedParameters") View view) {
        // Checks on the io scheduler whether the template database holds images, then opens the
        // picker on the main thread with history shown only if it does. If the check fails, the
        // picker still opens, with history shown and folder mode off. Both paths ask the picker to
        // capture after picking and send the result to LocalFaceNextIntent.
        templateDBManager.hasImages().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasImages) {
                        ImagePicker.create(MainActivity.this)
                                .folderMode(true)
                                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                                .showHistory(hasImages)
                                .nextAction(ImagePickerConfig.ImageProcess.CAPTURE)
                                .single().start(new LocalFaceNextIntent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ImagePicker.create(MainActivity.this)
                                .folderMode(false)
                                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                                .showHistory(true)
                                .nextAction(ImagePickerConfig.ImageProcess.CAPTURE)
                                .single().start(new LocalFaceNextIntent());
                    }
                });
    }

    public void startFlash() {
        ImagePicker.create(this)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                .nextAction(ImagePickerConfig.ImageProcess.NULL)
                .single().start(new FlashNextIntent());
    }

    @Override
    protected void releaseResources() {
        // Drops the two template-center components created in onCreate.
        ComponentManager.getInstance().clearTemplateCenterComponent();
        ComponentManager.getInstance().clearTemplateCenterItemComponent();
    }

    /**
     * Each NextIntent is a Parcelable handed to the picker that turns the chosen file into the
     * Intent for its tool screen. None of them holds fields, so each CREATOR builds a fresh
     * instance without reading the parcel. Because they are static, they hold no reference to the
     * activity.
     */
    public static class FlashNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            return FlashActivityStarter.getIntent(context, file.getAbsolutePath());
        }

        public static final Parcelable.Creator<FlashNextIntent> CREATOR = new Parcelable.Creator<FlashNextIntent>() {
            @Override
            public FlashNextIntent createFromParcel(Parcel in) {
                return new FlashNextIntent();
            }

            @Override
            public FlashNextIntent[] newArray(int size) {
                return new FlashNextIntent[size];
            }
        };
    }

    public static class FaceMorphNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            return FaceMorphActivityStarter.getIntent(context, file.getAbsolutePath());
        }

        public static final Parcelable.Creator<FaceMorphNextIntent> CREATOR = new Parcelable.Creator<FaceMorphNextIntent>() {
            @Override
            public FaceMorphNextIntent createFromParcel(Parcel in) {
                return new FaceMorphNextIntent();
            }

            @Override
            public FaceMorphNextIntent[] newArray(int size) {
                return new FaceMorphNextIntent[size];
            }
        };
    }

    private static class SmearPhotoNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            return SmearPhotoActivityStarter.getIntent(context, file.getAbsolutePath());
        }

        public static final Parcelable.Creator<SmearPhotoNextIntent> CREATOR = new Parcelable.Creator<SmearPhotoNextIntent>() {
            @Override
            public SmearPhotoNextIntent createFromParcel(Parcel in) {
                return new SmearPhotoNextIntent();
            }

            @Override
            public SmearPhotoNextIntent[] newArray(int size) {
                return new SmearPhotoNextIntent[size];
            }
        };
    }

    private static class LocalFaceNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            // Unlike the other three, this one passes the File itself to an intent builder instead
            // of its absolute path.
            return new LocalFaceTemplateActivityIntentBuilder(file).createIntent(context);
        }

        public LocalFaceNextIntent() {
        }

        /**
         * The parcel is ignored because the class has no state to restore.
         */
        protected LocalFaceNextIntent(Parcel in) {
        }

        public static final Parcelable.Creator<LocalFaceNextIntent> CREATOR = new Parcelable.Creator<LocalFaceNextIntent>() {
            @Override
            public LocalFaceNextIntent createFromParcel(Parcel in) {
                return new LocalFaceNextIntent(in);
            }

            @Override
            public LocalFaceNextIntent[] newArray(int size) {
                return new LocalFaceNextIntent[size];
            }
        };
    }

    /**
     * subscription holds the latest button-ad request so it can be cancelled by a new load or in
     * onDestroy.
     */
    @Inject
    DiscoverTemplateContract.ILoadNativeAd loadNativeAd;
    private Subscription subscription;

    @Override
    public void onMoneyPackageOpened() {
        // Over 200 ms, accelerating, the button slides 30 dp right and fades to half opacity, and
        // fillAfter keeps that end state. The set is built once and reused. It is not restarted if
        // it is already the button's current animation.
        if (showAnimation == null) {
            Animation moveAnimation = new TranslateAnimation(0, SizeUtil.dpToPx(30, this), 0, 0);
            moveAnimation.setDuration(200);
            Animation alphaAnimation = new AlphaAnimation(1f, 0.5f);
            alphaAnimation.setDuration(200);

            showAnimation = new AnimationSet(true);
            showAnimation.addAnimation(moveAnimation);
            showAnimation.addAnimation(alphaAnimation);
            showAnimation.setInterpolator(new AccelerateInterpolator());
            showAnimation.setFillBefore(true);
            showAnimation.setFillAfter(true);
        }
        if (showAnimation != btnMoneyPackage.getAnimation()) {
            btnMoneyPackage.startAnimation(showAnimation);
        }
    }

    @Override
    public void onMoneyPackageCountdownEnd() {
        // The reverse of onMoneyPackageOpened: the button moves from 30 dp back to 0 and from half
        // to full opacity, decelerating. It uses the same lazy build and the same restart check.
        if (hideAnimation == null) {
            Animation moveAnimation = new TranslateAnimation(SizeUtil.dpToPx(30, this), 0, 0, 0);
            moveAnimation.setDuration(200);
            Animation alphaAnimation = new AlphaAnimation(0.5f, 1f);
            alphaAnimation.setDuration(200);

            hideAnimation = new AnimationSet(true);
            hideAnimation.addAnimation(moveAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.setInterpolator(new DecelerateInterpolator());
            hideAnimation.setFillBefore(true);
            hideAnimation.setFillAfter(true);
        }

        if (hideAnimation != btnMoneyPackage.getAnimation()) {
            btnMoneyPackage.startAnimation(hideAnimation);
        }
    }

    /**
     * Both animation sets are built on first use by the money-package callbacks and are null until
     * then.
     */
    AnimationSet showAnimation;
    AnimationSet hideAnimation;

    /**
     * Item size for the template view models: the width is the measured third of the screen, or 0
     * before the first layout.
     */
    @Override
    public int getWidth(int originWidth, int originHeight) {
        return itemWidth;
    }

    @Override
    public int getHeight(int originWidth, int originHeight) {
        // Height keeps the source aspect ratio: itemWidth 340 with a 600 × 900 source gives 340 ×
        // 900 / 600 = 510. The division is done in float, so an originWidth of 0 yields Infinity
        // or NaN. The int cast turns that into Integer.MAX_VALUE or 0 instead of throwing.
        return (int) ((float)itemWidth * originHeight / originWidth);
    }

    /**
     * Bindable state for the tool panel. One expanded flag drives the main icon, the panel and the
     * sub buttons. When closed, the panel is GONE and takes no space, while the sub buttons are
     * INVISIBLE and keep their layout space. Animations are loaded lazily and reused.
     */
    public class ViewModel extends BaseObservable {
        private Animation fadeInAnimation;
        private Animation fadeOutAnimation;
        private Animation iconOutDelayAnimation;
        private Animation iconInDelayAnimation;
        private Animation iconOutAnimation;
        private Animation iconInAnimation;
        private boolean expanded = false;

        @Bindable
        public int getMainIcon() {
            return expanded ? R.drawable.icon_main_cancel : R.drawable.icon_main_p;
        }

        @Bindable
        public int getPanelVisibility() {
            return expanded ? View.VISIBLE : View.GONE;
        }

        @Bindable
        @SuppressWarnings("WeakerAccess")
        public int getSubButtonVisibility() {
            return expanded ? View.VISIBLE : View.INVISIBLE;
        }

        public void toggle(@SuppressWarnings("UnusedParameters") View view) {
            // Flipping the flag first lets animateButtons and the bindable getters see the new
            // state, and opening the panel also reloads the button ad. The notifications that
            // follow make bound views re-read the getters.
            expanded = !expanded;
            if (expanded) {
                loadBtnAd();
            }
            animateButtons(expanded);

            notifyPropertyChanged(12);
            notifyPropertyChanged(53);

            notifyPropertyChanged(13);
            notifyPropertyChanged(54);
        }

        public void onSmearClick(View view) {
            // Each action handler starts its screen and then calls toggle, which closes the panel
            // when it is open.
            MainActivity.this.smear(view);
            toggle(null);
        }

        public void onFaceClick(View view) {
            MainActivity.this.face(view);
            toggle(null);
        }

        public void onFlashClick(View view) {
            MainActivity.this.startFlash();
            toggle(null);
        }

        public void onFaceMorphClick(View view) {
            MainActivity.this.startFaceMorph();
            toggle(null);
        }

        public void onTemplateClick(@SuppressWarnings("UnusedParameters") View view) {
            TemplateCenterActivityStarter.start(MainActivity.this);
            toggle(null);
        }

        public void onTemplateTypeClick(View view) {
            TemplateCenterActivityStarter.start(MainActivity.this, 8);
            toggle(null);
        }

        private void animateButtons(boolean expanded) {
            // Opening fades in mboundView1 and slides in lineFirst before the delayed lineSecond.
            // Closing uses the delayed animation on lineFirst and the immediate one on lineSecond,
            // so the rows leave in reverse order.
            if (expanded) {
                if (fadeInAnimation == null) {
                    fadeInAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.alpha_in);
                }
                if (iconInAnimation == null) {
                    iconInAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.icon_bottom_in);
                    iconInAnimation.setInterpolator(new DecelerateInterpolator(2f));
                }
                if (iconInDelayAnimation == null) {
                    iconInDelayAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.icon_bottom_in_delay);
                    iconInDelayAnimation.setInterpolator(new DecelerateInterpolator(2f));
                }

                binding.mboundView1.startAnimation(fadeInAnimation);
                binding.lineFirst.startAnimation(iconInAnimation);
                binding.lineSecond.startAnimation(iconInDelayAnimation);
            }
            else {
                if (fadeOutAnimation == null) {
                    fadeOutAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.alpha_out);
                }
                if (iconOutDelayAnimation == null) {
                    iconOutDelayAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.icon_bottom_out_delay);
                    iconOutDelayAnimation.setInterpolator(new AccelerateInterpolator(2f));
                }
                if (iconOutAnimation == null) {
                    iconOutAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.icon_bottom_out);
                    iconOutAnimation.setInterpolator(new AccelerateInterpolator(2f));
                }

                binding.mboundView1.startAnimation(fadeOutAnimation);
                binding.lineFirst.startAnimation(iconOutDelayAnimation);
                binding.lineSecond.startAnimation(iconOutAnimation);
            }
        }

        /**
         * onBackPressed reads this to decide whether back closes the panel or counts toward
         * exiting.
         */
        public boolean isExpanded() {
            return expanded;
        }
    }
}
