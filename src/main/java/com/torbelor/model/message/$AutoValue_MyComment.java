package com.torbelor.model.message;

/**
 * Both fields are required. getContent returns the image field and getTitle returns the text
 * field.
 */
abstract class $AutoValue_MyComment extends MyComment {

  private final String image;
  private final String text;

  $AutoValue_MyComment(
      String image,
      String text) {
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
  public String getContent() {
    return image;
  }

  @Override
  public String getTitle() {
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
      // Compares image to getContent and text to getTitle, matching what this class's own getters
      // return.
      return (this.image.equals(that.getContent()))
           && (this.text.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Field order matches equals: image first, then text.
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

}
