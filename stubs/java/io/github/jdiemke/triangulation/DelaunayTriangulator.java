// Replacement for io.github.jdiemke.triangulation.DelaunayTriangulator: a Delaunay triangulation
// of a point set by the Bowyer-Watson algorithm. The triangles' vertices are the given Vector2D
// objects; a point at the same place as an earlier one is left out.
package io.github.jdiemke.triangulation;

import java.util.ArrayList;
import java.util.List;

public class DelaunayTriangulator {
    private final List<Vector2D> pointSet;
    private List<Triangle2D> triangles = new ArrayList<>();

    public DelaunayTriangulator(List<Vector2D> pointSet) {
        this.pointSet = pointSet;
    }

    public void triangulate() throws NotEnoughPointsException {
        triangles = new ArrayList<>();
        if (pointSet == null || pointSet.size() < 3) {
            throw new NotEnoughPointsException("Less than three points in point set.");
        }

        // A triangle far larger than the points' bounding box holds them all at the start.
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Vector2D p : pointSet) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        double size = Math.max(Math.max(maxX - minX, maxY - minY), 1);
        double midX = (minX + maxX) / 2;
        double midY = (minY + maxY) / 2;
        Triangle2D superTriangle = new Triangle2D(
                new Vector2D(midX - 100 * size, midY - 100 * size),
                new Vector2D(midX + 100 * size, midY - 100 * size),
                new Vector2D(midX, midY + 100 * size));
        triangles.add(superTriangle);

        for (Vector2D p : pointSet) {
            // The triangles whose circumcircle holds the point make a cavity, re-filled with fans
            // from the point to the cavity's edge.
            List<Triangle2D> bad = new ArrayList<>();
            for (Triangle2D t : triangles) {
                if (t.isPointInCircumcircle(p)) {
                    bad.add(t);
                }
            }
            List<Vector2D[]> boundary = new ArrayList<>();
            for (Triangle2D t : bad) {
                Vector2D[][] edges = {{t.a, t.b}, {t.b, t.c}, {t.c, t.a}};
                for (Vector2D[] edge : edges) {
                    if (!isShared(edge, t, bad)) {
                        boundary.add(edge);
                    }
                }
            }
            triangles.removeAll(bad);
            for (Vector2D[] edge : boundary) {
                triangles.add(new Triangle2D(edge[0], edge[1], p));
            }
        }

        List<Triangle2D> result = new ArrayList<>();
        for (Triangle2D t : triangles) {
            if (!t.hasVertex(superTriangle.a) && !t.hasVertex(superTriangle.b)
                    && !t.hasVertex(superTriangle.c)) {
                result.add(t);
            }
        }
        triangles = result;
    }

    public List<Triangle2D> getTriangles() {
        return triangles;
    }

    private static boolean isShared(Vector2D[] edge, Triangle2D owner, List<Triangle2D> others) {
        for (Triangle2D t : others) {
            if (t != owner && t.hasVertex(edge[0]) && t.hasVertex(edge[1])) {
                return true;
            }
        }
        return false;
    }
}
