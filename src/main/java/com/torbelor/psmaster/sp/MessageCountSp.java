/*
 * Stores the comment and like counts in a private preferences file named message_count. It reports
 * their sum capped at 99, and emptiness is judged on that capped sum.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageCountSp {

    private SharedPreferences prefs;

    public MessageCountSp(Context context) {
        prefs = context.getSharedPreferences("message_count", Context.MODE_PRIVATE);
    }

    public void setCommentCount(int count) {
        prefs.edit()
                .putInt("comment_count", count)
                .apply();
    }

    public int getCommentCount() {
        return prefs.getInt("comment_count", 0);
    }

    public void setLikeCount(int count) {
        prefs.edit()
                .putInt("like_count", count)
                .apply();
    }

    public int getLikeCount() {
        return prefs.getInt("like_count", 0);
    }

    /**
     * Clearing writes zero rather than removing the key, and reads also default to zero.
     */
    public void clearCommentCount() {
        setCommentCount(0);
    }

    public void clearLikeCount() {
        setLikeCount(0);
    }

    public int getTotalCount() {
        // For example, 70 comments and 40 likes give 110, which is reported as 99.
        return Math.min(getCommentCount() + getLikeCount(), 99);
    }

    public boolean hasNoMessages() {
        // True only when the capped sum is exactly zero.
        return getTotalCount() == 0;
    }
}
