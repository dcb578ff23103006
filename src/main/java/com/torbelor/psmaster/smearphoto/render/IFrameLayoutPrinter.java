package com.torbelor.psmaster.smearphoto.render;

import android.widget.FrameLayout;

import com.torbelor.model.ps.IPastePic;

/**
 * Prints IPastePics into a FrameLayout. Use {@link IFrameLayoutPrinter#print(IPastePic)} to reflect
 * any change for an existing IPastePic.
 */
public interface IFrameLayoutPrinter {
    /**
     * Adds the containers for the pics and the selection border to the given FrameLayout.
     */
    void print(FrameLayout frameLayout);

    /**
     * Reflect any modification to the IPastePic in its view.
     */
    void print(IPastePic data);
}
