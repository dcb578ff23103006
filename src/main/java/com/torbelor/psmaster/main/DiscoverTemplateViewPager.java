/*
 * ViewPager that shows one image page per DiscoverTemplate and can flip the current page between
 * its effect picture and its original picture. setData installs an adapter and a page listener;
 * selectPage records the visible page's view and template, which showBeforeImage and
 * showAfterImage then read, so setData must have run and a page been selected before either is
 * called.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.R;

import java.util.List;

public class DiscoverTemplateViewPager extends ViewPager {

    private List<DiscoverTemplate> templates;

    /**
     * Found by tag in selectPage; stays null until a page has been selected.
     */
    private SimpleDraweeView currentView;

    private DiscoverTemplate currentTemplate;

    public DiscoverTemplateViewPager(Context context) {
        this(context, null);
    }

    public DiscoverTemplateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<DiscoverTemplate> templates) {
        this.templates = templates;

        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return DiscoverTemplateViewPager.this.templates.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand; the view itself is
                // the page key that isViewFromObject compares.
                SimpleDraweeView view = (SimpleDraweeView) LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.discover_template, null);
                DiscoverTemplate template = DiscoverTemplateViewPager.this.templates.get(position);
                loadImage(view, template.getCover().getEffectPic());
                // The position tag is how selectPage finds this page's view among the pages the
                // pager currently holds.
                view.setTag(position);
                container.addView(view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }
        });

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // onPageSelected does not fire for the page shown first, so the initial selection is
        // posted; it runs after the current call chain, letting a setCurrentItem made just after
        // setData take effect first.
        post(new Runnable() {
            @Override
            public void run() {
                selectPage(getCurrentItem());
            }
        });
    }

    public void showBeforeImage() {
        loadImage(currentView, currentTemplate.getCover().getOriginPic());
    }

    public void showAfterImage() {
        loadImage(currentView, currentTemplate.getCover().getEffectPic());
    }

    private void loadImage(SimpleDraweeView view, String url) {
        // setAutoPlayAnimations makes animated images start playing as soon as they load.
        PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true);
        view.setController(controllerBuilder.setUri(url).build());
    }

    private void selectPage(int i) {
        currentView = (SimpleDraweeView) findViewWithTag(i);
        currentTemplate = templates.get(i);
    }
}
