/*
 * Concrete PasteTemplateResponse with a Gson TypeAdapter that maps it to a JSON object with the
 * keys rt, last_id, message, pasters, color, word and border_color. writeResponse emits every key
 * in that order. readResponse accepts the keys in any order, ignores unknown keys and null values,
 * and then passes the collected values to the constructor, which rejects any of the four required
 * values still left null. The adapter for each value type comes from the supplied Gson, so
 * PasteItem follows that Gson's own rules.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.IOException;
import java.util.List;

final class AutoValue_PasteTemplateResponse extends $AutoValue_PasteTemplateResponse {

  AutoValue_PasteTemplateResponse(
      boolean rt,
      Long lastId,
      String message,
      List<PasteItem> pasters,
      String textColor,
      String defaultText,
      String textBorderColor) {
    super(rt, lastId, message, pasters, textColor, defaultText, textBorderColor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<PasteItem>> pastersAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> wordAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    /**
     * Defaults used at the start of every read. textColor, defaultText and textBorderColor start
     * as null, so each must appear with a non-null value or construction fails.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private List<PasteItem> pasters = null;
    private String textColor = null;
    private String defaultText = null;
    private String textBorderColor = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.pastersAdapter = (TypeAdapter<List<PasteItem>>)
          gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
      // color, word and border_color each get their own String adapter field, all fetched from
      // Gson for the same String type.
      this.colorAdapter = gson.getAdapter(String.class);
      this.wordAdapter = gson.getAdapter(String.class);
      this.borderColorAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null response is written as JSON null rather than as an empty object.
     */
    public void writeResponse(JsonWriter jsonWriter, PasteTemplateResponse object) throws IOException {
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
      // The list from getItems is written under pasters, the same key readResponse looks for.
      jsonWriter.name("pasters");
      pastersAdapter.write(jsonWriter, object.getItems());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.getColor());
      jsonWriter.name("word");
      wordAdapter.write(jsonWriter, object.getWord());
      jsonWriter.name("border_color");
      borderColorAdapter.write(jsonWriter, object.getBorderColor());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteTemplateResponse object) throws IOException {
      writeResponse(jsonWriter,  object);
    }

    /**
     * Example: {"rt":true,"pasters":[],"color":"c","word":"w","border_color":"b"} reads to rt
     * true, a null lastId and message, an empty item list and the three strings.
     */
    public PasteTemplateResponse readResponse(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      List<PasteItem> pasters = this.pasters;
      String textColor = this.textColor;
      String defaultText = this.defaultText;
      String textBorderColor = this.textBorderColor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so a null color, word or border_color keeps
        // its null default and then fails the constructor's check.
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
          case "pasters": {
            pasters = pastersAdapter.read(jsonReader);
            break;
          }
          case "color": {
            textColor = colorAdapter.read(jsonReader);
            break;
          }
          case "word": {
            defaultText = wordAdapter.read(jsonReader);
            break;
          }
          case "border_color": {
            textBorderColor = borderColorAdapter.read(jsonReader);
            break;
          }
          // For any other key the whole value is skipped, including nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's order. The three strings share a type, so swapping
      // them here would mix up color, word and border color without any error.
      return new AutoValue_PasteTemplateResponse(
          rt,
          lastId,
          message,
          pasters,
          textColor,
          defaultText,
          textBorderColor);
    }

    @Override
    public PasteTemplateResponse read(JsonReader jsonReader) throws IOException {
      return readResponse(jsonReader);
    }

  }
}
