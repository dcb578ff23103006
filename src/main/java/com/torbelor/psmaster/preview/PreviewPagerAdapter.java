/*
 * Supplies one PreviewItemFragment per image in the shared list, rebuilding every page whenever
 * the data changes.
 */
package com.torbelor.psmaster.preview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torbelor.model.image.Image;

import java.util.List;

class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Image> images;

    PreviewPagerAdapter(FragmentManager fm, List<Image> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return new PreviewItemFragmentBuilder(images.get(position)).build();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // so after a deletion no page keeps showing a removed image.
        return POSITION_NONE;
    }
}
