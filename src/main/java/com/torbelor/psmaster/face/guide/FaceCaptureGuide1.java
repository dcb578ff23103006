/*
 * Shows the first face capture guide page by inflating its fixed layout into the parent view
 * supplied by the base fragment; it holds no state or logic.
 */
package com.torbelor.psmaster.face.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;

public class FaceCaptureGuide1 extends BaseFragment {
    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // Passing parentView as the root attaches the inflated layout to it directly.
        inflater.inflate(R.layout.fragment_face_capture_guide_1, parentView);
    }
}
