/*
 * Converts the template tab list response to and from JSON with Gson under the keys rt, last_id,
 * message and tabs. Its GsonTypeAdapter resolves delegates, including a list adapter for
 * TemplateTab, once at construction. write always emits the four keys in order, and read accepts
 * them in any order. read starts each parse from default values, skips null and unknown entries,
 * and returns a new instance built through the package-private constructor.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.TemplateTab;

import java.io.IOException;
import java.util.List;

final class AutoValue_TemplateTabResponse extends $AutoValue_TemplateTabResponse {
  AutoValue_TemplateTabResponse(boolean rt, Long last_id, String message, List<TemplateTab> tabs) {
    super(rt, last_id, message, tabs);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateTabResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<TemplateTab>> tabsAdapter;
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private List<TemplateTab> tabs = null;
    /**
     * The list delegate comes from a wildcard-typed lookup, so the cast below is unchecked by the
     * compiler.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.tabsAdapter = (TypeAdapter<List<TemplateTab>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateTab.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateTabResponse object) throws IOException {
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
      // tabs matches the key named on TemplateTabResponse.getTabs and the case read by read()
      // below.
      jsonWriter.name("tabs");
      tabsAdapter.write(jsonWriter, object.getTabs());
      jsonWriter.endObject();
    }
    @Override
    public TemplateTabResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults give rt false and null for the rest, so an empty JSON object {} parses to a
      // response with a null tab list.
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      List<TemplateTab> tabs = this.tabs;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are dropped before dispatch, so no case sees a null token and primitive rt is
        // never unboxed from null.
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
          case "tabs": {
            tabs = tabsAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their whole value skipped and do not affect the result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateTabResponse(rt, last_id, message, tabs);
    }
  }
}
