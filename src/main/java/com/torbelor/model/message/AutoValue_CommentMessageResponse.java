/*
 * Provides the concrete CommentMessageResponse and its Gson TypeAdapter, which maps the JSON keys
 * rt, last_id, message and messages to the success flag, last id, message text and list. The
 * adapter gets one delegate per field from Gson, with a parameterized token for the list, so each
 * list element goes through the CommentMessage adapter that Gson resolves. Reading begins from
 * defaults, takes keys in any order and lets the constructor reject a missing list.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CommentMessageResponse extends $AutoValue_CommentMessageResponse {

  AutoValue_CommentMessageResponse(
      boolean success,
      Long lastId,
      String message,
      List<CommentMessage> messages) {
    super(success, lastId, message, messages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CommentMessageResponse> {
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<CommentMessage>> messagesAdapter;
    /**
     * With these defaults, a body without rt, last_id or message reads as false, null and null,
     * but one without messages ends in the constructor's NullPointerException.
     */
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private List<CommentMessage> defaultMessages = null;

    /**
     * getAdapter with a TypeToken built at runtime returns a wildcard-typed adapter, so the cast
     * to the list type is unchecked; the token still carries List of CommentMessage, which picks
     * the element adapter.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.messagesAdapter = (TypeAdapter<List<CommentMessage>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, CommentMessage.class));
    }

    /**
     * A null response is written as JSON null; otherwise the keys rt, last_id, message and
     * messages are written in that order, and the success flag goes out under rt.
     */
    public void writeMessage(JsonWriter jsonWriter, CommentMessageResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      this.successAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      // A null lastId or message is passed on to its delegate as null.
      this.lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      this.messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("messages");
      this.messagesAdapter.write(jsonWriter, object.getMessages());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, CommentMessageResponse object) throws IOException {
      writeMessage(jsonWriter, object);
    }

    public CommentMessageResponse readMessage(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole body gives a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = this.defaultSuccess;
      Long lastId = this.defaultLastId;
      String message = this.defaultMessage;
      List<CommentMessage> messages = this.defaultMessages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null leaves the default in place, so a null messages value fails at
        // construction just as a missing one does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched in any order, the last of any repeated key wins, and unknown keys are
        // skipped.
        switch (_name) {
          case "rt": {
            // The key rt fills the success flag; the Boolean delegate's result is unboxed.
            success = this.successAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            lastId = this.lastIdAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = this.messageAdapter.read(jsonReader);
            break;
          }
          case "messages": {
            messages = this.messagesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The object is closed only after every key is read, which leaves the reader positioned
      // after this value.
      jsonReader.endObject();
      return new AutoValue_CommentMessageResponse(
          success,
          lastId,
          message,
          messages);
    }

    @Override
    public CommentMessageResponse read(JsonReader jsonReader) throws IOException {
      return readMessage(jsonReader);
    }
  }

}
