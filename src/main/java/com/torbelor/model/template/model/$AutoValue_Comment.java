/*
 * Adds Gson JSON conversion for comments on top of the value class it extends. GsonTypeAdapter
 * fetches one delegate adapter per field from the Gson instance when it is constructed. write then
 * emits all nine fields under fixed keys, while read walks an object's keys in any order, keeping
 * defaults for keys that are absent or null, and then calls the AutoValue_Comment constructor.
 * Because replies are typed List<Comment>, nested comments are converted through an adapter
 * obtained from the same Gson instance.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.account.User;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Comment extends $$AutoValue_Comment {

    $AutoValue_Comment(
            long id,
            User user,
            long time,
            String text,
            String image,
            int likeTimes,
            boolean liked,
            List<Comment> comments,
            int commentNumber) {
        super(id, user, time, text, image, likeTimes, liked, comments, commentNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Comment> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<User> userAdapter;
        private final TypeAdapter<Long> timeAdapter;
        private final TypeAdapter<String> textAdapter;
        private final TypeAdapter<String> imageAdapter;
        private final TypeAdapter<Integer> likeTimesAdapter;
        private final TypeAdapter<Boolean> likedAdapter;
        private final TypeAdapter<List<Comment>> commentsAdapter;
        private final TypeAdapter<Integer> commentNumberAdapter;
        /**
         * read uses these defaults for any key that is missing or JSON null: zero, false or null.
         * A missing user therefore stays null and makes the constructor throw
         * NullPointerException.
         */
        private long defaultId = 0;
        private User defaultUser = null;
        private long defaultTime = 0;
        private String defaultText = null;
        private String defaultImage = null;
        private int defaultLikeTimes = 0;
        private boolean defaultLiked = false;
        private List<Comment> defaultComments = null;
        private int defaultCommentNumber = 0;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.userAdapter = gson.getAdapter(User.class);
            this.timeAdapter = gson.getAdapter(Long.class);
            this.textAdapter = gson.getAdapter(String.class);
            this.imageAdapter = gson.getAdapter(String.class);
            this.likeTimesAdapter = gson.getAdapter(Integer.class);
            this.likedAdapter = gson.getAdapter(Boolean.class);
            // A plain Class cannot carry the element type, so a parameterized TypeToken is built
            // to fetch an adapter for List<Comment>. The cast is unchecked because getAdapter with
            // a wildcard token returns TypeAdapter<?>.
            TypeToken<?> commentTypeToken = TypeToken.getParameterized(List.class, Comment.class);
            this.commentsAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(commentTypeToken);
            this.commentNumberAdapter = gson.getAdapter(Integer.class);
        }

        public void write(JsonWriter jsonWriter, Comment object) throws IOException {
            // A null Comment is written as JSON null rather than as an empty object, which mirrors
            // read returning null for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("user");
            this.userAdapter.write(jsonWriter, object.getUser());
            jsonWriter.name("time");
            this.timeAdapter.write(jsonWriter, object.getCreatedTime());
            // Several JSON keys differ from the getter names: time for getCreatedTime, text for
            // getContent, image for getPictureUrl and comments for getReplies. read uses the same
            // keys, so written output can be read back.
            jsonWriter.name("text");
            this.textAdapter.write(jsonWriter, object.getContent());
            jsonWriter.name("image");
            this.imageAdapter.write(jsonWriter, object.getPictureUrl());
            jsonWriter.name("like_times");
            this.likeTimesAdapter.write(jsonWriter, object.getLikeTimes());
            jsonWriter.name("liked");
            this.likedAdapter.write(jsonWriter, object.isLiked());
            jsonWriter.name("comments");
            this.commentsAdapter.write(jsonWriter, object.getReplies());
            jsonWriter.name("comment_number");
            this.commentNumberAdapter.write(jsonWriter, object.getCommentNumber());
            jsonWriter.endObject();
        }

        public Comment read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null Comment, and the constructor
            // is never called.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = this.defaultId;
            User user = this.defaultUser;
            long time = this.defaultTime;
            String text = this.defaultText;
            String image = this.defaultImage;
            int likeTimes = this.defaultLikeTimes;
            boolean liked = this.defaultLiked;
            List<Comment> comments = this.defaultComments;
            int commentNumber = this.defaultCommentNumber;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here so that each field keeps its default. This also
                // keeps the primitive locals from receiving a null Long, Integer or Boolean, which
                // would fail on unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case reassigns its local and continues, so if a key appears twice the last
                // value wins.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "user": {
                        user = this.userAdapter.read(jsonReader);
                        continue;
                    }
                    case "time": {
                        time = this.timeAdapter.read(jsonReader);
                        continue;
                    }
                    case "text": {
                        text = this.textAdapter.read(jsonReader);
                        continue;
                    }
                    case "image": {
                        image = this.imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "like_times": {
                        likeTimes = this.likeTimesAdapter.read(jsonReader);
                        continue;
                    }
                    case "liked": {
                        liked = this.likedAdapter.read(jsonReader);
                        continue;
                    }
                    case "comments": {
                        comments = this.commentsAdapter.read(jsonReader);
                        continue;
                    }
                    case "comment_number": {
                        commentNumber = this.commentNumberAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key is skipped along with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Returns an AutoValue_Comment because $AutoValue_Comment itself is abstract and
            // cannot be instantiated.
            return new AutoValue_Comment(id, user, time, text, image, likeTimes, liked, comments, commentNumber);
        }
    }
}
