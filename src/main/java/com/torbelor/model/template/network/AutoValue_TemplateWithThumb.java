/*
 * Converts a thumbnail-plus-template pair to and from JSON with Gson under the keys thumb and
 * template. It has no status fields. write emits both keys in order. read fills the two locals
 * from whichever keys appear and returns a new value even when both are absent.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.Template;

import java.io.IOException;

final class AutoValue_TemplateWithThumb extends $AutoValue_TemplateWithThumb {
  AutoValue_TemplateWithThumb(String thumb, Template template) {
    super(thumb, template);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateWithThumb> {
    /**
     * Used only for thumb, since template has its own delegate.
     */
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Template> templateAdapter;
    /**
     * Defaults copied into locals on each read. They are never reassigned, so a missing or null
     * key yields null for that property.
     */
    private String thumb = null;
    private Template template = null;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.templateAdapter = gson.getAdapter(Template.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateWithThumb object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("thumb");
      stringAdapter.write(jsonWriter, object.getThumb());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.endObject();
    }
    @Override
    public TemplateWithThumb read(JsonReader jsonReader) throws IOException {
      // A JSON null where the pair is expected, such as inside a templates array, becomes a null
      // element rather than an empty pair.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String thumb = this.thumb;
      Template template = this.template;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, leaving that property at its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "thumb": {
            thumb = stringAdapter.read(jsonReader);
            break;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            break;
          }
          // Keys other than thumb and template are skipped, so a payload like {"id":1} parses to a
          // pair of nulls.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateWithThumb(thumb, template);
    }
  }
}
