/*
 * Mutable integer point, used here for picture centres and crop origins, with equality and hash by
 * value. Changing x or y after storing a point in a hash-based collection therefore leaves it
 * under its old hash.
 */
package com.torbelor.model.ps;

public class JalvitiaPoint {
    private int x;
    private int y;

    public JalvitiaPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void translate(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JalvitiaPoint that = (JalvitiaPoint) o;

        return x == that.x && y == that.y;

    }

    @Override
    public int hashCode() {
        int result = x;
        // Hash is 31 * x + y, e.g. (2,3) gives 65.
        result = 31 * result + y;
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads ComponentPoint, not this class's name.
        return "ComponentPoint{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
