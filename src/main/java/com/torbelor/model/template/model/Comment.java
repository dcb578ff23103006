/*
 * Immutable, Parcelable comment that may carry nested replies of the same type, parsed by a
 * generated Gson adapter. create builds a comment with replies null and a comment count of 0. The
 * with-methods return modified copies and leave the receiver unchanged. All of them go through
 * toBuilder except withCreatedTime, which calls the constructor directly because the Builder has
 * no setter for createdTime.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

@AutoValue
public abstract class Comment implements Parcelable {
    public abstract long getId();
    public abstract User getUser();
    public abstract long getCreatedTime();
    @Nullable
    public abstract String getContent();
    @Nullable
    public abstract String getPictureUrl();
    @SerializedName("like_times")
    public abstract int getLikeTimes();
    public abstract boolean isLiked();
    @Nullable
    public abstract List<Comment> getReplies();
    @SerializedName("comment_number")
    public abstract int getCommentNumber();

    public static Comment create(long id,
                                 User user,
                                 long createdTime,
                                 String content,
                                 String pictureUrl,
                                 int likeTimes,
                                 boolean isLiked) {
        return new AutoValue_Comment(
            id,
            user,
            createdTime,
            content,
            pictureUrl,
            likeTimes,
            isLiked,
            null,
            0
        );
    }

    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
        return new $AutoValue_Comment.GsonTypeAdapter(gson);
    }

    /**
     * The new like count must be taken from the returned copy, since the receiver is unchanged.
     */
    public Comment withLikeTimes(int likeTimes) {
        return toBuilder().setLikeTimes(likeTimes).build();
    }

    public Comment withLiked(boolean isLiked) {
        return toBuilder().setLiked(isLiked).build();
    }

    public Comment withCommentNumber(int commentNumber) {
        return toBuilder().setCommentNumber(commentNumber).build();
    }

    public Comment withId(long id) {
        return toBuilder().setId(id).build();
    }

    /**
     * The arguments follow the constructor's order, with createdTime third, and every other value
     * is copied unchanged.
     */
    public Comment withCreatedTime(long createdTime) {
        return new AutoValue_Comment(getId(), getUser(), createdTime, getContent(), getPictureUrl(),
                getLikeTimes(), isLiked(), getReplies(), getCommentNumber());
    }

    /**
     * The builder starts from all current values, so only the field set on it differs in the built
     * copy.
     */
    abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(long id);
        public abstract Builder setLikeTimes(int likeTimes);
        public abstract Builder setLiked(boolean isLiked);
        public abstract Builder setCommentNumber(int commentNumber);
        public abstract Comment build();
    }
}
