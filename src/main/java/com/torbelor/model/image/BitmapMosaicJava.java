package com.torbelor.model.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class BitmapMosaicJava implements IBitmapMosaic {
    @Inject
    public BitmapMosaicJava() {
    }

    /**
     * cellSize is the cell size in pixels and must be positive; zero throws ArithmeticException.
     */
    @Override
    public Bitmap mosaic(Bitmap bitmap, int cellSize) {
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // One extra column and one extra row cover the remainder. For example, width 1080 with
        // cellSize 100 gives 11 columns, and the last spans 1000 to 1079.
        int columns = bitmap.getWidth() / cellSize + 1;
        int rows = bitmap.getHeight() / cellSize + 1;

        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                int left = i * cellSize;
                int top = j * cellSize;
                int right = Math.min(bitmap.getWidth() - 1, (i + 1) * cellSize);
                int bottom = Math.min(
                        bitmap.getHeight() - 1, (j + 1) * cellSize);
                // Each cell is filled with the colour of its centre pixel.
                paint.setColor(
                        bitmap.getPixel((left + right) / 2, (top + bottom) / 2));
                if (left <= 1079 && top <= 10 && right >= 1079 && bottom >= 10) {
                    Logger.d("");
                }
                canvas.drawRect(
                        left,
                        top,
                        right,
                        bottom,
                        paint);
            }
        }

        return outputBitmap;
    }
}
