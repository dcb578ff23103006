/*
 * Holds an immutable comment: its author, creation time, optional text, picture and nested
 * replies, plus like and reply counts, with value semantics. The constructor rejects a null user
 * but accepts null text, image and replies. equals, hashCode and toString are built from the same
 * nine fields, so they stay consistent with each other. toBuilder copies every field into a
 * Builder, whose build checks six required properties before constructing an AutoValue_Comment, so
 * a copy, modify and build round trip keeps text, image and replies from the source.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

abstract class $$AutoValue_Comment extends Comment {

  private final long id;
  private final User user;
  private final long time;
  private final String text;
  private final String image;
  private final int likeTimes;
  private final boolean liked;
  private final List<Comment> comments;
  private final int commentNumber;

  $$AutoValue_Comment(
      long id,
      User user,
      long time,
      @Nullable String text,
      @Nullable String image,
      int likeTimes,
      boolean liked,
      @Nullable List<Comment> comments,
      int commentNumber) {
    this.id = id;
    // User is the only reference field required here. A null fails at once with a
    // NullPointerException rather than later in equals or hashCode, which dereference user without
    // a check.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    this.text = text;
    this.image = image;
    this.likeTimes = likeTimes;
    this.liked = liked;
    this.comments = comments;
    this.commentNumber = commentNumber;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public long getCreatedTime() {
    return time;
  }

  @Nullable
  @Override
  public String getContent() {
    return text;
  }

  @Nullable
  @Override
  public String getPictureUrl() {
    return image;
  }

  /**
   * like_times here and comment_number below are also the keys that GsonTypeAdapter in
   * $AutoValue_Comment writes and reads for these two values.
   */
  @SerializedName("like_times")
  @Override
  public int getLikeTimes() {
    return likeTimes;
  }

  @Override
  public boolean isLiked() {
    return liked;
  }

  @Nullable
  @Override
  public List<Comment> getReplies() {
    return comments;
  }

  @SerializedName("comment_number")
  @Override
  public int getCommentNumber() {
    return commentNumber;
  }

  @Override
  public String toString() {
    // The label likeNumber differs from the field and getter name likeTimes, so log output names
    // this value differently from the JSON key.
    return "Comment{"
        + "id=" + id + ", "
        + "user=" + user + ", "
        + "time=" + time + ", "
        + "text=" + text + ", "
        + "image=" + image + ", "
        + "likeNumber=" + likeTimes + ", "
        + "liked=" + liked + ", "
        + "comments=" + comments + ", "
        + "commentNumber=" + commentNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters rather than its fields, so any Comment with the
    // same nine values is equal, not only this class. Each nullable field matches when both sides
    // are null.
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      return (this.id == that.getId())
          && (this.user.equals(that.getUser()))
          && (this.time == that.getCreatedTime())
          && ((this.text == null) ? (that.getContent() == null) : this.text.equals(that.getContent()))
          && ((this.image == null) ? (that.getPictureUrl() == null) : this.image.equals(that.getPictureUrl()))
          && (this.likeTimes == that.getLikeTimes())
          && (this.liked == that.isLiked())
          && ((this.comments == null) ? (that.getReplies() == null) : this.comments.equals(that.getReplies()))
          && (this.commentNumber == that.getCommentNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, with int overflow wrapping.
    // Field order therefore affects the result, and null fields contribute 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, id
    // 0x100000005 gives 1 ^ 5 = 4. The time field is folded the same way.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= (int) ((time >>> 32) ^ time);
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= likeTimes;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= liked ? 1231 : 1237;
    h *= 1000003;
    h ^= (comments == null) ? 0 : comments.hashCode();
    h *= 1000003;
    h ^= commentNumber;
    return h;
  }

  @Override
  public Comment.Builder toBuilder() {
    return new $$AutoValue_Comment.Builder(this);
  }

  /**
   * Every property is held in a boxed or reference field, so build can tell an unset property
   * (null) from one set to 0 or false.
   */
  static final class Builder extends Comment.Builder {
    private Long id;
    private User user;
    private Long time;
    private String text;
    private String image;
    private Integer likeTimes;
    private Boolean liked;
    private List<Comment> comments;
    private Integer commentNumber;
    Builder() {
    }
    /**
     * Copies all nine values from source. Because this class's constructor never stores a null
     * user, a builder made from one of its instances passes every required check in build.
     */
    Builder(Comment source) {
      this.id = source.getId();
      this.user = source.getUser();
      this.time = source.getCreatedTime();
      this.text = source.getContent();
      this.image = source.getPictureUrl();
      this.likeTimes = source.getLikeTimes();
      this.liked = source.isLiked();
      this.comments = source.getReplies();
      this.commentNumber = source.getCommentNumber();
    }
    @Override
    public Comment.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Comment.Builder setLikeTimes(int likeTimes) {
      this.likeTimes = likeTimes;
      return this;
    }
    @Override
    public Comment.Builder setLiked(boolean liked) {
      this.liked = liked;
      return this;
    }
    @Override
    public Comment.Builder setCommentNumber(int commentNumber) {
      this.commentNumber = commentNumber;
      return this;
    }
    @Override
    public Comment build() {
      // Collects the name of each unset required property so that one exception lists them all.
      // For example, with id and liked unset the message is "Missing required properties: id
      // liked". text, image and comments are optional and never checked, and an unset likeTimes is
      // reported as likeNumber.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (user == null) {
        missing += " user";
      }
      if (time == null) {
        missing += " time";
      }
      if (likeTimes == null) {
        missing += " likeNumber";
      }
      if (liked == null) {
        missing += " liked";
      }
      if (commentNumber == null) {
        missing += " commentNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Comment(
          this.id,
          this.user,
          this.time,
          this.text,
          this.image,
          this.likeTimes,
          this.liked,
          this.comments,
          this.commentNumber);
    }
  }

}
