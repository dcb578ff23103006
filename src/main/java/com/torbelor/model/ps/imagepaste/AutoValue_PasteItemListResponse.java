/*
 * Holds the reply listing the paste items of one class: a success flag, a message, a last id and a
 * list of paste items. The nested Gson adapter maps these to and from the JSON keys "rt",
 * "message", "last_id" and "pasters". The list goes through the adapter Gson supplies for a List
 * of PasteItem. Missing or null keys leave the defaults false, null, 0 and null, and unknown keys
 * are skipped.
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

final class AutoValue_PasteItemListResponse extends $AutoValue_PasteItemListResponse {
  AutoValue_PasteItemListResponse(
      boolean resultCode,
      String errorMessage,
      long lastId,
      List<PasteItem> pasteItems) {
    super(resultCode, errorMessage, lastId, pasteItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteItemListResponse> {
    private final TypeAdapter<Boolean> resultCodeAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<List<PasteItem>> pasterItemsAdapter;
    private boolean defaultResultCode = false;
    private String defaultMessage = null;
    private long defaultLastId = 0L;
    private List<PasteItem> defaultPasterItems = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.resultCodeAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      // The parameterized TypeToken keeps PasteItem as the element type at runtime. The cast is
      // unchecked because getAdapter returns a wildcard-typed adapter.
      this.pasterItemsAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, PasteItem.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteItemListResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // isSuccess goes under "rt", the key read turns back into resultCode.
      resultCodeAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getErrorMessage());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      // The item list goes under "pasters", the same key read looks for, so a written response
      // parses back with its items.
      jsonWriter.name("pasters");
      pasterItemsAdapter.write(jsonWriter, object.getPasteItems());
      jsonWriter.endObject();
    }
    @Override
    public PasteItemListResponse read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultCode = this.defaultResultCode;
      String message = this.defaultMessage;
      long lastId = this.defaultLastId;
      List<PasteItem> pasterItems = this.defaultPasterItems;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed and the default kept. Without this, a null "rt" or "last_id"
        // would fail when unboxed into its primitive local.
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
          case "pasters": {
            // Elements are decoded by whatever adapter gson resolved for PasteItem.
            pasterItems = pasterItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value of an unknown key, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "pasters" was absent or null, pasterItems is passed on as null.
      return new AutoValue_PasteItemListResponse(resultCode, message, lastId, pasterItems);
    }
  }

}
