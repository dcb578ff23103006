// Replacement for io.github.jdiemke.triangulation.Triangle2D: a triangle of three vertices.
package io.github.jdiemke.triangulation;

public class Triangle2D {
    public Vector2D a;
    public Vector2D b;
    public Vector2D c;

    public Triangle2D(Vector2D a, Vector2D b, Vector2D c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    boolean hasVertex(Vector2D v) {
        return a == v || b == v || c == v;
    }

    /**
     * True when p lies strictly inside the circle through a, b and c.
     */
    boolean isPointInCircumcircle(Vector2D p) {
        double adx = a.x - p.x, ady = a.y - p.y;
        double bdx = b.x - p.x, bdy = b.y - p.y;
        double cdx = c.x - p.x, cdy = c.y - p.y;
        double det = (adx * adx + ady * ady) * (bdx * cdy - cdx * bdy)
                - (bdx * bdx + bdy * bdy) * (adx * cdy - cdx * ady)
                + (cdx * cdx + cdy * cdy) * (adx * bdy - bdx * ady);
        double orientation = (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
        return orientation > 0 ? det > 0 : det < 0;
    }
}
