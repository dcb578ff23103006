/*
 * Immutable value holding the hot-text reply, plus a Gson adapter that maps it to and from a JSON
 * object with the keys rt, last_id, message and texts. The adapter builds the value through the
 * constructor, so a reply without a non-null texts array fails there. When keys are absent, rt
 * defaults to false and last_id and message to null. equals and hashCode compare all four fields
 * by value and accept any HotTextResponse, not only this class.
 */
package com.torbelor.model.ps.textpaste;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_HotTextResponse extends HotTextResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final List<String> texts;

  AutoValue_HotTextResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<String> texts) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // texts is the one required field. Throwing here is how a missing or null "texts" key in the
    // JSON surfaces from read.
    if (texts == null) {
      throw new NullPointerException("Null texts");
    }
    this.texts = texts;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public List<String> getTexts() {
    return texts;
  }

  @Override
  public String toString() {
    return "HotTextResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "texts=" + texts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HotTextResponse) {
      HotTextResponse that = (HotTextResponse) o;
      // Compares through the other object's getters, so equality holds against any HotTextResponse
      // with equal fields. A null lastId or message matches only null.
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.texts.equals(that.getTexts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn by multiplying by 1000003 and XOR-ing in its hash, with int
    // overflow wrapping. rt contributes 1231 or 1237, as Boolean.hashCode does. For rt=true the
    // first two steps give 1000003 ^ 1231 = 1001100.
    int h = 1;
    h *= 1000003;
    h ^= (rt) ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= texts.hashCode();
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HotTextResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<String>> textsAdapter;
    /**
     * These starting values are copied into locals at each read and act as the defaults for keys
     * that are absent or null in the JSON.
     */
    private boolean rt = false;
    private Long last_id = null;
    private String message = null;
    private List<String> texts = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.textsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }
    @Override
    public void write(JsonWriter jsonWriter, HotTextResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All four keys are written in a fixed order, and null fields pass through their adapters as
      // JSON nulls.
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("texts");
      textsAdapter.write(jsonWriter, object.getTexts());
      jsonWriter.endObject();
    }
    @Override
    public HotTextResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long last_id = this.last_id;
      String message = this.message;
      List<String> texts = this.texts;
      // Keys may come in any order. A JSON null is consumed and skipped, leaving the default in
      // place, and unknown keys are skipped whole.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
          case "texts": {
            texts = textsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when texts never received a non-null value.
      return new AutoValue_HotTextResponse(rt, last_id, message, texts);
    }
  }
}
