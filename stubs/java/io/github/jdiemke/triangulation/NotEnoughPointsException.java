// Replacement for io.github.jdiemke.triangulation.NotEnoughPointsException: thrown when fewer
// than three points are given to triangulate.
package io.github.jdiemke.triangulation;

public class NotEnoughPointsException extends Exception {
    public NotEnoughPointsException(String message) {
        super(message);
    }
}
