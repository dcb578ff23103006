/*
 * Shows a swipeable set of discover templates with the author and use count of the one on screen,
 * and opens the matching editor for it. The starting template arrives as the template argument and
 * the full list is read as JSON from private preferences; swiping replaces template, so Go and the
 * header follow the visible page. Go starts a picture or paste editor by the template's type and
 * sends a click event in the background; a successful editor result closes this screen with
 * RESULT_OK.
 */
package com.torbelor.psmaster.main;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivityIntentBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoverTemplateActivity extends BaseNoFragmentActivity {
    /**
     * Request code shared by both editor launches, so onActivityResult treats a picture and a
     * paste result the same way.
     */
    private static final int REQUEST_OPEN_TEMPLATE = 1;

    /**
     * Starting template; onPageSelected overwrites it, so it holds the visible page's template
     * rather than the one the screen opened with.
     */
    @Arg
    DiscoverTemplate template;

    @Inject
    ApiService apiService;

    @Bind(R.id.avatar)
    SimpleDraweeView sdvAvatar;

    @Bind(R.id.authorName)
    TextView tvAuthorName;

    @Bind(R.id.usedTimes)
    TextView tvUsedTimes;

    @Bind(R.id.view_pager)
    DiscoverTemplateViewPager mViewPager;

    @Bind(R.id.btnCompare)
    TextView btnCompare;

    /**
     * List parsed from preferences in onViewsReady; pager positions index into it.
     */
    private ArrayList<DiscoverTemplate> templates;

    @OnClick({R.id.btnGo, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                try {
                    // TemplateType.parse turns the raw type into the enum; a parsed value other
                    // than PICTURE or PASTE matches no case, so nothing is launched.
                    switch (TemplateType.parse(template.getType())) {
                        case PICTURE:
                            startActivityForResult(
                                    new TemplateEditPageActivityIntentBuilder((long) template.getId())
                                            .createIntent(this),
                                    REQUEST_OPEN_TEMPLATE
                            );

                            // Fire-and-forget: the request runs on the io scheduler, its response
                            // is ignored, and asynchronous failures are only logged and never
                            // reach the catch below.
                            apiService.createService(ITemplateService.class)
                                    .sendImageTemplateClickEvent(template.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Action1<JalvitiaResponse>() {
                                        @Override
                                        public void call(JalvitiaResponse jalvitiaResponse) {
                                            handleResponse(jalvitiaResponse);
                                        }

                                        public void handleResponse(JalvitiaResponse jalvitiaResponse) {

                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {
                                            handleError(e);
                                        }

                                        public void handleError(Throwable e) {
                                            Logger.e(e, "");
                                        }
                                    });
                            break;
                        case PASTE:
                            startActivityForResult(
                                    new PasteTemplateActivityIntentBuilder((long) template.getId())
                                            .createIntent(this),
                                    REQUEST_OPEN_TEMPLATE
                            );


                            apiService.createService(ITemplateService.class)
                                    .sendPasteTemplateClickEvent(template.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Action1<JalvitiaResponse>() {
                                        @Override
                                        public void call(JalvitiaResponse jalvitiaResponse) {
                                            handleResponse(jalvitiaResponse);
                                        }

                                        public void handleResponse(JalvitiaResponse jalvitiaResponse) {

                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {
                                            handleError(e);
                                        }

                                        public void handleError(Throwable e) {
                                            Logger.e(e, "");
                                        }
                                    });
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown synchronously in the Go branch, from parsing the type,
                    // building the intent or starting the activity, is passed to showError and the
                    // screen closes.
                    showError(e);
                    finish();
                }
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from an editor opened here propagates: it is passed on to whoever started
        // this activity and the screen closes, while any other result leaves the user on the
        // pager.
        switch (requestCode) {
            case REQUEST_OPEN_TEMPLATE:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }

                break;
        }
    }

    @OnTouch(R.id.btnCompare)
    public boolean onTouch(MotionEvent motionEvent) {
        // Pressing shows the original picture and releasing or cancelling restores the effect
        // picture, with the button background swapped to match.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mViewPager.showBeforeImage();
                btnCompare.setBackgroundResource(R.drawable.btn_compare_bg_2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mViewPager.showAfterImage();
                btnCompare.setBackgroundResource(R.drawable.btn_compare_bg_1);
                break;
        }

        // Returning true for every action, including ACTION_DOWN, is what keeps the later
        // ACTION_UP and ACTION_CANCEL events coming to this listener.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The template argument and apiService are set before super.onCreate, so anything the base
        // class runs from onCreate already sees them.
        ActivityStarter.fill(this);
        ComponentManager.getInstance().getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleArguments(Bundle extras) {

    }

    @Override
    protected void createContent(LayoutInflater layoutInflater, ViewGroup parentView, Bundle savedInstanceState) {
        layoutInflater.inflate(
                R.layout.activity_discover_template,
                parentView,
                true);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        updateTemplateInfo();

        // The whole template list is read from the "data" entry of the "discover_template"
        // preferences as JSON and parsed with the API's Gson, using a TypeToken so the ArrayList
        // element type survives erasure.
        SharedPreferences preferences = getSharedPreferences(
                "discover_template",
                Context.MODE_PRIVATE
        );
        String json = preferences.getString("data", "");
        Type templateListType = new TypeToken<ArrayList<DiscoverTemplate>>() {
        }.getType();
        templates = (ArrayList<DiscoverTemplate>) ApiService.createGson().fromJson(json, templateListType);
        mViewPager.setData(templates);
        // indexOf relies on DiscoverTemplate equality to find the starting template in the freshly
        // parsed list; for a template at index 3 the pager opens on page 3.
        mViewPager.setCurrentItem(templates.indexOf(template));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            // Keeps template in step with the swiped page, so the header and the next Go press use
            // that page's template.
            @Override
            public void onPageSelected(int position) {
                template = templates.get(position);
                updateTemplateInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void preCreate() {

    }

    /**
     * Refreshes the header from template; the use count goes through TextUtil.formatCount before
     * being placed into the used_times string.
     */
    private void updateTemplateInfo() {
        sdvAvatar.setImageURI(Uri.parse(template.getAuthorAvatar()));
        tvAuthorName.setText(template.getAuthorName());
        tvUsedTimes.setText(getString(R.string.used_times, TextUtil.formatCount(template.getUseTimes())));
    }
}
