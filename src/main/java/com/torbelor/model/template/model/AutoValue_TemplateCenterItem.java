/*
 * Converts TemplateCenterItem values to and from a JSON object with six keys through a Gson
 * TypeAdapter, with one delegate adapter per field obtained from Gson at construction. write emits
 * the keys in a fixed order. read accepts them in any order, keeps a default for each missing or
 * null key, skips keys it does not know, and then calls the constructor.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateCenterItem extends $AutoValue_TemplateCenterItem {

  AutoValue_TemplateCenterItem(
      int type,
      long id,
      int useTimes,
      String thumb,
      int width,
      int height) {
    super(type, id, useTimes, thumb, width, height);
  }

  /**
   * Each JSON key holds the getter of the same name; "use_times" holds getUseTimes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateCenterItem> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Integer> useTimesAdapter;
    private final TypeAdapter<String> thumbAdapter;
    private final TypeAdapter<Integer> widthAdapter;
    private final TypeAdapter<Integer> heightAdapter;
    /**
     * Defaults for missing or null keys: every number is 0 and thumb is null. read copies them
     * into locals, so this shared state stays the same between reads.
     */
    private int type = 0;
    private long id = 0L;
    private int useTimes = 0;
    private String thumb = null;
    private int width = 0;
    private int height = 0;

    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.longAdapter = gson.getAdapter(Long.class);
      // useTimes, width and height each get their own field, although all of them, like type, come
      // from the Integer adapter of the same Gson.
      this.useTimesAdapter = gson.getAdapter(Integer.class);
      this.thumbAdapter = gson.getAdapter(String.class);
      this.widthAdapter = gson.getAdapter(Integer.class);
      this.heightAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter out, TemplateCenterItem object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("type");
      intAdapter.write(out, object.getType());
      out.name("id");
      longAdapter.write(out, object.getId());
      // The key is written in snake case, unlike the getter name.
      out.name("use_times");
      useTimesAdapter.write(out, object.getUseTimes());
      out.name("thumb");
      thumbAdapter.write(out, object.getThumb());
      out.name("width");
      widthAdapter.write(out, object.getWidth());
      out.name("height");
      heightAdapter.write(out, object.getHeight());
      out.endObject();
    }

    @Override
    public TemplateCenterItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      int type = this.type;
      long id = this.id;
      int useTimes = this.useTimes;
      String thumb = this.thumb;
      int width = this.width;
      int height = this.height;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and skipped before the switch; this also keeps the int and long
        // fields from being unboxed from null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = intAdapter.read(in);
            break;
          }
          case "id": {
            // id is the only long field; the other numbers go through Integer adapters and are
            // unboxed to int.
            id = longAdapter.read(in);
            break;
          }
          case "use_times": {
            useTimes = useTimesAdapter.read(in);
            break;
          }
          case "thumb": {
            thumb = thumbAdapter.read(in);
            break;
          }
          case "width": {
            width = widthAdapter.read(in);
            break;
          }
          case "height": {
            height = heightAdapter.read(in);
            break;
          }
          default: {
            // For example, {"type":2,"use_times":5,"extra":[1],"thumb":null} reads "extra" through
            // this branch and gives type 2, id 0, useTimes 5, thumb null, width 0 and height 0.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The constructor order is type, id, useTimes, thumb, width, height.
      return new AutoValue_TemplateCenterItem(type, id, useTimes, thumb, width, height);
    }
  }
}
