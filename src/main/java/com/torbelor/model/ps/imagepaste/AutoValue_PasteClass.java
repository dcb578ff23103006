/*
 * Holds a paste class as an id and a name, and turns it into and back from a JSON object with the
 * keys "id" and "name" through the nested Gson adapter. Reading starts from the defaults 0 and
 * null. A field is overwritten only when its key holds a non-null value, unknown keys are skipped,
 * and when a key repeats the last value wins.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PasteClass extends $AutoValue_PasteClass {
  AutoValue_PasteClass(
      long id,
      String name) {
    super(id, name);
  }

  /**
   * Built from a Gson instance, from which it takes the Long and String adapters once; every read
   * and write then reuses them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PasteClass> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private long defaultId = 0L;
    private String defaultName = null;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteClass object) throws IOException {
      // A null object becomes JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }
    @Override
    public PasteClass read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      String name = this.defaultName;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the default stays. This also keeps null from
        // being unboxed into the primitive id.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, including nested objects or arrays, so the
            // reader stays positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PasteClass(id, name);
    }
  }

}
