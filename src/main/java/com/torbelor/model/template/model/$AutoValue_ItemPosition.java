/*
 * Converts ItemPosition values to and from JSON objects, storing the box as the floats x, y, w, h
 * and angle plus the ints start and end. GsonTypeAdapter takes a delegate per property from its
 * Gson. Its write emits the seven keys in a fixed order, and its read fills locals from them in
 * any order before building one AutoValue_ItemPosition. The outer class passes its seven arguments
 * straight to the superclass.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ItemPosition extends $$AutoValue_ItemPosition {

  $AutoValue_ItemPosition(
      final float x,
      final float y,
      float w,
      float h,
      float angle,
      int start,
      int end) {
    super(x, y, w, h, angle, start, end);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ItemPosition> {
    private final TypeAdapter<Float> xAdapter;
    private final TypeAdapter<Float> yAdapter;
    /**
     * Width and height travel under the short keys "w" and "h", not under their property names.
     * Write and read must use the same pair, or a round trip loses both values.
     */
    private final TypeAdapter<Float> widthAdapter;
    private final TypeAdapter<Float> heightAdapter;
    private final TypeAdapter<Float> angleAdapter;
    private final TypeAdapter<Integer> startAdapter;
    private final TypeAdapter<Integer> endAdapter;
    /**
     * Read defaults, which each read copies. An absent or null key gives 0.0f for the floats and 0
     * for start and end.
     */
    private float x = 0.0f;
    private float y = 0.0f;
    private float width = 0.0f;
    private float height = 0.0f;
    private float angle = 0.0f;
    private int start = 0;
    private int end = 0;

    public GsonTypeAdapter(Gson gson) {
      this.xAdapter = gson.getAdapter(Float.class);
      this.yAdapter = gson.getAdapter(Float.class);
      this.widthAdapter = gson.getAdapter(Float.class);
      this.heightAdapter = gson.getAdapter(Float.class);
      this.angleAdapter = gson.getAdapter(Float.class);
      this.startAdapter = gson.getAdapter(Integer.class);
      this.endAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ItemPosition object) throws IOException {
      // A null position is written as JSON null, and read returns null for it.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("x");
      xAdapter.write(jsonWriter, object.getX());
      jsonWriter.name("y");
      yAdapter.write(jsonWriter, object.getY());
      jsonWriter.name("w");
      widthAdapter.write(jsonWriter, object.getWidth());
      jsonWriter.name("h");
      heightAdapter.write(jsonWriter, object.getHeight());
      jsonWriter.name("angle");
      angleAdapter.write(jsonWriter, object.getAngle());
      jsonWriter.name("start");
      startAdapter.write(jsonWriter, object.getStart());
      jsonWriter.name("end");
      endAdapter.write(jsonWriter, object.getEnd());
      jsonWriter.endObject();
    }

    @Override
    public ItemPosition read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float x = this.x;
      float y = this.y;
      float width = this.width;
      float height = this.height;
      float angle = this.angle;
      int start = this.start;
      int end = this.end;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and dropped, so the default stays. Reading it through a Float or
        // Integer adapter would give null, and unboxing that into the primitive locals would
        // throw. Example: {"x":10,"w":null,"angle":90} gives x 10.0f, width 0.0f and angle 90.0f.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order, and a repeated key replaces the earlier value. An unknown
        // key such as "width" is skipped, not taken as w.
        switch (_name) {
          case "x": {
            x = xAdapter.read(jsonReader);
            break;
          }
          case "y": {
            y = yAdapter.read(jsonReader);
            break;
          }
          case "w": {
            width = widthAdapter.read(jsonReader);
            break;
          }
          case "h": {
            height = heightAdapter.read(jsonReader);
            break;
          }
          case "angle": {
            angle = angleAdapter.read(jsonReader);
            break;
          }
          case "start": {
            start = startAdapter.read(jsonReader);
            break;
          }
          case "end": {
            end = endAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments go in constructor order: x, y, width, height, angle, start, end.
      return new AutoValue_ItemPosition(
          x,
          y,
          width,
          height,
          angle,
          start,
          end);
    }
  }
}
