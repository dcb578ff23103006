package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_TemplateResponse extends $AutoValue_TemplateResponse {
  AutoValue_TemplateResponse(boolean rt, Long last_id, String message, List<TemplateWithThumb> templates) {
    super(rt, last_id, message, templates);
  }
  /**
   * Maps the keys rt, last_id, message and templates, where each list element is a
   * TemplateWithThumb.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<TemplateWithThumb>> templatesAdapter;
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private List<TemplateWithThumb> templates = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.a(Boolean.class);
      this.lastIdAdapter = gson.a(Long.class);
      this.messageAdapter = gson.a(String.class);
      // The unchecked cast relies on the token's element class matching TemplateWithThumb. Change
      // both together.
      this.templatesAdapter = (TypeAdapter<List<TemplateWithThumb>>) gson.a(TypeToken.a(List.class, TemplateWithThumb.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, TemplateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.f();
        return;
      }
      // Every key is written even when its getter returns null.
      jsonWriter.d();
      jsonWriter.a("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.a("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.a("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.a("templates");
      templatesAdapter.write(jsonWriter, object.getTemplates());
      jsonWriter.e();
    }
    @Override
    public TemplateResponse read(JsonReader jsonReader) throws IOException {
      // A null body reads as a null response.
      if (jsonReader.f() == JsonToken.NULL) {
        jsonReader.j();
        return null;
      }
      jsonReader.c();
      // A key absent from the JSON keeps these defaults: rt false, everything else null.
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      List<TemplateWithThumb> templates = this.templates;
      while (jsonReader.e()) {
        String _name = jsonReader.g();
        // A null last_id is skipped, leaving last_id null, the same as when the key is absent.
        if (jsonReader.f() == JsonToken.NULL) {
          jsonReader.j();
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
          // If templates appears twice, only the later list is kept.
          case "templates": {
            templates = templatesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.n();
          }
        }
      }
      jsonReader.d();
      return new AutoValue_TemplateResponse(rt, last_id, message, templates);
    }
  }
}
