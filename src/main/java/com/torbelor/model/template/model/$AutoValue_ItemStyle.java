package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Item style with text and border colour strings, a background colour string, and a boxed Integer
 * alpha.
 */
abstract class $AutoValue_ItemStyle extends $$AutoValue_ItemStyle {

  $AutoValue_ItemStyle(
      String textColor,
      String borderColor,
      String backgroundColor,
      Integer alpha) {
    super(textColor, borderColor, backgroundColor, alpha);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ItemStyle> {
    private final TypeAdapter<String> textColorAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    /**
     * The adapters and fields named text and layer hold the background colour and the alpha. Only
     * the JSON key names differ from the property names.
     */
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<Integer> layerAdapter;
    private String textColor = null;
    private String borderColor = null;
    private String text = null;
    /**
     * Because alpha is boxed, it stays null, not 0, when "layer" is missing or null.
     */
    private Integer layer = null;

    public GsonTypeAdapter(Gson gson) {
      this.textColorAdapter = gson.getAdapter(String.class);
      this.borderColorAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.layerAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ItemStyle object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text_color");
      textColorAdapter.write(jsonWriter, object.getTextColor());
      jsonWriter.name("border_color");
      borderColorAdapter.write(jsonWriter, object.getBorderColor());
      // The background colour is written under "text" and alpha under "layer". read maps those
      // keys back to the same constructor slots, so a round trip keeps both.
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getBackgroundColor());
      jsonWriter.name("layer");
      layerAdapter.write(jsonWriter, object.getAlpha());
      jsonWriter.endObject();
    }

    @Override
    public ItemStyle read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String textColor = this.textColor;
      String borderColor = this.borderColor;
      String text = this.text;
      Integer layer = this.layer;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "text_color": {
            textColor = textColorAdapter.read(jsonReader);
            break;
          }
          case "border_color": {
            borderColor = borderColorAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "layer": {
            layer = layerAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The third argument is the background colour and the fourth is the alpha.
      return new AutoValue_ItemStyle(
          textColor,
          borderColor,
          text,
          layer);
    }
  }
}
