/*
 * Provides the concrete CommentMessage and a Gson TypeAdapter that maps it to and from a JSON
 * object with the keys image, user, time, text and comment. The adapter gets one delegate adapter
 * per field from the Gson instance when it is built. Writing emits every key in a fixed order.
 * Reading starts from per-field defaults, overwrites them as keys arrive in any order, then passes
 * the results to the constructor, whose null checks decide whether the object is complete.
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

final class AutoValue_CommentMessage extends $AutoValue_CommentMessage {

  AutoValue_CommentMessage(
      String image,
      User user,
      long time,
      String text,
      Comment comment) {
    super(image, user, time, text, comment);
  }

  /**
   * Each read keeps its values in local variables; between calls the adapter holds only its
   * delegates and defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CommentMessage> {
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<Comment> commentAdapter;
    /**
     * These defaults seed every read, so a JSON object without image, user, text or comment ends
     * in the constructor's NullPointerException, while a missing time becomes 0.
     */
    private String defaultImage = null;
    private User defaultUser = null;
    private long defaultTime = 0L;
    private String defaultText = null;
    private Comment defaultComment = null;

    /**
     * Delegates are looked up once here rather than on every call, so each one is whatever adapter
     * the given Gson resolves for that type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.imageAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(User.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.commentAdapter = gson.getAdapter(Comment.class);
    }

    /**
     * A null object is written as JSON null; otherwise all five keys are written in the order
     * image, user, time, text, comment.
     */
    public void writeMessage(JsonWriter jsonWriter, CommentMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      this.imageAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("user");
      this.userAdapter.write(jsonWriter, object.getUser());
      jsonWriter.name("time");
      // The primitive time is boxed to Long for the delegate.
      this.timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.name("text");
      this.textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("comment");
      this.commentAdapter.write(jsonWriter, object.getComment());
      jsonWriter.endObject();
    }

    @Override
    public void write(JsonWriter jsonWriter, CommentMessage object) throws IOException {
      writeMessage(jsonWriter, object);
    }

    public CommentMessage readMessage(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object gives a null CommentMessage rather than an
      // exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String image = this.defaultImage;
      User user = this.defaultUser;
      long time = this.defaultTime;
      String text = this.defaultText;
      Comment comment = this.defaultComment;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so the field keeps its default;
        // an explicit null for a required field fails in the same way as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order; a repeated key overwrites the earlier value, and any unknown
        // key has its value skipped so parsing can go on.
        switch (_name) {
          case "image": {
            image = this.imageAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = this.userAdapter.read(jsonReader);
            break;
          }
          case "time": {
            // The Long result is unboxed into the primitive; null tokens were already skipped
            // above.
            time = this.timeAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = this.textAdapter.read(jsonReader);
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
      // endObject has to follow the loop so that this object is fully consumed before control goes
      // back to the caller.
      jsonReader.endObject();
      return new AutoValue_CommentMessage(
          image,
          user,
          time,
          text,
          comment);
    }

    @Override
    public CommentMessage read(JsonReader jsonReader) throws IOException {
      return readMessage(jsonReader);
    }
  }

}
