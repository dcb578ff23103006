/*
 * Gson adapter for a bean that keeps no content. Reading consumes whatever JSON value stands there
 * and returns an empty bean, and writing emits an empty object. JSON null maps to Java null in
 * both directions.
 */
package com.torbelor.model.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A push notification. Nothing in the app reads its fields, so its adapter reads past them.
 */
public class NotificationBean {

    public static TypeAdapter<NotificationBean> typeAdapter(Gson gson) {
        return new TypeAdapter<NotificationBean>() {
            @Override
            public void write(JsonWriter out, NotificationBean value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.beginObject();
                    out.endObject();
                }
            }

            @Override
            public NotificationBean read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // skipValue consumes the whole value, nested objects included, which leaves the
                // reader at the next token.
                in.skipValue();
                return new NotificationBean();
            }
        };
    }
}
