/*
 * Concrete MobileValidateResponse plus a Gson TypeAdapter for a JSON object keyed rt, last_id,
 * message and mobile. write outputs those four keys in that order, or a JSON null for a null
 * object. read starts from the adapter's defaults, replaces them with matching non-null entries,
 * skips other keys, and builds the response. The reference fields are nullable, so missing keys
 * just leave them null.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MobileValidateResponse extends $AutoValue_MobileValidateResponse {

  AutoValue_MobileValidateResponse(
      boolean rt,
      Long lastId,
      String message,
      String mobile) {
    super(rt, lastId, message, mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MobileValidateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> mobileAdapter;
    /**
     * Defaults for absent or null keys; this adapter has no setters, so they stay false and null.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private String mobile = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      // last_id goes through a boxed Long, so a missing value stays null rather than becoming 0.
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.mobileAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MobileValidateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("mobile");
      mobileAdapter.write(jsonWriter, object.getMobile());
      jsonWriter.endObject();
    }

    @Override
    public MobileValidateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local copies keep each read independent of the others and of the defaults.
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      String mobile = this.mobile;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null entry is consumed and ignored, leaving the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            // rt is primitive, so the Boolean read is unboxed; null tokens were already skipped
            // above.
            rt = booleanAdapter.read(jsonReader).booleanValue();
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
          case "mobile": {
            mobile = mobileAdapter.read(jsonReader);
            break;
          }
          // Skips unrecognized keys together with any nested value they hold.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Cannot fail on missing fields, because this constructor accepts nulls.
      return new AutoValue_MobileValidateResponse(
          rt,
          lastId,
          message,
          mobile);
    }
  }

}
