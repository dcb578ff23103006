/*
 * Discover screen with two tabs over a two-page ViewPager: recommended at page 0 and new at page
 * 1. Tapping a tab pages the pager, and the page listener both slides a shared indicator view
 * between the tabs and marks the current tab as selected. The indicator's size, start position and
 * travel distance come from the placeholder views indicator1 and indicator2, measured after
 * layout. A message badge is shown or hidden from MessageCountSp at creation and again on each
 * MessageEvent received through EventBus between onViewCreated and onDestroyView.
 */
package com.torbelor.psmaster.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.sp.MessageCountSp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "发现"页面
 */
public class DiscoverFragment extends BaseFragment {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.discoverNew)
    View discoverNew;
    @Bind(R.id.recommend)
    View recommend;
    @Bind(R.id.indicator)
    View indicator;
    @Bind(R.id.indicator1)
    View indicator1;
    @Bind(R.id.indicator2)
    View indicator2;
    @Bind(R.id.message_indicator)
    View messageIndicator;

    /**
     * The horizontal distance in pixels between the two tab placeholders. It stays 0 until the
     * posted measurement runs, so scroll callbacks before then leave the indicator at its start.
     */
    int indicatorOffset;

    /**
     * Uses smooth scrolling. Selection state is not set here; it follows from onPageSelected once
     * the page changes.
     */
    @OnClick({R.id.recommend, R.id.discoverNew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discoverNew:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.recommend:
                viewPager.setCurrentItem(0, true);
                break;
        }
    }

    /**
     * @param inflater 用来加载布局的 LayoutInflater
     * @param container 父布局
     * @param savedInstanceState 之前存储的界面状态
     */
    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_discover, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so that it runs after layout, when window positions and widths are known. Read
        // earlier, they would be 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] pos = new int[2];
                indicator1.getLocationInWindow(pos);
                int firstTabLeft = pos[0];
                indicator2.getLocationInWindow(pos);
                int secondTabLeft = pos[0];

                // For example, if the first tab starts at x=100 and the second at x=400, the
                // offset is 300, and on page 1 the indicator is translated by 300.
                indicatorOffset = secondTabLeft - firstTabLeft;

                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) indicator.getLayoutParams();

                // The indicator takes the first placeholder's size and left edge, so a translation
                // of 0 puts it under the first tab.
                layoutParams.width = indicator1.getWidth();
                layoutParams.height = indicator1.getHeight();
                layoutParams.leftMargin = firstTabLeft;

                // Restores the correct place when the pager is already on page 1, for example
                // after state restore.
                indicator.setTranslationX(viewPager.getCurrentItem() * indicatorOffset);
            }
        });

        // Each page is a DiscoverListFragment for one template type. Position 0 is RECOMMEND and
        // position 1 is NEW, matching the tab ids used in onClick.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;

                switch (position) {
                    case 0:
                        fragment = new DiscoverListFragmentBuilder(DiscoverTemplateContract.DiscoverTemplateType.RECOMMEND)
                                        .build();
                        break;
                    case 1:
                        fragment = new DiscoverListFragmentBuilder(DiscoverTemplateContract.DiscoverTemplateType.NEW)
                                        .build();
                        break;
                    default:
                        // Unreachable while getCount returns 2.
                        throw new IllegalStateException("Invalid position.");
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While moving from page 0 to page 1, the translation grows with positionOffset.
                // Halfway, with an offset of 300, it is 150.
                if (position == 0) {
                    indicator.setTranslationX(indicatorOffset * positionOffset);
                } else if (position == 1) {
                    // With only two pages, position 1 arrives with positionOffset 0, so this pins
                    // the indicator at the full offset.
                    indicator.setTranslationX((1 - positionOffset) * indicatorOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only one tab is selected at a time. Positions other than 0 and 1 cannot occur
                // with two pages.
                if (position == 0) {
                    recommend.setSelected(true);
                    discoverNew.setSelected(false);
                } else if (position == 1) {
                    discoverNew.setSelected(true);
                    recommend.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 默认显示推荐页
        recommend.setSelected(true);

        // Sets the badge once at creation. Later updates come only from MessageEvent.
        updateMessageIndicator();

        // Registration is paired with the unregister in onDestroyView, so events never reach a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        updateMessageIndicator();
    }

    private void updateMessageIndicator() {
        MessageCountSp messageCountSp = new MessageCountSp(getContext());

        // The badge is hidden when there are no messages and visible otherwise. Each call builds a
        // new MessageCountSp from the current context.
        if (messageCountSp.hasNoMessages()) {
            messageIndicator.setVisibility(View.GONE);
        } else {
            messageIndicator.setVisibility(View.VISIBLE);
        }
    }
}
