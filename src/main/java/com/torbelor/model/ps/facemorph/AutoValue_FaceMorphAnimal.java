/*
 * Immutable implementation of FaceMorphAnimal that holds a drawable id, a landmark id and a
 * required name, with equals, hashCode and toString based on those three values.
 */
package com.torbelor.model.ps.facemorph;

final class AutoValue_FaceMorphAnimal extends FaceMorphAnimal {
    private final int drawableId;
    private final int landmarkId;
    private final String animalName;

    AutoValue_FaceMorphAnimal(
            int drawableId,
            int landmarkId,
            String name) {
        this.drawableId = drawableId;
        this.landmarkId = landmarkId;
        // Only the name can be null, and rejecting it here lets equals and hashCode call methods
        // on animalName without further checks.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.animalName = name;
    }

    @Override
    public int getDrawableId() {
        return drawableId;
    }

    @Override
    public int getLandmarkId() {
        return landmarkId;
    }

    @Override
    public String getAnimalName() {
        return animalName;
    }

    @Override
    public String toString() {
        return "FaceMorphAnimal{"
                + "drawableId=" + drawableId
                + ", landmarkId=" + landmarkId
                + ", name=" + animalName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any FaceMorphAnimal, not only this class, so another
        // subclass with the same three values counts as equal.
        if (o instanceof FaceMorphAnimal) {
            FaceMorphAnimal that = (FaceMorphAnimal) o;
            return (this.drawableId == that.getDrawableId())
                    && (this.landmarkId == that.getLandmarkId())
                    && (this.animalName.equals(that.getAnimalName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order equals compares them, multiplying by 1000003 before each
        // XOR, so equal objects always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= drawableId;
        h$ *= 1000003;
        h$ ^= landmarkId;
        h$ *= 1000003;
        h$ ^= animalName.hashCode();
        return h$;
    }
}
