/*
 * Provides the concrete Message and its Gson TypeAdapter, which maps the JSON keys user, time,
 * text, image, recommend_id and comment onto the Message fields. The adapter gets one delegate per
 * field from Gson when it is built. Writing emits all six keys in a fixed order. Reading starts
 * from defaults, applies keys as they arrive and builds the value through the constructor, which
 * rejects a missing user and accepts absent optional fields.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

import java.io.IOException;

final class AutoValue_Message extends $AutoValue_Message {

  AutoValue_Message(
      User user,
      long time,
      String text,
      String image,
      long recommendId,
      Comment comment) {
    super(user, time, text, image, recommendId, comment);
  }

  /**
   * The adapter holds only its delegates and defaults between calls; each read works on its own
   * locals.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Message> {
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<Long> recommendIdAdapter;
    private final TypeAdapter<Comment> commentAdapter;
    /**
     * A missing user stays null and makes the constructor throw; a missing time or recommend_id
     * becomes 0; missing text, image or comment stay null, which the constructor allows.
     */
    private User defaultUser = null;
    private long defaultTime = 0L;
    private String defaultText = null;
    private String defaultImage = null;
    private long defaultRecommendId = 0L;
    private Comment defaultComment = null;

    /**
     * The String and Long delegates are each looked up twice, once per field; each is whatever
     * Gson resolves for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(User.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.recommendIdAdapter = gson.getAdapter(Long.class);
      this.commentAdapter = gson.getAdapter(Comment.class);
    }

    /**
     * A null message is written as JSON null; otherwise the keys user, time, text, image,
     * recommend_id and comment are written in that order.
     */
    public void writeMessage(JsonWriter jsonWriter, Message object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      this.userAdapter.write(jsonWriter, object.getUser());
      jsonWriter.name("time");
      // The primitive time is boxed to Long for the delegate.
      this.timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.name("text");
      // A null text, image or comment is handed to its delegate as null.
      this.textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("image");
      this.imageAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("recommend_id");
      // recommendId goes out under recommend_id, the key the reader expects.
      this.recommendIdAdapter.write(jsonWriter, object.getRecommendId());
      jsonWriter.name("comment");
      this.commentAdapter.write(jsonWriter, object.getComment());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, Message object) throws IOException {
      writeMessage(jsonWriter, object);
    }

    public Message readMessage(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value gives a null Message.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = this.defaultUser;
      long time = this.defaultTime;
      String text = this.defaultText;
      String image = this.defaultImage;
      long recommendId = this.defaultRecommendId;
      Comment comment = this.defaultComment;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so a null text, image or comment reads as
        // absent, but a null user still fails in the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order; a repeated key overwrites the earlier value, and unknown
        // keys are skipped.
        switch (_name) {
          case "user": {
            user = this.userAdapter.read(jsonReader);
            break;
          }
          case "time": {
            time = this.timeAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = this.textAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = this.imageAdapter.read(jsonReader);
            break;
          }
          case "recommend_id": {
            // The Long read is unboxed into the primitive field; null tokens never reach this
            // point.
            recommendId = this.recommendIdAdapter.read(jsonReader);
            break;
          }
          case "comment": {
            comment = this.commentAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closing the object after the loop leaves the reader at the next value for the caller, such
      // as a list adapter reading several messages.
      jsonReader.endObject();
      return new AutoValue_Message(
          user,
          time,
          text,
          image,
          recommendId,
          comment);
    }

    @Override
    public Message read(JsonReader jsonReader) throws IOException {
      return readMessage(jsonReader);
    }
  }

}
