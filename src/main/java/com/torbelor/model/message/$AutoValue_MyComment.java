/*
 * Holds an immutable pair of image and text strings, with value equality, hashing and a readable
 * string form.
 */
package com.torbelor.model.message;

/**
 * Both fields are required.
 */
abstract class $AutoValue_MyComment extends MyComment {

  private final String image;
  private final String text;

  $AutoValue_MyComment(
      String image,
      String text) {
    // With both arguments null, the exception names image, because image is checked first.
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "MyComment{"
        + "image=" + image + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyComment) {
      MyComment that = (MyComment) o;
      // Both fields are compared through the other object's getters, so any MyComment with equal
      // strings matches.
      return (this.image.equals(that.getImage()))
           && (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply comes before each XOR, so swapping the image and text values changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

}
