/*
 * Concrete FacePasteItemListResponse with a hand-written Gson TypeAdapter. The adapter writes the
 * success flag, last id, message and item list under the keys rt, last_id, message and faces. On
 * read it starts each field from a default, replaces it when its key carries a non-null value,
 * skips unknown keys, and then constructs the immutable result.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.IOException;
import java.util.List;

final class AutoValue_FacePasteItemListResponse extends $AutoValue_FacePasteItemListResponse {

  AutoValue_FacePasteItemListResponse(
      boolean success,
      Long lastId,
      String message,
      List<PasteItem> pasteItems) {
    super(success, lastId, message, pasteItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FacePasteItemListResponse> {

    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<PasteItem>> pasteItemsAdapter;
    /**
     * Defaults for absent or null keys; no code reassigns them, so each parse starts from the same
     * values.
     */
    private boolean success = false;
    private Long lastId = null;
    private String message = null;
    private List<PasteItem> pasteItems = null;

    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // A parameterized TypeToken lets Gson find the adapter for List of PasteItem; the cast is
      // unchecked.
      this.pasteItemsAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, FacePasteItemListResponse object) throws IOException {
      // A null object is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      successAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("faces");
      pasteItemsAdapter.write(jsonWriter, object.getPasteItems());
      jsonWriter.endObject();
    }

    @Override
    public FacePasteItemListResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position reads back as a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = this.success;
      Long lastId = this.lastId;
      String message = this.message;
      List<PasteItem> pasteItems = this.pasteItems;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the default kept, which avoids unboxing a null Boolean for
        // rt.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = successAdapter.read(jsonReader);
            // break only leaves the switch; because the switch ends the loop body, it behaves like
            // continue and moves on to the next key.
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
          case "faces": {
            pasteItems = pasteItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped so additional payload fields are tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When faces was missing or null, pasteItems is still null and the constructor throws
      // NullPointerException.
      return new AutoValue_FacePasteItemListResponse(
          success,
          lastId,
          message,
          pasteItems);
    }
  }

}
