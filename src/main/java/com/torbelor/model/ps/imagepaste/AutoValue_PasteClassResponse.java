/*
 * Holds the reply to the paste class request: a success flag, a message, a last id and a list of
 * paste classes. The nested Gson adapter maps these to and from the JSON keys "rt", "message",
 * "last_id" and "paster_types". The list goes through the adapter Gson supplies for a List of
 * PasteClass. Missing or null keys leave the defaults false, null, 0 and null.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PasteClassResponse extends $AutoValue_PasteClassResponse {
  AutoValue_PasteClassResponse(
      boolean resultCode,
      String errorMessage,
      long lastId,
      List<PasteClass> pasteTypes) {
    super(resultCode, errorMessage, lastId, pasteTypes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteClassResponse> {
    private final TypeAdapter<Boolean> resultCodeAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<List<PasteClass>> pasterTypesAdapter;
    private boolean defaultResultCode = false;
    private String defaultMessage = null;
    private long defaultLastId = 0L;
    private List<PasteClass> defaultPasterTypes = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.resultCodeAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      // TypeToken.getParameterized keeps PasteClass as the element type at runtime, so Gson can
      // choose an element adapter. The cast is unchecked because getAdapter hands back an adapter
      // with a wildcard type.
      this.pasterTypesAdapter = (TypeAdapter<List<PasteClass>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, PasteClass.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteClassResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // isSuccess goes under "rt", the same key read uses to fill resultCode, so a written object
      // reads back with the same values.
      resultCodeAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getErrorMessage());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("paster_types");
      pasterTypesAdapter.write(jsonWriter, object.getPasteTypes());
      jsonWriter.endObject();
    }
    @Override
    public PasteClassResponse read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultCode = this.defaultResultCode;
      String message = this.defaultMessage;
      long lastId = this.defaultLastId;
      List<PasteClass> pasterTypes = this.defaultPasterTypes;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null value keeps the default. Without this, a null "rt" or "last_id" would fail when
        // unboxed into the boolean or long local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "rt": {
            resultCode = resultCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "paster_types": {
            pasterTypes = pasterTypesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra fields in the JSON do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "paster_types" was absent or null, pasterTypes is passed on as null.
      return new AutoValue_PasteClassResponse(resultCode, message, lastId, pasterTypes);
    }
  }

}
