/*
 * Holds the reply to the last-update-time request: a success flag, an optional last id, a message
 * and a time value. The nested Gson adapter maps these to and from "rt", "last_id", "message" and
 * "time". Unlike PasteClassResponse, the last id is a boxed Long with default null, so an absent
 * or null "last_id" reaches the constructor as null, while an absent "time" becomes 0.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PasteDataLastUpdateResponse extends $AutoValue_PasteDataLastUpdateResponse {
  AutoValue_PasteDataLastUpdateResponse(
      boolean resultCode,
      Long lastId,
      String message,
      long time) {
    super(resultCode, lastId, message, time);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteDataLastUpdateResponse> {
    private final TypeAdapter<Boolean> resultCodeAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private boolean defaultResultCode = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private long defaultTime = 0L;
    public GsonTypeAdapter(Gson gson) {
      this.resultCodeAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.timeAdapter = gson.getAdapter(Long.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteDataLastUpdateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      resultCodeAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      // getLastId may be null. With Gson's built-in Long adapter that is written as JSON null,
      // which read skips, so lastId comes back null.
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.endObject();
    }
    @Override
    public PasteDataLastUpdateResponse read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultCode = this.defaultResultCode;
      Long lastId = this.defaultLastId;
      String message = this.defaultMessage;
      long time = this.defaultTime;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Skipping a null keeps the defaults. This matters for "rt" and "time", whose locals are
        // primitives and would fail on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "rt": {
            resultCode = resultCodeAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "time": {
            // time is only assigned after the null check above has ruled out JSON null, so
            // unboxing here cannot meet null.
            time = timeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key's value is consumed whole, so the loop can go on to the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PasteDataLastUpdateResponse(resultCode, lastId, message, time);
    }
  }

}
