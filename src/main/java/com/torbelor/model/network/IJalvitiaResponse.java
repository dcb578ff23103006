/*
 * Shared response contract: a success flag, an optional last_id for paging, and an optional
 * message.
 */
package com.torbelor.model.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public interface IJalvitiaResponse {
  boolean isSuccess();

  @SerializedName("last_id")
  @Nullable
  Long getLastId();

  @Nullable
  String getMessage();
}
