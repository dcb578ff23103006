/*
 * Shows one image of the preview pager. The layout is inflated into the parent supplied by the
 * base fragment, and once the view exists the image file is loaded into the pinch-zoom view with
 * Glide.
 */
package com.torbelor.psmaster.preview;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.PinchImageView;

import java.io.File;

@FragmentWithArgs
public class PreviewItemFragment extends BaseFragment {
    /**
     * Read from the fragment arguments by PreviewItemFragmentBuilder.injectArguments; it must be
     * set before onViewCreated, which reads its path.
     */
    @Arg
    Image image;
    @Bind(R.id.iv)
    PinchImageView mIv;

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_preview_item, parent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Uri uri = Uri.fromFile(new File(image.path()));
        // High priority lets this visible page load ahead of lower-priority Glide requests.
        Glide.with(getContext())
                .load(uri)
                .priority(Priority.HIGH)
                .into(mIv);
    }
}
