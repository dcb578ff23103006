/*
 * Converts a paged list of template-center items to and from JSON with Gson under the keys rt,
 * last_id, message and templates. The nested adapter uses delegates resolved once from Gson,
 * including a list adapter for TemplateCenterItem. write always emits the four keys in order,
 * while read accepts them in any order. read starts from defaults (rt false, everything else null)
 * and builds the value through the package-private constructor once the object closes.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.TemplateCenterItem;

import java.io.IOException;
import java.util.List;

final class AutoValue_TemplateListResponse extends $AutoValue_TemplateListResponse {
  AutoValue_TemplateListResponse(boolean rt, Long last_id, String message, List<TemplateCenterItem> templates) {
    super(rt, last_id, message, templates);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateListResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<TemplateCenterItem>> templatesAdapter;
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private List<TemplateCenterItem> templates = null;
    /**
     * TypeToken.getParameterized returns a wildcard token, so the cast to the concrete list
     * adapter is unchecked. It holds because the token is built from List and TemplateCenterItem.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      // last_id is read as a boxed Long, so an absent value stays null instead of becoming 0.
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.templatesAdapter = (TypeAdapter<List<TemplateCenterItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateCenterItem.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateListResponse object) throws IOException {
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
    public TemplateListResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      // With no templates key, or templates given as null, the result carries a null list, not an
      // empty one.
      List<TemplateCenterItem> templates = this.templates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so rt keeps false rather than unboxing a null
        // Boolean.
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
          // Any key other than the four known ones is skipped whole, including nested objects or
          // arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateListResponse(rt, last_id, message, templates);
    }
  }
}
