/*
 * Concrete LoginResponse plus a Gson TypeAdapter that maps it to and from a JSON object with the
 * keys rt, message and ticket. write emits the three keys in a fixed order, or a JSON null for a
 * null object. read starts from defaults held in the adapter and overwrites them with any matching
 * non-null keys. It skips other keys and then builds the response, whose constructor throws if
 * message or ticket is still null.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

  AutoValue_LoginResponse(
      boolean rt,
      String message,
      String ticket) {
    super(rt, message, ticket);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> ticketAdapter;
    /**
     * Defaults used when a key is absent or null. setRt and setMessage change them for all later
     * reads; ticket has no setter, so its default stays null.
     */
    private boolean rt = false;
    private String message = null;
    private String ticket = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.ticketAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    public GsonTypeAdapter setRt(boolean rt) {
      this.rt = rt;
      return this;
    }

    public GsonTypeAdapter setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoginResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getErrorMessage());
      jsonWriter.name("ticket");
      ticketAdapter.write(jsonWriter, object.getTicket());
      jsonWriter.endObject();
    }

    @Override
    public LoginResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copied into locals so a read never alters the adapter's defaults.
      boolean rt = this.rt;
      String message = this.message;
      String ticket = this.ticket;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null entry is consumed and the field keeps its default, so booleanValue below only
        // sees a value that was actually read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "ticket": {
            ticket = ticketAdapter.read(jsonReader);
            break;
          }
          // Keys not listed are skipped, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With the defaults left at null, input lacking message or ticket makes this throw
      // NullPointerException.
      return new AutoValue_LoginResponse(
          rt,
          message,
          ticket);
    }
  }

}
