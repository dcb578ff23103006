/*
 * Provides the concrete MessageResponse and its Gson TypeAdapter, which maps the JSON keys rt,
 * last_id, message and messages to the success flag, last id, message text and list of Message
 * items. The list delegate comes from a parameterized TypeToken, so each element goes through the
 * Message adapter Gson resolves. Reading starts from defaults, accepts keys in any order and
 * relies on the constructor to reject a missing list.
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

final class AutoValue_MessageResponse extends $AutoValue_MessageResponse {

  AutoValue_MessageResponse(
      boolean success,
      Long lastId,
      String message,
      List<Message> messages) {
    super(success, lastId, message, messages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MessageResponse> {
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<Message>> messagesAdapter;
    /**
     * A body without rt, last_id or message reads as false, null and null, but one without
     * messages has a null list, and the constructor throws.
     */
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private List<Message> defaultMessages = null;

    /**
     * The cast is unchecked because getAdapter with a runtime-built TypeToken returns a wildcard
     * type; the token itself names List of Message.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.messagesAdapter = (TypeAdapter<List<Message>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, Message.class));
    }

    /**
     * A null response is written as JSON null; otherwise rt, last_id, message and messages are
     * written in that order.
     */
    public void writeMessage(JsonWriter jsonWriter, MessageResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // The success flag is boxed and written under rt.
      this.successAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      this.lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      this.messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("messages");
      this.messagesAdapter.write(jsonWriter, object.getMessages());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, MessageResponse object) throws IOException {
      writeMessage(jsonWriter, object);
    }

    public MessageResponse readMessage(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole body gives a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = this.defaultSuccess;
      Long lastId = this.defaultLastId;
      String message = this.defaultMessage;
      List<Message> messages = this.defaultMessages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null keeps the default, so null messages fails the same way as a
        // missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key order does not matter, the last of any repeated key wins, and unknown keys are
        // skipped.
        switch (_name) {
          case "rt": {
            // The Boolean read for rt is unboxed into the success flag.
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
      // The object is closed only after every key has been consumed, leaving the reader just past
      // this value.
      jsonReader.endObject();
      return new AutoValue_MessageResponse(
          success,
          lastId,
          message,
          messages);
    }

    @Override
    public MessageResponse read(JsonReader jsonReader) throws IOException {
      return readMessage(jsonReader);
    }
  }

}
