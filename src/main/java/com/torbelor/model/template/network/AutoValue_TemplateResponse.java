/*
 * Converts the changehead template page response to and from JSON with Gson. It carries rt,
 * last_id, message and a templates array whose elements are TemplateWithThumb values. The
 * Gson-backed delegates are fixed at construction. write emits all four keys in order from the
 * getters. read fills locals from whichever keys appear, skips nulls and unknown keys, and builds
 * the value once the object closes.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_TemplateResponse extends $AutoValue_TemplateResponse {
  AutoValue_TemplateResponse(boolean rt, Long last_id, String message, List<TemplateWithThumb> templates) {
    super(rt, last_id, message, templates);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<TemplateWithThumb>> templatesAdapter;
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private List<TemplateWithThumb> templates = null;
    /**
     * Needed because the list adapter from a parameterized TypeToken comes back typed with a
     * wildcard.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // Each array element is turned into a TemplateWithThumb by whatever adapter the Gson
      // instance holds for that type.
      this.templatesAdapter = (TypeAdapter<List<TemplateWithThumb>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateWithThumb.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateResponse object) throws IOException {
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
      jsonWriter.name("templates");
      templatesAdapter.write(jsonWriter, object.getTemplates());
      jsonWriter.endObject();
    }
    @Override
    public TemplateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the default fields, so a page lacking rt reads as false and a
      // lacking last_id reads as null.
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      List<TemplateWithThumb> templates = this.templates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, leaving the key's earlier value, which also keeps
        // primitive rt safe from unboxing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            last_id = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "templates": {
            templates = templatesAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the value of an unrecognised key so the reader stays in step with
            // the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateResponse(rt, last_id, message, templates);
    }
  }
}
