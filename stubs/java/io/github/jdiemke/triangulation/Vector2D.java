// Replacement for io.github.jdiemke.triangulation.Vector2D: a point of the plane.
package io.github.jdiemke.triangulation;

public class Vector2D {
    public double x;
    public double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
