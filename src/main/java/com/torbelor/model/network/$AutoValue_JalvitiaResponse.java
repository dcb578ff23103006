/*
 * Holds the immutable values behind JalvitiaResponse. The constructor stores success, lastId and
 * message, and the accessors return them as stored. equals and hashCode cover all three fields
 * with null-aware checks.
 */
package com.torbelor.model.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_JalvitiaResponse extends JalvitiaResponse {

    private final boolean success;
    private final Long lastId;
    private final String message;

    $AutoValue_JalvitiaResponse(
            boolean success,
            @Nullable Long lastId,
            @Nullable String message) {
        this.success = success;
        this.lastId = lastId;
        this.message = message;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("last_id")
    @Nullable
    @Override
    public Long getLastId() {
        return lastId;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The success flag prints under the label rt, which is the same key the JSON adapter reads
        // and writes.
        return "JalvitiaResponse{"
                + "rt=" + success + ", "
                + "lastId=" + lastId + ", "
                + "message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JalvitiaResponse) {
            JalvitiaResponse that = (JalvitiaResponse) o;
            // Compares through the other object's getters, so any JalvitiaResponse with equal
            // values matches, whatever its class. A null lastId or message equals only null.
            return (this.success == that.isSuccess())
                    && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // mixes in as a boxed Boolean would.
        h ^= (success) ? 1231 : 1237;
        h *= 1000003;
        h ^= (lastId == null) ? 0 : lastId.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        return h;
    }

}
