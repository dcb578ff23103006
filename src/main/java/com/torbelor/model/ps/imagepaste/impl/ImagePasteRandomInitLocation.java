/*
 * Computes centre points for a vertical stack of child boxes inside a parent box in three ways: a
 * random column and row, centred in the parent, or pushed to the parent's bottom edge on the
 * centre column. Each method copies the child heights into an array and places the first point. It
 * then puts every later point half the previous height plus half its own below the one before, so
 * the boxes touch and share one x. At least one child size is needed, since the first point reads
 * heights[0].
 */
package com.torbelor.model.ps.imagepaste.impl;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;

import java.util.Random;

import javax.inject.Inject;

/**
 * 以随机位置为初始位置
 */
public class ImagePasteRandomInitLocation implements IImagePasteInitLocation {
    @Inject
    public ImagePasteRandomInitLocation() {
    }

    @Override
    public JalvitiaPoint[] computeInitLocations(JalvitiaSize parentSize, JalvitiaSize... subSizes) {
        final int[] heights = new int[subSizes.length];

        int index = 0;
        int maxWidth = 0;
        for (JalvitiaSize size : subSizes) {
            if (size.getWidth() > maxWidth) {
                maxWidth = size.getWidth();
            }

            heights[index++] = size.getHeight();
        }

        // The x range keeps the widest child's half-width inside the parent. Math.max keeps max no
        // smaller than min, and nextInt gets a bound of at least 1 because it rejects zero. With a
        // parent 1000 wide and a widest child 200, min is 100, max is 900 and startX falls from
        // 100 to 899.
        int min = maxWidth / 2;
        int max = Math.max(min, parentSize.getWidth() - maxWidth / 2);
        Random random = new Random();
        final int startX = min + random.nextInt(Math.max(1, max - min));

        JalvitiaPoint[] result = new JalvitiaPoint[subSizes.length];

        min = heights[0] / 2;
        int totalHeight = 0;
        for (int height : heights) {
            totalHeight += height;
        }
        // The upper bound leaves room for the whole stack below the first centre. A parent 800
        // high with heights 100 and 200 gives min 50 and max 550; at startY 549 the second centre
        // is 699 and the stack ends at 799.
        max = Math.max(min, parentSize.getHeight() - totalHeight + heights[0] / 2);
        final int startY = min + random.nextInt(Math.max(1, max - min));
        result[0] = new JalvitiaPoint(startX, startY);

        for (int i = 1; i < result.length; i++) {
            final int y = result[i - 1].getY() + heights[i - 1] / 2 +
                    heights[i] / 2;
            result[i] = new JalvitiaPoint(startX, y);
        }

        return result;
    }

    @Override
    public JalvitiaPoint[] computeAlternateLocations(JalvitiaSize parentSize, JalvitiaSize... subSizes) {
        final int centerX = parentSize.getWidth() / 2;

        final int[] heights = new int[subSizes.length];
        int totalHeight = 0;
        int index = 0;
        for (JalvitiaSize size : subSizes) {
            final int height = size.getHeight();
            heights[index++] = height;
            totalHeight += height;
        }

        final int startY = Math.max(0, parentSize.getHeight() / 2 - totalHeight / 2);
        JalvitiaPoint[] result = new JalvitiaPoint[subSizes.length];
        result[0] = new JalvitiaPoint(centerX, startY + heights[0] / 2);

        for (int i = 1; i < result.length; i++) {
            final int y = result[i - 1].getY() + heights[i - 1] / 2 +
                    heights[i] / 2;
            result[i] = new JalvitiaPoint(centerX, y);
        }

        return result;
    }

    @Override
    public JalvitiaPoint[] computeFallbackLocations(JalvitiaSize parentSize, JalvitiaSize... subSizes) {
        final int centerX = parentSize.getWidth() / 2;

        final int[] heights = new int[subSizes.length];
        int totalHeight = 0;
        int index = 0;
        for (JalvitiaSize size : subSizes) {
            final int height = size.getHeight();
            heights[index++] = height;
            totalHeight += height;
        }

        // Subtracting both halves of totalHeight puts the stack's bottom near the parent's bottom:
        // a parent 800 high with a total of 300 gives 500, so the first centre is 550.
        final int startY = Math.max(0, parentSize.getHeight() - totalHeight / 2 - totalHeight / 2);
        JalvitiaPoint[] result = new JalvitiaPoint[subSizes.length];
        result[0] = new JalvitiaPoint(centerX, startY + heights[0] / 2);

        for (int i = 1; i < result.length; i++) {
            final int y = result[i - 1].getY() + heights[i - 1] / 2 +
                    heights[i] / 2;
            result[i] = new JalvitiaPoint(centerX, y);
        }

        return result;
    }
}
