/*
 * Read-only message filled by Gson through typeAdapter: user, time and recommendId are required
 * (not @Nullable), while text, image and comment may each be absent.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

public abstract class Message {

    public static TypeAdapter<Message> typeAdapter(Gson gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }

    public abstract User getUser();

    public abstract long getTime();

    @Nullable
    public abstract String getText();

    @Nullable
    public abstract String getImage();

    public abstract long getRecommendId();

    @Nullable
    public abstract Comment getComment();
}
