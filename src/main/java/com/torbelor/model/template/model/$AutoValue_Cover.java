/*
 * Converts Cover values to and from JSON objects with the keys width, height, origin_pic and
 * effect_pic. The nested GsonTypeAdapter gets one delegate adapter per property from the Gson it
 * is built with. Its write emits the four keys in a fixed order, and its read collects them in any
 * order into locals before building a single AutoValue_Cover. The outer class only forwards its
 * four constructor arguments to its superclass.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Cover extends $$AutoValue_Cover {

  $AutoValue_Cover(
      int width,
      int height,
      String originPic,
      String effectPic) {
    super(width, height, originPic, effectPic);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Cover> {
    private final TypeAdapter<Integer> widthAdapter;
    private final TypeAdapter<Integer> heightAdapter;
    private final TypeAdapter<String> originPicAdapter;
    private final TypeAdapter<String> effectPicAdapter;
    /**
     * Defaults for read. Each call copies them into locals, so a key that is absent or JSON null
     * leaves width and height at 0 and the strings null. Nothing in this class changes them.
     */
    private int width = 0;
    private int height = 0;
    private String originPic = null;
    private String effectPic = null;

    public GsonTypeAdapter(Gson gson) {
      this.widthAdapter = gson.getAdapter(Integer.class);
      this.heightAdapter = gson.getAdapter(Integer.class);
      this.originPicAdapter = gson.getAdapter(String.class);
      this.effectPicAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Cover object) throws IOException {
      // A null Cover becomes the JSON literal null rather than an empty object, and read turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("width");
      widthAdapter.write(jsonWriter, object.getWidth());
      jsonWriter.name("height");
      heightAdapter.write(jsonWriter, object.getHeight());
      jsonWriter.name("origin_pic");
      originPicAdapter.write(jsonWriter, object.getOriginPic());
      jsonWriter.name("effect_pic");
      effectPicAdapter.write(jsonWriter, object.getEffectPic());
      jsonWriter.endObject();
    }

    @Override
    public Cover read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int width = this.width;
      int height = this.height;
      String originPic = this.originPic;
      String effectPic = this.effectPic;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the default survives. Reading it through
        // widthAdapter would give a null Integer, and unboxing that into the int would throw.
        // Example: {"width":640,"height":null} yields width 640 and height 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order. A repeated key overwrites the earlier value, and unknown
        // keys are skipped whole, nested objects included.
        switch (_name) {
          case "width": {
            width = widthAdapter.read(jsonReader);
            break;
          }
          case "height": {
            height = heightAdapter.read(jsonReader);
            break;
          }
          case "origin_pic": {
            originPic = originPicAdapter.read(jsonReader);
            break;
          }
          case "effect_pic": {
            effectPic = effectPicAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Cover(width, height, originPic, effectPic);
    }
  }
}
