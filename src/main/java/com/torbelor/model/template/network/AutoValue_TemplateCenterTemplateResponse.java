/*
 * Converts a template-center response to and from JSON with Gson under the keys rt, last_id,
 * message, thumb and template. GsonTypeAdapter resolves one delegate adapter per key from the Gson
 * instance when it is built. write emits every key in a fixed order from the response's getters.
 * read gathers values into locals and then builds the immutable value through the package-private
 * constructor, so a key that is missing or null leaves rt false and the other values null.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.Template;

import java.io.IOException;

final class AutoValue_TemplateCenterTemplateResponse extends $AutoValue_TemplateCenterTemplateResponse {
  AutoValue_TemplateCenterTemplateResponse(boolean rt, Long last_id, String message, String thumb, Template template) {
    super(rt, last_id, message, thumb, template);
  }
  /**
   * Handed out by TemplateCenterTemplateResponse.createTypeAdapter, so each delegate is looked up
   * once per adapter rather than on every read or write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateCenterTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> thumbAdapter;
    private final TypeAdapter<Template> templateAdapter;
    /**
     * Default values that each read copies into locals. They are assigned only here, so one
     * adapter instance can serve repeated reads without carrying values from an earlier document.
     */
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private String thumb = null;
    private Template template = null;
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.thumbAdapter = gson.getAdapter(String.class);
      this.templateAdapter = gson.getAdapter(Template.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateCenterTemplateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // The success flag goes out under the key rt, the same key read() maps back into the rt
      // constructor argument.
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("thumb");
      thumbAdapter.write(jsonWriter, object.getThumb());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.endObject();
    }
    @Override
    public TemplateCenterTemplateResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null response, not one filled with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      String thumb = this.thumb;
      Template template = this.template;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values keeps the default in place. It also stops booleanAdapter from
        // handing a null Boolean to the primitive rt, which would throw on unboxing.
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
            last_id = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "thumb": {
            thumb = thumbAdapter.read(jsonReader);
            break;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored so extra fields do not break parsing. If a key
          // appears twice, the later value overwrites the earlier one.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateCenterTemplateResponse(rt, last_id, message, thumb, template);
    }
  }
}
