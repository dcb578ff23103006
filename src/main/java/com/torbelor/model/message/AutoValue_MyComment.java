/*
 * Provides the concrete MyComment and its Gson TypeAdapter, which maps a JSON object with image
 * and text keys to and from the value. Writing always emits both keys, image first. Reading starts
 * from null defaults, fills whichever keys are present, skips the rest and builds through the
 * constructor, which fails if either string is still null.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MyComment extends $AutoValue_MyComment {

  AutoValue_MyComment(
      String image,
      String text) {
    super(image, text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MyComment> {
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> textAdapter;
    /**
     * Both defaults are null, so a JSON object without image or text, or with a null for either,
     * ends in the constructor's NullPointerException.
     */
    private String defaultImage = null;
    private String defaultText = null;

    /**
     * The same String adapter is requested once for each field.
     */
    public GsonTypeAdapter(Gson gson) {
      this.imageAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null MyComment is written as JSON null; otherwise image and then text are written.
     */
    public void writeMessage(JsonWriter jsonWriter, MyComment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      this.imageAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("text");
      this.textAdapter.write(jsonWriter, object.getText());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, MyComment object) throws IOException {
      writeMessage(jsonWriter, object);
    }

    public MyComment readMessage(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value gives a null MyComment.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String image = this.defaultImage;
      String text = this.defaultText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in either order, a repeated key overwrites the earlier value, and unknown
        // keys are skipped.
        switch (_name) {
          case "image": {
            image = this.imageAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = this.textAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The object must be closed before construction so that the reader is left just after it.
      jsonReader.endObject();
      return new AutoValue_MyComment(
          image,
          text);
    }

    @Override
    public MyComment read(JsonReader jsonReader) throws IOException {
      return readMessage(jsonReader);
    }
  }

}
