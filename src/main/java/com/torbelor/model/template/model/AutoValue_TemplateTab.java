/*
 * Concrete TemplateTab paired with a Gson TypeAdapter for a JSON object with keys name and id.
 * read and write delegate to readTab and writeTab. Reading starts name as null and id as 0,
 * replaces each from a matching non-null key and skips any other key. A null object is written as
 * JSON null, and a JSON null is read back as a null tab. Writing always emits name first, then id.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateTab extends $AutoValue_TemplateTab {

  AutoValue_TemplateTab(
      final String name,
      final long id) {
    super(name, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateTab> {

    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Long> longAdapter;
    private String defaultName = null;
    /**
     * id is a primitive long, so a missing or null id key yields 0 rather than null.
     */
    private long defaultId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.longAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TemplateTab object) throws IOException {
      writeTab(jsonWriter, (TemplateTab) object);
    }

    @Override
    public TemplateTab read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      return readTab(jsonReader);
    }

    public void writeTab(JsonWriter jsonWriter, TemplateTab object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      stringAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("id");
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    /**
     * beginObject throws IllegalStateException if the next token is neither null nor an object.
     */
    public TemplateTab readTab(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      long id = defaultId;
      while (jsonReader.hasNext()) {
        // The key is held in _name so it does not shadow the local name, which holds the parsed
        // field value.
        String _name = jsonReader.nextName();
        peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name":
            name = stringAdapter.read(jsonReader);
            continue;
          case "id":
            // Unboxing cannot see null here because null values were consumed by the check above.
            id = longAdapter.read(jsonReader).longValue();
            continue;
          default:
            // Example: {"name":"A","id":7,"x":1} gives name A and id 7, and the x value is
            // skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateTab(name, id);
    }

  }

}
