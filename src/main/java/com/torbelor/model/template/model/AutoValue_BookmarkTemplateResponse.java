/*
 * Concrete BookmarkTemplateResponse with a Gson adapter for the keys "rt", "last_id", "message"
 * and "templates". The constructor passes the fields to the superclass. write emits the four keys
 * in a fixed order using delegate adapters obtained from Gson at construction. read goes through
 * the object's keys in any order, keeps defaults for missing or null values, discards unknown
 * keys, and returns a new AutoValue_BookmarkTemplateResponse.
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

final class AutoValue_BookmarkTemplateResponse extends $AutoValue_BookmarkTemplateResponse {

  AutoValue_BookmarkTemplateResponse(
      boolean success,
      Long lastId,
      String message,
      List<DiscoverTemplate> templates) {
    super(success, lastId, message, templates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BookmarkTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<DiscoverTemplate>> templatesAdapter;
    /**
     * Defaults for absent or null keys: success false, and lastId, message and templates null.
     * These fields are only read, never written, by read.
     */
    private boolean success = false;
    private Long lastId = null;
    private String message = null;
    private List<DiscoverTemplate> templates = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      // The parameterized list type makes Gson build a list adapter that uses DiscoverTemplate's
      // adapter for each element. The cast is unchecked.
      this.templatesAdapter = (TypeAdapter<List<DiscoverTemplate>>) gson.getAdapter(TypeToken.getParameterized(List.class, DiscoverTemplate.class));
    }

    @Override
    public void write(JsonWriter out, BookmarkTemplateResponse object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // "rt" carries the result of isSuccess().
      out.name("rt");
      booleanAdapter.write(out, object.isSuccess());
      out.name("last_id");
      longAdapter.write(out, object.getLastId());
      out.name("message");
      stringAdapter.write(out, object.getMessage());
      out.name("templates");
      templatesAdapter.write(out, object.getTemplates());
      out.endObject();
    }

    @Override
    public BookmarkTemplateResponse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      boolean success = this.success;
      Long lastId = this.lastId;
      String message = this.message;
      List<DiscoverTemplate> templates = this.templates;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default; this also keeps
        // null from being unboxed into the primitive success.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = booleanAdapter.read(in);
            break;
          }
          case "last_id": {
            lastId = longAdapter.read(in);
            break;
          }
          case "message": {
            message = stringAdapter.read(in);
            break;
          }
          case "templates": {
            // The list is whatever the list adapter produces. An empty JSON array gives an empty
            // list, while a missing key leaves the value null.
            templates = templatesAdapter.read(in);
            break;
          }
          default: {
            // Unknown keys are skipped value and all, so extra fields from the server do not break
            // parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // For duplicate keys, the last value read is used.
      return new AutoValue_BookmarkTemplateResponse(success, lastId, message, templates);
    }
  }
}
