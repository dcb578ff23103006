/*
 * Concrete Comment that Android can write into a Parcel and rebuild through CREATOR. writeToParcel
 * and createFromParcel must handle the fields in the same sequence: id, user, createdTime,
 * content, pictureUrl, likeTimes, liked, replies, commentNumber. Nullable strings carry an int
 * marker ahead of the value, the boolean travels as an int, and the nested user and reply list are
 * rebuilt with their own class loaders.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.model.account.User;

import java.util.List;

final class AutoValue_Comment extends $AutoValue_Comment {
    AutoValue_Comment(
            long id,
            User user,
            long createdTime,
            String content,
            String pictureUrl,
            int likeTimes,
            boolean liked,
            List<Comment> replies,
            int commentNumber) {
        super(id, user, createdTime, content, pictureUrl, likeTimes, liked, replies, commentNumber);
    }

    public static final Parcelable.Creator<AutoValue_Comment> CREATOR
            = new Parcelable.Creator<AutoValue_Comment>() {
        @Override
        public AutoValue_Comment createFromParcel(Parcel in) {
            // Each read consumes exactly what the matching write produced, so a change to the
            // order on one side must be made on the other.
            return new AutoValue_Comment(
                    in.readLong(),
                    (User) in.readParcelable(User.class.getClassLoader()),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 1,
                    in.readArrayList(Comment.class.getClassLoader()),
                    in.readInt());
        }

        @Override
        public AutoValue_Comment[] newArray(int size) {
            return new AutoValue_Comment[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeParcelable(getUser(), flags);
        dest.writeLong(getCreatedTime());
        // Writes 1 with no string for null content, or 0 followed by the text; pictureUrl below
        // uses the same scheme.
        if (getContent() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getContent());
        }

        if (getPictureUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPictureUrl());
        }

        dest.writeInt(getLikeTimes());
        // The boolean is stored as 1 or 0, which createFromParcel turns back into true or false.
        dest.writeInt(isLiked() ? 1 : 0);
        dest.writeList(getReplies());
        dest.writeInt(getCommentNumber());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
