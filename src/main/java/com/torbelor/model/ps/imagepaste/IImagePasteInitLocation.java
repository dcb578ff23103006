/*
 * Computes candidate positions for a paste of a given size. Each method takes any number of
 * bounding sizes and returns an array of points.
 */
package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

public interface IImagePasteInitLocation {
    JalvitiaPoint[] computeInitLocations(JalvitiaSize pasteSize, JalvitiaSize... selectionBounds);

    JalvitiaPoint[] computeAlternateLocations(JalvitiaSize pasteSize, JalvitiaSize... imageBounds);

    JalvitiaPoint[] computeFallbackLocations(JalvitiaSize pasteSize, JalvitiaSize... imageBounds);
}
