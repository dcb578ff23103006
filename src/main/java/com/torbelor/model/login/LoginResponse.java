/*
 * Sign-in reply with a success flag, ticket and error text; its Gson adapter is built with rt set
 * to false and a fixed message.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginResponse {
    public abstract boolean isSuccess();
    public abstract String getTicket();
    public abstract String getErrorMessage();

    public static TypeAdapter<LoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_LoginResponse.GsonTypeAdapter(gson)
                .setRt(false)
                .setMessage("No error message.");
    }
}
