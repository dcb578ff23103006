package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Item style with text and border colour strings, the item's text, and a boxed Integer layer.
 */
abstract class $AutoValue_ItemStyle extends $$AutoValue_ItemStyle {

  $AutoValue_ItemStyle(
      String textColor,
      String borderColor,
      String text,
      Integer layer) {
    super(textColor, borderColor, text, layer);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ItemStyle> {
    private final TypeAdapter<String> textColorAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<Integer> layerAdapter;
    private String textColor = null;
    private String borderColor = null;
    private String text = null;
    /**
     * Because layer is boxed, it stays null, not 0, when "layer" is missing or null.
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
      // The text is written under "text" and the layer under "layer". read maps those
      // keys back to the same constructor slots, so a round trip keeps both.
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("layer");
      layerAdapter.write(jsonWriter, object.getLayer());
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
      // The third argument is the text and the fourth is the layer.
      return new AutoValue_ItemStyle(
          textColor,
          borderColor,
          text,
          layer);
    }
  }
}
