/*
 * Cuts a subject out of an image using OpenCV GrabCut seeded by a label mask. It softens the
 * result into an alpha channel, crops to the first contour's bounding box and writes a
 * four-channel image file. The returned point is the crop's top-left corner in source pixels. It
 * is (0, 0) when no contour is found, and then the whole image is written.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;

import com.torbelor.model.ps.JalvitiaPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ContourClipOpenCV {
    @Inject
    public ContourClipOpenCV() {

    }

    /**
     * 给图片增加 alpha 值
     *
     * @param source 要抠图的图片
     * @param mask 与之配对的 mask 文件
     * @param output 输出图片
     * @return 实际抠下的轮廓的位置
     */
    public JalvitiaPoint clipContour(Bitmap source, Bitmap mask, File output) {
        OpenCVLoader.initDebug();
        JalvitiaPoint position = new JalvitiaPoint(0, 0);

        Mat colorImage = new Mat();
        Mat grabCutMask = new Mat();
        Mat bgdModel = new Mat();
        Mat fgdModel = new Mat();

        Utils.bitmapToMat(source, colorImage);
        Utils.bitmapToMat(mask, grabCutMask);

        // 原图去掉 alpha 通道，mask 转为灰度
        Imgproc.cvtColor(colorImage, colorImage, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(grabCutMask, grabCutMask, Imgproc.COLOR_BGRA2GRAY);
        // GC_INIT_WITH_MASK reads the gray mask as GrabCut labels 0 to 3, so the mask bitmap must
        // hold those values. The empty Rect is ignored in this mode, and only one iteration runs.
        Imgproc.grabCut(colorImage, grabCutMask, new Rect(), bgdModel, fgdModel, 1, Imgproc.GC_INIT_WITH_MASK);

        // 取出 mask 中值为 1 和值为 3 的区域
        Mat one = new Mat();
        Core.compare(grabCutMask, new Scalar(Imgproc.GC_FGD), one, Core.CMP_EQ);

        Mat three = new Mat();
        Core.compare(grabCutMask, new Scalar(Imgproc.GC_PR_FGD), three, Core.CMP_EQ);

        // Each compare writes 255 where it matches. The union is therefore 255 over definite and
        // probable foreground, and 0 elsewhere.
        Core.bitwise_or(three, one, grabCutMask);

        Imgproc.GaussianBlur(grabCutMask, grabCutMask, new Size(21, 21), 11);

        Mat thresh = new Mat();
        // Any pixel the blur lifted above 1 counts, so the contour reaches out to cover the soft
        // edge kept in grabCutMask.
        Imgproc.threshold(grabCutMask, thresh, 1, 255, Imgproc.THRESH_BINARY);

        // 找轮廓
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(thresh, contours, thresh, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);

        if (contours.size() > 0) {
            MatOfPoint contour = contours.get(0);

            Rect rect = Imgproc.boundingRect(contour);
            position.setLocation((int) rect.tl().x, (int) rect.tl().y);
            // The cropped Mats share their parents' pixels, so releasing the parents only drops
            // their references.
            Mat croppedMask = new Mat(grabCutMask, rect);
            Mat croppedColor = new Mat(colorImage, rect);
            grabCutMask.release();
            colorImage.release();
            grabCutMask = croppedMask;
            colorImage = croppedColor;
        }

        List<Mat> rgbaChannels = new ArrayList<>();
        List<Mat> dest = new ArrayList<>();
        Core.split(colorImage, rgbaChannels);
        for (int d = 0; d < 3; d++) {
            // Inserting at the front turns R, G, B into B, G, R, the order imwrite expects. The
            // blurred mask is then added as the alpha channel.
            dest.add(0, rgbaChannels.get(d));
        }

        dest.add(grabCutMask);

        Core.merge(dest, colorImage);
        Imgcodecs.imwrite(output.getAbsolutePath(), colorImage);

        colorImage.release();
        grabCutMask.release();
        bgdModel.release();
        fgdModel.release();
        one.release();
        three.release();
        thresh.release();
        for (MatOfPoint c : contours) {
            c.release();
        }
        for (Mat channel : rgbaChannels) {
            channel.release();
        }

        return position;
    }
}
