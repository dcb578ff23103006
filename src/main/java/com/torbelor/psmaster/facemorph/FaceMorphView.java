/*
 * Morphs one face image into another using a triangle mesh over 77 landmark points. Callers pass
 * the two landmark lists to setPoints, then a triangle index list to setTris, which builds the
 * vertex and texture arrays and a landmark-to-slot lookup. setBitmaps then installs the image
 * shaders and a scale matrix. setProcess moves every landmark between its source and destination
 * positions and fades in the destination mesh, and onDraw or drawMorph paints both meshes from
 * those arrays; until setTris has run, onDraw shows only the plain source bitmap.
 */
package com.torbelor.psmaster.facemorph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Point;

public class FaceMorphView extends View {
    private Bitmap srcBitmap;
    private List<Point> srcPoints;
    private List<Point> dstPoints;
    private ValueAnimator animator;
    private final Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap targetBitmap;

    private Matrix matrix = new Matrix();

    public FaceMorphView(Context context) {
        super(context);
        // 硬件加速下 canvas.drawVertices() 不支持
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public FaceMorphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 硬件加速下 canvas.drawVertices() 不支持
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Scales the source bitmap only when a bitmap is set and width and height both differ from the
     * previous ones; the unfiltered scaled copy replaces the field.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 拉伸到适应屏幕
        if (w != oldw && h != oldh && srcBitmap != null) {
            srcBitmap = Bitmap.createScaledBitmap(srcBitmap, w, h, false);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // srcVertices stays null until setTris runs, so before that only the unscaled source
        // bitmap is drawn at the origin.
        if (srcVertices == null) {
            if (srcBitmap != null) {
                canvas.drawBitmap(srcBitmap, 0, 0, null);
            }
        } else {
            canvas.save();
            // The matrix from setBitmaps maps bitmap pixel coordinates, in which the landmarks are
            // given, to the view's size.
            canvas.concat(matrix);
            // Source mesh drawn opaque, then the destination mesh on top with the alpha from
            // setProcess, giving a cross-fade; the count passed is the number of floats, two per
            // vertex.
            canvas.drawVertices(Canvas.VertexMode.TRIANGLES, srcVertices.length, srcVertices, 0, srcTexCoords, 0, null, 0, null, 0, 0, srcPaint);
            canvas.drawVertices(Canvas.VertexMode.TRIANGLES, dstVertices.length, dstVertices, 0, dstTexCoords, 0, null, 0, null, 0, 0, dstPaint);
            canvas.restore();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // end() jumps the animation to its final value, so listeners get one last update before
        // the view goes away.
        if (animator != null) {
            animator.end();
        }
    }

    private float[] srcVertices;
    private float[] srcTexCoords;
    private float[] dstVertices;
    private float[] dstTexCoords;

    /**
     * Paints the same two meshes onto a caller's canvas, but over the full target bitmap and
     * without the scale matrix, so that canvas is in bitmap pixels; setProcess runs first, so the
     * view's own arrays change too.
     */
    public void drawMorph(Canvas canvas, float process) {
        setProcess(process);
        canvas.drawBitmap(targetBitmap, 0, 0, basePaint);
        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, srcVertices.length, srcVertices, 0, srcTexCoords, 0, null, 0, null, 0, 0, srcPaint);
        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, dstVertices.length, dstVertices, 0, dstTexCoords, 0, null, 0, null, 0, 0, dstPaint);
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    /**
     * CLAMP repeats edge pixels for texture coordinates outside a bitmap.
     */
    public void setBitmaps(Bitmap srcBitmap, Bitmap dstBitmap) {
        BitmapShader srcShader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        srcPaint.setShader(srcShader);

        BitmapShader dstShader = new BitmapShader(dstBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        dstPaint.setShader(dstShader);

        this.targetBitmap = dstBitmap;

        // Scale is view size over source bitmap size, e.g. a 1080-pixel-wide view and a 540-pixel
        // bitmap give scaleX 2; the view must already be laid out, since a width of 0 gives a
        // scale of 0.
        float scaleX = (float) getWidth() / srcBitmap.getWidth();
        float scaleY = (float) getHeight() / srcBitmap.getHeight();
        matrix.setScale(scaleX, scaleY);
    }

    public void setPoints(List<Point> srcPoints, List<Point> dstPoints) {
        this.srcPoints = srcPoints;
        this.dstPoints = dstPoints;
    }

    /**
     * Each run of three entries in tris names the landmarks of one triangle, so slot i holds
     * landmark tris.get(i) at floats 2i and 2i+1. Texture coordinates stay at each landmark's own
     * position, so every triangle keeps sampling its original patch while setProcess moves the
     * vertices.
     */
    public void setTris(List<Integer> tris) {
        srcVertices = new float[tris.size() * 2];
        srcTexCoords = new float[tris.size() * 2];

        dstVertices = new float[tris.size() * 2];
        dstTexCoords = new float[tris.size() * 2];

        for (int i = 0; i < tris.size(); i++) {
            setVertex(srcVertices, i, (float) srcPoints.get(tris.get(i)).x, (float) srcPoints.get(tris.get(i)).y);
            setVertex(srcTexCoords, i, (float) srcPoints.get(tris.get(i)).x, (float) srcPoints.get(tris.get(i)).y);

            setVertex(dstVertices, i, (float) dstPoints.get(tris.get(i)).x, (float) dstPoints.get(tris.get(i)).y);
            setVertex(dstTexCoords, i, (float) dstPoints.get(tris.get(i)).x, (float) dstPoints.get(tris.get(i)).y);
        }

        // For each of the 77 landmarks, records every slot that refers to it; a landmark shared by
        // three triangles gets three slots, which setProcess rewrites together, and an unused
        // landmark gets an empty list.
        vertexToTriangles.clear();
        for (int i = 0; i < 77; i++) {
            List<Integer> vertexTo = new ArrayList<>();
            for (int slot = 0; slot < tris.size(); slot++) {
                if (tris.get(slot) == i) {
                    vertexTo.add(slot);
                }
            }

            vertexToTriangles.add(vertexTo);
        }
    }

    private List<List<Integer>> vertexToTriangles = new ArrayList<>();

    static private void setVertex(float[] vertices, int index, float x, float y) {
        int offset = index * 2;
        vertices[offset + 0] = x;
        vertices[offset + 1] = y;
    }

    /**
     * process runs from 0 to 1; alpha is (int)(process * 255), so 0.5 gives 127. Needs at least 77
     * points in both lists and setTris already called.
     */
    final void setProcess(float process) {
        dstPaint.setAlpha((int) (process * 255));
        for (int i = 0; i < 77; i++) {
            float srcX = (float) srcPoints.get(i).x;
            float srcY = (float) srcPoints.get(i).y;
            float dstX = (float) dstPoints.get(i).x;
            float dstY = (float) dstPoints.get(i).y;

            // Both meshes land on the same point: with srcX 100, dstX 200 and process 0.25, the
            // source gives 100 + 100 * 0.25 = 125 and the destination gives 200 - 100 * 0.75 =
            // 125, so the two images stay aligned while they fade.
            float srcProcessedX = srcX + (dstX - srcX) * process;
            float srcProcessedY = srcY + (dstY - srcY) * process;

            float dstProcessedX = dstX + (srcX - dstX) * (1 - process);
            float dstProcessedY = dstY + (srcY - dstY) * (1 - process);
            for (Integer index : vertexToTriangles.get(i)) {
                setVertex(srcVertices, index, srcProcessedX, srcProcessedY);
                setVertex(dstVertices, index, dstProcessedX, dstProcessedY);
            }
        }
    }

    /**
     * Reads the animated value as a float, so the animator must produce floats, then applies it
     * and invalidates to trigger onDraw; view must be set before updates arrive.
     */
    static class ProcessUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        FaceMorphView view;

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            float process = (float) animation.getAnimatedValue();
            view.setProcess(process);
            view.invalidate();
        }
    }
}
