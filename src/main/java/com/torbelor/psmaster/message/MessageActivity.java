package com.torbelor.psmaster.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.sp.MessageCountSp;

/**
 * Two-tab screen: comments at page 0 and likes at page 1. Every position-based array and switch
 * here assumes exactly those two pages.
 */
public class MessageActivity extends BaseActivity {
    @Bind(R.id.root)
    View mRoot;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.comment)
    TextView mCommentTv;
    @Bind(R.id.like)
    TextView mLikeTv;
    @Bind(R.id.indicator)
    View mIndicatorView;
    @Bind(R.id.comment_count_tv)
    TextView mCommentCountTv;
    @Bind(R.id.like_count_tv)
    TextView mLikeCountTv;

    /**
     * Indicator x for each tab, filled only after layout. Until then both are 0, so the indicator
     * is not made visible before the values are set.
     */
    private int[] tabOffsets = new int[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // The pager's page index maps to the tabs: 0 is comments and 1 is likes. Any other index
        // yields null.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment = null;
                switch (i) {
                    case 0:
                        fragment = new CommentMessageFragment();
                        break;
                    case 1:
                        fragment = new LikeMessageFragment();
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the indicator sliding with the finger. The tab state itself only changes
                // on onPageSelected.
                moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posted so it runs after the first layout, when getWidth and getLeft hold real sizes
        // instead of 0.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) mCommentTv.getParent();
                // This centres the indicator under the tab. For example, parent left 16, tab width
                // 100 and indicator width 20 give 16 + 40 = 56.
                tabOffsets[0] = parent.getLeft() + (mCommentTv.getWidth() - mIndicatorView.getWidth()) / 2;
                tabOffsets[1] = parent.getLeft() + mLikeTv.getLeft() + (mLikeTv.getWidth() - mIndicatorView.getWidth()) / 2;

                // Applied here because the earlier onPageSelected calls ran with zero offsets.
                selectTab(mViewPager.getCurrentItem());

                mIndicatorView.setVisibility(View.VISIBLE);

                // Puts each badge 2dp past the right end of its tab's text.
                mCommentCountTv.setTranslationX(
                        parent.getLeft() +
                                mCommentTv.getPaddingLeft() +
                                measureTextWidth(mCommentTv) +
                                SizeUtil.dpToPx(2, MessageActivity.this));
                mLikeCountTv.setTranslationX(
                        parent.getLeft() +
                                mLikeTv.getLeft() +
                                mLikeTv.getPaddingLeft() +
                                measureTextWidth(mLikeTv) +
                                SizeUtil.dpToPx(2, MessageActivity.this));

                updateCommentCount();
                updateLikeCount();
            }
        });
    }

    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    /**
     * Position must be 0 or 1, or the tabOffsets lookup throws. Selecting a tab hides its own
     * badge and leaves the other one unchanged.
     */
    private void selectTab(int position) {
        mIndicatorView.setTranslationX(tabOffsets[position]);

        switch (position) {
            case 0:
                mCommentCountTv.setVisibility(View.GONE);

                mCommentTv.setSelected(true);
                mLikeTv.setSelected(false);
                break;
            case 1:
                mLikeCountTv.setVisibility(View.GONE);

                mCommentTv.setSelected(false);
                mLikeTv.setSelected(true);
                break;
        }
    }

    private void moveIndicator(int position, float offset) {
        // Linear blend between the two tab offsets. With offsets 56 and 156, position 0 and offset
        // 0.5 give 106.
        float translationX = tabOffsets[0] + (tabOffsets[1] - tabOffsets[0]) * (position + offset);

        mIndicatorView.setTranslationX(translationX);
    }

    @OnClick({R.id.comment, R.id.like})
    void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                // Goes through the pager so onPageSelected updates the indicator and selection.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.like:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Uses the ink bounds of the glyphs, which can be narrower than the advance width. Empty text
     * gives 0.
     */
    private int measureTextWidth(TextView textView) {
        Rect rect = new Rect();
        TextPaint textPaint = textView.getPaint();
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), rect);

        return rect.width();
    }

    /**
     * Re-reads the stored count on every call.
     */
    private void updateCommentCount() {
        MessageCountSp messageCountSp = new MessageCountSp(this);
        // A zero count hides the badge.
        if (messageCountSp.getCommentCount() == 0) {
            mCommentCountTv.setVisibility(View.GONE);
        } else {
            // Caps the display at two digits, so 150 shows as 99.
            int count = Math.min(messageCountSp.getCommentCount(), 99);
            mCommentCountTv.setText(String.valueOf(count));
            mCommentCountTv.setVisibility(View.VISIBLE);
        }
    }

    private void updateLikeCount() {
        MessageCountSp messageCountSp = new MessageCountSp(this);
        if (messageCountSp.getLikeCount() == 0) {
            mLikeCountTv.setVisibility(View.GONE);
        } else {
            int count = Math.min(messageCountSp.getLikeCount(), 99);
            mLikeCountTv.setText(String.valueOf(count));
            mLikeCountTv.setVisibility(View.VISIBLE);
        }
    }
}
