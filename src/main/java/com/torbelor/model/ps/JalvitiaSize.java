/*
 * Mutable integer width and height pair, used here for the board canvas size and crop sizes.
 * Equality and hash are by value, so setters change a size's hash while it sits in a hash-based
 * collection.
 */
package com.torbelor.model.ps;

public class JalvitiaSize {
    private int width;
    private int height;

    public JalvitiaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JalvitiaSize that = (JalvitiaSize) o;

        return width == that.width && height == that.height;

    }

    @Override
    public int hashCode() {
        int result = width;
        // Hash is 31 * width + height, e.g. 1080 by 1920 gives 35400.
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads ComponentSize, not this class's name.
        return "ComponentSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
