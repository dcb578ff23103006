/*
 * Concrete FacePasteDataResponse plus a hand-written Gson TypeAdapter for it. The adapter fetches
 * one delegate adapter per field from Gson when constructed. It writes the five fields under the
 * keys rt, last_id, message, face_type and time. On read it starts from default values, overwrites
 * them as matching keys arrive, and builds the immutable value once the object closes.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.io.IOException;
import java.util.List;

final class AutoValue_FacePasteDataResponse extends $AutoValue_FacePasteDataResponse {

  AutoValue_FacePasteDataResponse(
      boolean success,
      Long lastId,
      String message,
      List<PasteSection> sections,
      long time) {
    super(success, lastId, message, sections, time);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FacePasteDataResponse> {

    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<PasteSection>> sectionsAdapter;
    private final TypeAdapter<Long> timeAdapter;
    /**
     * Default values for keys that are absent or null in the JSON; nothing reassigns them, so
     * every read starts from the same defaults.
     */
    private boolean success = false;
    private Long lastId = null;
    private String message = null;
    private List<PasteSection> sections = null;
    private long time = 0;

    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // A List needs a parameterized TypeToken so Gson resolves the element type; the cast back is
      // unchecked.
      this.sectionsAdapter = (TypeAdapter<List<PasteSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteSection.class));
      this.timeAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FacePasteDataResponse object) throws IOException {
      // A null response is written as a JSON null rather than an empty object.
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
      jsonWriter.name("face_type");
      sectionsAdapter.write(jsonWriter, object.getSections());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.endObject();
    }

    @Override
    public FacePasteDataResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null response instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each read works on local copies, so repeated reads on this adapter never see values from
      // an earlier response.
      boolean success = this.success;
      Long lastId = this.lastId;
      String message = this.message;
      List<PasteSection> sections = this.sections;
      long time = this.time;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default, so "rt": null leaves success false instead of failing
        // when unboxing the Boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = successAdapter.read(jsonReader);
            continue;
          }
          case "last_id": {
            lastId = lastIdAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            continue;
          }
          case "face_type": {
            sections = sectionsAdapter.read(jsonReader);
            continue;
          }
          case "time": {
            time = timeAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, so extra fields in the payload do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If face_type was absent or null, sections is still null here and the constructor throws
      // NullPointerException.
      return new AutoValue_FacePasteDataResponse(
          success,
          lastId,
          message,
          sections,
          time);
    }
  }

}
