/*
 * Converts TemplateItem values to and from a JSON object with the keys "type", "positions" and
 * "style", through the nested Gson TypeAdapter. The outer constructor only passes its three values
 * to the superclass. The adapter gets one delegate adapter per field from the Gson instance when
 * it is built. Writing emits the keys in a fixed order. Reading accepts them in any order, fills
 * in defaults for keys that are missing, and builds an AutoValue_TemplateItem at the end.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_TemplateItem extends $$AutoValue_TemplateItem {

  $AutoValue_TemplateItem(
      final int type,
      final List<ItemPosition> positions,
      final ItemStyle style) {
    super(type, positions, style);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateItem> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<List<ItemPosition>> positionsAdapter;
    private final TypeAdapter<ItemStyle> styleAdapter;
    /**
     * These are the defaults for keys that are absent or null in the input: type 0, positions and
     * style null. read copies them into locals, so a read never changes these fields.
     */
    private int type = 0;
    private List<ItemPosition> positions = null;
    private ItemStyle style = null;

    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      // getParameterized builds the List<ItemPosition> type, so Gson returns a list adapter that
      // runs each element through the ItemPosition adapter. The cast is unchecked because
      // getAdapter only knows the type as a wildcard.
      this.positionsAdapter = (TypeAdapter<List<ItemPosition>>) gson.getAdapter(TypeToken.getParameterized(List.class, ItemPosition.class));
      this.styleAdapter = gson.getAdapter(ItemStyle.class);
    }

    @Override
    public void write(JsonWriter out, TemplateItem object) throws IOException {
      // A null item becomes JSON null, which read's null branch turns back into a null result.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("type");
      intAdapter.write(out, object.getType());
      out.name("positions");
      positionsAdapter.write(out, object.getPositions());
      out.name("style");
      styleAdapter.write(out, object.getStyle());
      out.endObject();
    }

    @Override
    public TemplateItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      int type = this.type;
      List<ItemPosition> positions = this.positions;
      ItemStyle style = this.style;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A key whose value is JSON null is consumed and skipped, so the field keeps its default;
        // for example, {"type":null} yields type 0.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = intAdapter.read(in);
            break;
          }
          case "positions": {
            positions = positionsAdapter.read(in);
            break;
          }
          case "style": {
            style = styleAdapter.read(in);
            break;
          }
          default: {
            // skipValue discards the value of an unknown key, including a nested object or array.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If a key appears twice, the later value wins, because each case simply overwrites its
      // local.
      return new AutoValue_TemplateItem(type, positions, style);
    }
  }
}
