/*
 * Converts Template values to and from JSON objects with the keys id, url and items.
 * GsonTypeAdapter gets a Long adapter, a String adapter and a List-of-TemplateItem adapter from
 * its Gson. Its write emits the three keys in order, and its read collects them in any order
 * before building one AutoValue_Template. Each element of items goes through whatever adapter that
 * Gson supplies for TemplateItem.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * A template with a numeric id, a string exposed as getUrl() and stored under "url", and a list
 * of TemplateItem.
 */
abstract class $AutoValue_Template extends $$AutoValue_Template {

  $AutoValue_Template(
      long id,
      String url,
      List<TemplateItem> items) {
    super(id, url, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Template> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<List<TemplateItem>> itemsAdapter;
    /**
     * Read defaults. Absent or null keys leave id at 0 and url and items null, while an empty JSON
     * array gives an empty list.
     */
    private long id = 0;
    private String url = null;
    private List<TemplateItem> items = null;

    /**
     * TypeToken.getParameterized returns a wildcard TypeToken, so a cast is needed. It builds the
     * runtime type List<TemplateItem>, which lets Gson find the element adapter; List.class alone
     * could not carry the element type.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = gson.getAdapter(
          (TypeToken<List<TemplateItem>>) TypeToken.getParameterized(List.class, TemplateItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, Template object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      // getUrl() is written under the "url" key, and read puts "url" back into the same
      // constructor slot.
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("items");
      itemsAdapter.write(jsonWriter, object.getItems());
      jsonWriter.endObject();
    }

    @Override
    public Template read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.id;
      String url = this.url;
      List<TemplateItem> items = this.items;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping a JSON null keeps id at 0, because reading it would give a null Long whose
        // unboxing throws. Example: {"id":7,"items":null,"extra":{}} gives id 7, url null and
        // items null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key order is free, and a repeated key wins over the earlier one. Unknown keys are
        // skipped.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = itemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Template(
          id,
          url,
          items);
    }
  }
}
