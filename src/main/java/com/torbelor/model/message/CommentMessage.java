/*
 * Defines the abstract CommentMessage with five getters and a factory for its Gson adapter, which
 * reads and writes instances through AutoValue_CommentMessage.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

public abstract class CommentMessage {

    /**
     * Each call builds a new adapter bound to the given Gson, which supplies the delegates for
     * User, Comment, String and Long.
     */
    public static TypeAdapter<CommentMessage> createTypeAdapter(Gson gson) {
        return new AutoValue_CommentMessage.GsonTypeAdapter(gson);
    }

    public abstract String getImage();
    public abstract User getUser();
    public abstract long getTime();
    public abstract String getText();
    public abstract Comment getComment();

}
