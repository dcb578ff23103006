/*
 * Shows a two-page face capture guide in a pager with a single text button. On the first page the
 * button moves to the second page, and on the second page it closes the screen. A page change
 * listener keeps the button's label in step with the current page, whether the user swipes or
 * taps. A separate cancel button closes the screen from either page.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.guide.FaceCaptureGuide1;
import com.torbelor.psmaster.face.guide.FaceCaptureGuide2;

public class FaceCaptureGuideActivity extends BaseActivity {

  @Bind(R.id.tv)
  TextView mTv;

  @Bind(R.id.view_pager)
  ViewPager mViewPager;

  @OnClick(R.id.btnCancel)
  void onCancelClick() {
    finish();
  }

  @Override
  protected void releaseResources() {

  }

  @OnClick(R.id.tv)
  void onTvClick() {
    // Only page 0 advances. On any other page the tap acts as "done", so with two pages the second
    // tap finishes the activity.
    if (mViewPager.getCurrentItem() == 0) {
      mViewPager.setCurrentItem(1);
    } else {
      finish();
    }
  }

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_face_capture_guide);

    getWindow().setBackgroundDrawable(null) ;

    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // Positions other than 0 and 1 would return null, but getCount of 2 means the pager never
        // asks for them.
        BaseFragment fragment = null;
        switch (position) {
          case 0:
            fragment = new FaceCaptureGuide1();
            break;
          case 1:
            fragment = new FaceCaptureGuide2();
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

      }

      @Override
      public void onPageSelected(int position) {
        // The label changes only when the selected page changes, because setAdapter does not
        // report the initial page. The first page therefore shows whatever text the layout gives
        // the view.
        if (position == 0) {
          mTv.setText(R.string.next_step);
        } else {
          mTv.setText(R.string.i_know);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }
}
