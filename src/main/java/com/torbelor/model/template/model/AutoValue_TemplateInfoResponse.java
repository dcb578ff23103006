/*
 * Concrete TemplateInfoResponse paired with a Gson TypeAdapter for a JSON object with keys rt,
 * last_id, message, favorite, liked, like_number, bookmark_number and comment_number. read and
 * write delegate to readResponse and writeResponse. Reading copies a default into each local,
 * overwrites it from matching non-null keys, skips the rest and passes all eight values to the
 * constructor. Writing emits every key in a fixed order, using the Boolean, Long, String and
 * Integer sub-adapters fetched once from the Gson instance.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateInfoResponse extends $AutoValue_TemplateInfoResponse {

  AutoValue_TemplateInfoResponse(
      final boolean rt,
      final Long lastId,
      final String message,
      final boolean favorite,
      final boolean liked,
      final int likeNumber,
      final int bookmarkNumber,
      final int commentNumber) {
    super(rt, lastId, message, favorite, liked, likeNumber, bookmarkNumber, commentNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateInfoResponse> {

    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    /**
     * Each field has its own adapter reference, even where the type matches booleanAdapter. Every
     * one of them is obtained from gson.getAdapter with the same class.
     */
    private final TypeAdapter<Boolean> favoriteAdapter;
    private final TypeAdapter<Boolean> likedAdapter;
    private final TypeAdapter<Integer> likeNumberAdapter;
    private final TypeAdapter<Integer> bookmarkNumberAdapter;
    private final TypeAdapter<Integer> commentNumberAdapter;
    /**
     * Only rt, favorite, liked and the three counts are primitives. For these fields a missing or
     * null key yields false or 0, never null, while lastId and message fall back to null.
     */
    private boolean defaultRt = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private boolean defaultFavorite = false;
    private boolean defaultLiked = false;
    private int defaultLikeNumber = 0;
    private int defaultBookmarkNumber = 0;
    private int defaultCommentNumber = 0;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.favoriteAdapter = gson.getAdapter(Boolean.class);
      this.likedAdapter = gson.getAdapter(Boolean.class);
      this.likeNumberAdapter = gson.getAdapter(Integer.class);
      this.bookmarkNumberAdapter = gson.getAdapter(Integer.class);
      this.commentNumberAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TemplateInfoResponse object) throws IOException {
      writeResponse(jsonWriter, (TemplateInfoResponse) object);
    }

    @Override
    public TemplateInfoResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      return readResponse(jsonReader);
    }

    /**
     * Null writes a JSON null. Otherwise the getters are written under their snake_case keys, with
     * rt taken from isSuccess.
     */
    public void writeResponse(JsonWriter jsonWriter, TemplateInfoResponse object) throws IOException {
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
      jsonWriter.name("favorite");
      favoriteAdapter.write(jsonWriter, object.isFavorite());
      jsonWriter.name("liked");
      likedAdapter.write(jsonWriter, object.isLiked());
      jsonWriter.name("like_number");
      likeNumberAdapter.write(jsonWriter, object.getLikeNumber());
      jsonWriter.name("bookmark_number");
      bookmarkNumberAdapter.write(jsonWriter, object.getBookmarkNumber());
      jsonWriter.name("comment_number");
      commentNumberAdapter.write(jsonWriter, object.getCommentNumber());
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Any other non-object token makes beginObject throw
     * IllegalStateException.
     */
    public TemplateInfoResponse readResponse(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = defaultRt;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      boolean favorite = defaultFavorite;
      boolean liked = defaultLiked;
      int likeNumber = defaultLikeNumber;
      int bookmarkNumber = defaultBookmarkNumber;
      int commentNumber = defaultCommentNumber;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        peek = jsonReader.peek();
        // Skipping null values prevents the booleanValue and intValue calls below from unboxing
        // null.
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "rt":
            rt = booleanAdapter.read(jsonReader).booleanValue();
            continue;
          case "last_id":
            lastId = longAdapter.read(jsonReader);
            continue;
          case "message":
            message = stringAdapter.read(jsonReader);
            continue;
          case "favorite":
            // Gson's Boolean adapter also accepts a JSON string and parses it, so "true" sets the
            // flag.
            favorite = favoriteAdapter.read(jsonReader).booleanValue();
            continue;
          case "liked":
            liked = likedAdapter.read(jsonReader).booleanValue();
            continue;
          case "like_number":
            // Gson's Integer adapter reads with nextInt. A number too large for an int, such as
            // 3000000000, fails with a syntax error instead of wrapping.
            likeNumber = likeNumberAdapter.read(jsonReader).intValue();
            continue;
          case "bookmark_number":
            bookmarkNumber = bookmarkNumberAdapter.read(jsonReader).intValue();
            continue;
          case "comment_number":
            commentNumber = commentNumberAdapter.read(jsonReader).intValue();
            continue;
          default:
            // Unknown keys are skipped whole. Example: {"like_number":5,"liked":null,"extra":{}}
            // gives likeNumber 5, liked false and defaults elsewhere.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateInfoResponse(rt, lastId, message, favorite, liked, likeNumber, bookmarkNumber, commentNumber);
    }

  }

}
