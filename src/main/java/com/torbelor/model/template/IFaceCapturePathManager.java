/*
 * Contract for the selection path drawn over a face. Callers build it from points with moveTo,
 * lineTo and lineToAndClose, then read back the Path, its Paint and the selection's top-left
 * corner and size. Setters for scale and clip size and a reset of the bounds are provided
 * alongside.
 */
package com.torbelor.model.template;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

/**
 * 人脸抠图时用户划定的选区路径
 */
public interface IFaceCapturePathManager {
    Path getPath();

    Paint getPaint();

    /**
     * 选区左上角
     */
    JalvitiaPoint getTopLeft();

    /**
     * 选区大小
     */
    JalvitiaSize getSize();

    void resetBounds();

    void setClipSize(JalvitiaSize clipSize);

    void setScale(float scale);

    void moveTo(PointF point);

    void lineTo(PointF point);

    void lineToAndClose(PointF point);
}
