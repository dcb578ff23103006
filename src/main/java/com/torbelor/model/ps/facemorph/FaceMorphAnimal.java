/*
 * Abstract value type for a face-morph animal; create returns the concrete immutable instance and
 * throws NullPointerException when the name is null.
 */
package com.torbelor.model.ps.facemorph;

public abstract class FaceMorphAnimal {
    public static FaceMorphAnimal create(int drawableId, int landmarkId, String name) {
        return new AutoValue_FaceMorphAnimal(
                drawableId,
                landmarkId,
                name);
    }

    public abstract int getDrawableId();

    public abstract int getLandmarkId();

    public abstract String getAnimalName();
}
