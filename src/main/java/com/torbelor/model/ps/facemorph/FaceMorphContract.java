/*
 * Declares the face-morph screen's view and presenter interfaces. The presenter's morph call
 * receives a bitmap, a context, a name and a text field. The view can show a file, draw the morph
 * onto a canvas at a given fraction, and display two landmark lists with their bitmaps and
 * triangle indexes.
 */
package com.torbelor.model.ps.facemorph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;

import java.util.List;

import org.opencv.core.Point;

public interface FaceMorphContract {
    interface View extends ILoadingView, IView {

        void showFile(JalvitiaFile file);

        void drawMorph(Canvas canvas, float fraction);

        void showLandmarks(List<Point> landmarksA,
                           List<Point> landmarksB,
                           Bitmap bitmapA,
                           Bitmap bitmapB,
                           List<Integer> triangleIndexes);
    }

    interface Presenter extends IPresenter<View> {

        void morph(Bitmap bitmapA, Context context, String name, EditText editText);
    }
}
