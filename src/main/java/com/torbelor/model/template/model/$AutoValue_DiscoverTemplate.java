/*
 * Maps DiscoverTemplate values to and from JSON objects with the keys use_times, recommend_id, id,
 * type, author_name, author_avatar and cover. GsonTypeAdapter fetches one delegate per property
 * from the Gson passed to it. Its write emits every key in a fixed order, and its read gathers
 * them in any order into locals before constructing one AutoValue_DiscoverTemplate. The nested
 * cover is handed to whatever adapter that Gson returns for Cover, so the cover's JSON shape is
 * set there. The outer class only forwards its seven arguments to the superclass.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DiscoverTemplate extends $$AutoValue_DiscoverTemplate {

  $AutoValue_DiscoverTemplate(
      final int useTimes,
      final long recommendId,
      final int id,
      final byte type,
      final String authorName,
      final String authorAvatar,
      final Cover cover) {
    super(useTimes, recommendId, id, type, authorName, authorAvatar, cover);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DiscoverTemplate> {
    private final TypeAdapter<Integer> useTimesAdapter;
    private final TypeAdapter<Long> recommendIdAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Byte> typeAdapter;
    private final TypeAdapter<String> authorNameAdapter;
    private final TypeAdapter<String> authorAvatarAdapter;
    /**
     * Handles the nested cover object. On write it is passed getCover() even when that is null. On
     * read a JSON null never reaches it, because read skips null values first.
     */
    private final TypeAdapter<Cover> coverAdapter;
    /**
     * Read defaults, copied into locals at each call. Missing or null keys leave the numbers at 0
     * and the strings and cover null.
     */
    private int useTimes = 0;
    private long recommendId = 0;
    private int id = 0;
    private byte type = 0;
    private String authorName = null;
    private String authorAvatar = null;
    private Cover cover = null;

    public GsonTypeAdapter(Gson gson) {
      this.useTimesAdapter = gson.getAdapter(Integer.class);
      this.recommendIdAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(Byte.class);
      this.authorNameAdapter = gson.getAdapter(String.class);
      this.authorAvatarAdapter = gson.getAdapter(String.class);
      this.coverAdapter = gson.getAdapter(Cover.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DiscoverTemplate object) throws IOException {
      // Writes the JSON literal null for a null template, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("use_times");
      useTimesAdapter.write(jsonWriter, object.getUseTimes());
      jsonWriter.name("recommend_id");
      recommendIdAdapter.write(jsonWriter, object.getRecommendId());
      // The "id" key holds getId() on write, and read puts it into the id constructor argument.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      // type is a byte, so it is boxed to Byte for typeAdapter and written as a JSON number.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("author_name");
      authorNameAdapter.write(jsonWriter, object.getAuthorName());
      jsonWriter.name("author_avatar");
      authorAvatarAdapter.write(jsonWriter, object.getAuthorAvatar());
      jsonWriter.name("cover");
      coverAdapter.write(jsonWriter, object.getCover());
      jsonWriter.endObject();
    }

    @Override
    public DiscoverTemplate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int useTimes = this.useTimes;
      long recommendId = this.recommendId;
      int id = this.id;
      byte type = this.type;
      String authorName = this.authorName;
      String authorAvatar = this.authorAvatar;
      Cover cover = this.cover;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping a JSON null keeps the primitive defaults. Passing it on would yield a null
        // wrapper, and unboxing that into useTimes, recommendId, id or type throws. Example:
        // {"use_times":12,"recommend_id":null,"cover":null} gives useTimes 12, recommendId 0 and a
        // null cover.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key order is free. A duplicate key overwrites the earlier value, and any other key is
        // skipped in full, nested objects included.
        switch (_name) {
          case "use_times": {
            useTimes = useTimesAdapter.read(jsonReader);
            break;
          }
          case "recommend_id": {
            recommendId = recommendIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "author_name": {
            authorName = authorNameAdapter.read(jsonReader);
            break;
          }
          case "author_avatar": {
            authorAvatar = authorAvatarAdapter.read(jsonReader);
            break;
          }
          case "cover": {
            cover = coverAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order: useTimes, recommendId, id, type, then the two
      // author strings and the cover.
      return new AutoValue_DiscoverTemplate(
          useTimes,
          recommendId,
          id,
          type,
          authorName,
          authorAvatar,
          cover);
    }
  }
}
