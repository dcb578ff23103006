/*
 * Concrete TemplateCommentResponse paired with a Gson TypeAdapter that maps it to and from a JSON
 * object with keys rt, last_id, message, hot_comments and comments. The constructor passes all
 * five values to the $AutoValue_TemplateCommentResponse superclass. read and write only delegate
 * to readResponse and writeResponse. Reading starts each field from a default, overwrites it with
 * the value of a matching non-null key, skips unknown keys and builds a new instance at the end.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_TemplateCommentResponse extends $AutoValue_TemplateCommentResponse {

  AutoValue_TemplateCommentResponse(
      final boolean rt,
      final Long lastId,
      final String message,
      @Nullable final List<Comment> hotComments,
      final List<Comment> comments) {
    super(rt, lastId, message, hotComments, comments);
  }

  /**
   * Sub-adapters are looked up once from the given Gson in the constructor, and every read and
   * write reuses them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateCommentResponse> {

    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<Comment>> hotCommentsAdapter;
    private final TypeAdapter<List<Comment>> commentsAdapter;
    /**
     * These fallbacks are never reassigned. A key that is absent or JSON null therefore leaves rt
     * false and the other four fields null.
     */
    private boolean defaultRt = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private List<Comment> defaultHotComments = null;
    private List<Comment> defaultComments = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      // The cast is needed because getParameterized returns a wildcard TypeToken. Both list
      // adapters use the same List<Comment> token.
      this.hotCommentsAdapter = gson.getAdapter((TypeToken<List<Comment>>) TypeToken.getParameterized(List.class, Comment.class));
      this.commentsAdapter = gson.getAdapter((TypeToken<List<Comment>>) TypeToken.getParameterized(List.class, Comment.class));
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TemplateCommentResponse object) throws IOException {
      writeResponse(jsonWriter, (TemplateCommentResponse) object);
    }

    @Override
    public TemplateCommentResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      return readResponse(jsonReader);
    }

    /**
     * A null object becomes a JSON null. Otherwise all five keys are written in a fixed order, and
     * rt is taken from isSuccess.
     */
    public void writeResponse(JsonWriter jsonWriter, TemplateCommentResponse object) throws IOException {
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
      jsonWriter.name("hot_comments");
      hotCommentsAdapter.write(jsonWriter, object.getHotComments());
      jsonWriter.name("comments");
      commentsAdapter.write(jsonWriter, object.getComments());
      jsonWriter.endObject();
    }

    /**
     * A leading JSON null is consumed and returns null. Any token other than an object makes
     * beginObject throw IllegalStateException.
     */
    public TemplateCommentResponse readResponse(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = defaultRt;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      List<Comment> hotComments = defaultHotComments;
      List<Comment> comments = defaultComments;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        peek = jsonReader.peek();
        // A null value keeps the default instead of being read. This guard matters for rt, because
        // booleanValue on a null Boolean would throw.
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "rt":
            // Example: {"rt":true,"comments":[]} gives rt true, lastId null, message null,
            // hotComments null and an empty comments list.
            rt = booleanAdapter.read(jsonReader).booleanValue();
            continue;
          case "last_id":
            lastId = longAdapter.read(jsonReader);
            continue;
          case "message":
            message = stringAdapter.read(jsonReader);
            continue;
          case "hot_comments":
            hotComments = hotCommentsAdapter.read(jsonReader);
            continue;
          case "comments":
            comments = commentsAdapter.read(jsonReader);
            continue;
          default:
            // The whole value is skipped, nested objects included, so extra keys do not break
            // parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If a key repeats, its last non-null value wins, because each case simply overwrites the
      // local.
      return new AutoValue_TemplateCommentResponse(rt, lastId, message, hotComments, comments);
    }

  }

}
