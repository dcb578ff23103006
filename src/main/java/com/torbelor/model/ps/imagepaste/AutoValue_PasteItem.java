/*
 * Holds one paste item: two image URLs, an id, a title, a subtitle and two colour strings. The
 * nested Gson adapter maps these to and from JSON, and the keys differ from the Java names:
 * "thumb" holds url, "url" holds selectedUrl, "name" holds title and "word" holds subtitle, while
 * "id", "color" and "border_color" map directly. Write and read use the same pairs, so written
 * JSON reads back into the same field values. Missing or null keys leave id at 0 and the strings
 * null.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PasteItem extends $AutoValue_PasteItem {
  AutoValue_PasteItem(
      String url,
      String selectedUrl,
      long id,
      String title,
      String subtitle,
      String color,
      String borderColor) {
    super(url, selectedUrl, id, title, subtitle, color, borderColor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteItem> {
    /**
     * Each String field keeps its own adapter reference, though all six come from
     * gson.getAdapter(String.class).
     */
    private final TypeAdapter<String> thumbAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> wordAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    private String defaultThumb = null;
    private String defaultUrl = null;
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultWord = null;
    private String defaultColor = null;
    private String defaultBorderColor = null;
    public GsonTypeAdapter(Gson gson) {
      this.thumbAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.wordAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.borderColorAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("thumb");
      // JSON "thumb" carries getUrl, and read puts "thumb" back into url. Renaming a key on one
      // side only would break the round trip.
      thumbAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("url");
      // JSON "url" carries getSelectedUrl, not getUrl. Read maps it back to selectedUrl.
      urlAdapter.write(jsonWriter, object.getSelectedUrl());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("word");
      wordAdapter.write(jsonWriter, object.getSubtitle());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.getColor());
      jsonWriter.name("border_color");
      borderColorAdapter.write(jsonWriter, object.getBorderColor());
      jsonWriter.endObject();
    }
    @Override
    public PasteItem read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals use the Java property names but start from defaults named after the JSON keys. For
      // example, url starts from defaultThumb and title from defaultName.
      String url = this.defaultThumb;
      String selectedUrl = this.defaultUrl;
      long id = this.defaultId;
      String title = this.defaultName;
      String subtitle = this.defaultWord;
      String color = this.defaultColor;
      String borderColor = this.defaultBorderColor;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null under any key is consumed and ignored, so {"id": null} leaves id at 0 instead of
        // failing on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "thumb": {
            // The "thumb" value fills url, matching how write emits getUrl.
            url = thumbAdapter.read(jsonReader);
            break;
          }
          case "url": {
            selectedUrl = urlAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            title = nameAdapter.read(jsonReader);
            break;
          }
          case "word": {
            subtitle = wordAdapter.read(jsonReader);
            break;
          }
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "border_color": {
            borderColor = borderColorAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra item fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor order is url, selectedUrl, id, title, subtitle, color, borderColor.
      // Swapping two String arguments would still compile but would mix up the fields.
      return new AutoValue_PasteItem(url, selectedUrl, id, title, subtitle, color, borderColor);
    }
  }

}
