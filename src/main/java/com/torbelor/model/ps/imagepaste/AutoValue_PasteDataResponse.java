/*
 * Holds the reply that carries sections of paste items: a success flag, an optional last id, a
 * message, a section list and an update time. The nested Gson adapter maps these to and from JSON.
 * The section list uses the key "paster_types" and getUpdateTime uses "time", so the Java names
 * and JSON keys differ, but write and read use the same pairs. Missing or null keys keep the
 * defaults, and unknown keys are skipped.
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

final class AutoValue_PasteDataResponse extends $AutoValue_PasteDataResponse {
  AutoValue_PasteDataResponse(
      boolean resultCode,
      Long lastId,
      String message,
      List<PasteSection> pasterSections,
      long time) {
    super(resultCode, lastId, message, pasterSections, time);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteDataResponse> {
    private final TypeAdapter<Boolean> resultCodeAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<PasteSection>> pasterSectionsAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private boolean defaultResultCode = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private List<PasteSection> defaultPasterSections = null;
    private long defaultTime = 0L;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.resultCodeAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The parameterized TypeToken keeps PasteSection as the element type at runtime, so Gson
      // resolves an element adapter for it. The cast is unchecked because getAdapter returns a
      // wildcard-typed adapter.
      this.pasterSectionsAdapter = (TypeAdapter<List<PasteSection>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, PasteSection.class));
      this.timeAdapter = gson.getAdapter(Long.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteDataResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      resultCodeAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      // The section list is written under "paster_types", the key read maps back to
      // pasterSections.
      jsonWriter.name("paster_types");
      pasterSectionsAdapter.write(jsonWriter, object.getPasteSections());
      jsonWriter.name("time");
      // The update time is stored under "time", which read passes to the constructor as time.
      timeAdapter.write(jsonWriter, object.getUpdateTime());
      jsonWriter.endObject();
    }
    @Override
    public PasteDataResponse read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultCode = this.defaultResultCode;
      Long lastId = this.defaultLastId;
      String message = this.defaultMessage;
      List<PasteSection> pasterSections = this.defaultPasterSections;
      long time = this.defaultTime;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed and ignored. This protects the primitive resultCode and time
        // from unboxing null, while lastId simply stays null.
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
          case "paster_types": {
            // Each element is decoded by whatever adapter gson resolved for PasteSection.
            pasterSections = pasterSectionsAdapter.read(jsonReader);
            break;
          }
          case "time": {
            time = timeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order, with the sections before the time.
      return new AutoValue_PasteDataResponse(resultCode, lastId, message, pasterSections, time);
    }
  }

}
