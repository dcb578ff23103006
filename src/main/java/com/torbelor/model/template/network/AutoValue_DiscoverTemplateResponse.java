/*
 * Concrete DiscoverTemplateResponse plus a Gson TypeAdapter that streams it to and from a JSON
 * object with the keys rt, last_id, message and templates. Writing emits the four keys in a fixed
 * order. Reading walks the object key by key from the adapter's default values, skips null values
 * and unknown keys, and then builds the instance through the checked constructor. The list adapter
 * comes from the supplied Gson, so DiscoverTemplate elements follow that Gson's own adapter for
 * them.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.io.IOException;
import java.util.List;

final class AutoValue_DiscoverTemplateResponse extends $AutoValue_DiscoverTemplateResponse {

  AutoValue_DiscoverTemplateResponse(
      boolean rt,
      Long lastId,
      String message,
      List<DiscoverTemplate> templates) {
    super(rt, lastId, message, templates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DiscoverTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<DiscoverTemplate>> templatesAdapter;
    /**
     * Starting values for each read. They are never reassigned, so every read begins with rt false
     * and the other values null.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private List<DiscoverTemplate> templates = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized builds the List<DiscoverTemplate> type at run time; the cast is
      // unchecked because getAdapter returns a wildcard-typed adapter.
      this.templatesAdapter = (TypeAdapter<List<DiscoverTemplate>>)
          gson.getAdapter(TypeToken.getParameterized(List.class, DiscoverTemplate.class));
    }

    public void writeResponse(JsonWriter jsonWriter, DiscoverTemplateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("templates");
      templatesAdapter.write(jsonWriter, object.getTemplates());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, DiscoverTemplateResponse object) throws IOException {
      writeResponse(jsonWriter,  object);
    }

    /**
     * Returns null for a JSON null. Otherwise it expects an object, and beginObject fails on any
     * other token.
     */
    public DiscoverTemplateResponse readResponse(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      List<DiscoverTemplate> templates = this.templates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key leaves that value at its current default, so last_id: null reads
        // as null and rt: null reads as false.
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
            lastId = longAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = stringAdapter.read(jsonReader);
            break;
          }
          case "templates": {
            templates = templatesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If templates was missing or null, the constructor throws NullPointerException, so a
      // response without a templates array cannot be read.
      return new AutoValue_DiscoverTemplateResponse(
          rt,
          lastId,
          message,
          templates);
    }

    @Override
    public DiscoverTemplateResponse read(JsonReader jsonReader) throws IOException {
      return readResponse(jsonReader);
    }

  }
}
