/*
 * Holds one Comment, fixed at construction and returned by getComment; it has no setter.
 */
package com.torbelor.psmaster.eventbus;

import com.torbelor.model.template.model.Comment;

public class CommentEvent {
    private Comment comment;

    public CommentEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
