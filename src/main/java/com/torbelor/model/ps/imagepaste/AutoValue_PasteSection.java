/*
 * Holds a section of paste items: an id, a title, two image URLs and an item list. The nested Gson
 * adapter maps these to and from JSON. Writing uses "id", "name", "url", "selected_url" and
 * "pasters"; reading accepts the same keys plus "faces" as a second key for the item list. Missing
 * or null keys leave id at 0 and the other fields null, and unknown keys are skipped.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PasteSection extends $AutoValue_PasteSection {
  AutoValue_PasteSection(
      long id,
      String title,
      String url,
      String selectedUrl,
      List<PasteItem> pasteItems) {
    super(id, title, url, selectedUrl, pasteItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteSection> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> selectedUrlAdapter;
    private final TypeAdapter<List<PasteItem>> pasterItemsAdapter;
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultUrl = null;
    private String defaultSelectedUrl = null;
    private List<PasteItem> defaultPasterItems = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.selectedUrlAdapter = gson.getAdapter(String.class);
      // The parameterized TypeToken keeps PasteItem as the element type at runtime, so Gson picks
      // an element adapter. The cast is unchecked because getAdapter returns a wildcard-typed
      // adapter.
      this.pasterItemsAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, PasteItem.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, PasteSection object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      // title is written under "name", which read maps back to title.
      nameAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("selected_url");
      selectedUrlAdapter.write(jsonWriter, object.getSelectedUrl());
      // Write always uses "pasters" and never "faces", so a written section reads back through the
      // "pasters" case.
      jsonWriter.name("pasters");
      pasterItemsAdapter.write(jsonWriter, object.getPasteItems());
      jsonWriter.endObject();
    }
    @Override
    public PasteSection read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      String title = this.defaultName;
      String url = this.defaultUrl;
      String selectedUrl = this.defaultSelectedUrl;
      List<PasteItem> pasteItems = this.defaultPasterItems;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null is skipped, so a null "faces" does not clear a list already read from "pasters",
        // and the primitive id is never unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            title = nameAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "selected_url": {
            selectedUrl = selectedUrlAdapter.read(jsonReader);
            break;
          }
          // "faces" is read as an alternate key for the item list
          case "faces": 
          // Both keys land in this case. If an object holds both, the later one replaces the
          // earlier list; for example {"faces":[a],"pasters":[b,c]} ends with the two-item list.
          case "pasters": {
            pasteItems = pasterItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key's value is consumed whole so the loop can go on.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PasteSection(id, title, url, selectedUrl, pasteItems);
    }
  }

}
